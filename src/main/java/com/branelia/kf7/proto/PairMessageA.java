/*
 * Pairs an optional Header2 at field 10 with an optional Avatar at field 20, and the class is its
 * own protostuff schema. mergeFrom reads numbered fields into a given instance until it reaches 0,
 * and writeTo writes whichever of the two fields are set. readExternal and writeExternal make the
 * class usable with Java object streams by delegating to those methods through GraphIOUtil.
 */
package com.branelia.kf7.proto;

import com.dyuproject.protostuff.GraphIOUtil;
import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Schema;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class PairMessageA implements Message,Schema,Externalizable{
	static final PairMessageA schema = new PairMessageA();
	private Header2 header;
	private Avatar body;
	/**
	 * An unset header returns a new empty Header2 each call, and that instance is never kept.
	 */
	public final Header2 getHeader(){
		return header == null ? new Header2() : header;
	}
	public final Avatar getBody(){
		return body == null ? new Avatar() : body;
	}
	@Override
	public final Schema cachedSchema(){
		return schema;
	}
	@Override
	public final String getFieldName(int i){
		return Integer.toString(i);
	}
	@Override
	public final int getFieldNumber(String str){
		return Integer.parseInt(str);
	}
	@Override
	public final boolean isInitialized(Object obj){
		return true;
	}
	@Override
	public final void mergeFrom(Input input,Object obj) throws IOException{
		PairMessageA pairMessageA;
		pairMessageA = (PairMessageA) obj;
		int k;
		k = input.readFieldNumber(this);
		while (true){
			switch (k){
				case 0:
					return;
				case 10:
					// When a header already exists, incoming data is merged into it rather than
					// replacing it.
					pairMessageA.header = (Header2) input.mergeObject(pairMessageA.header,Header2.getSchema());
					break;
				case 20:
					pairMessageA.body = (Avatar) input.mergeObject(pairMessageA.body,Avatar.getSchema());
					break;
				default:
					// Unrecognised numbers go to the Input, which handles skipping them so the
					// next readFieldNumber stays aligned.
					input.handleUnknownField(k,this);
					break;
			}
			k = input.readFieldNumber(this);
		}
	}
	@Override
	public final String messageFullName(){
		return com.branelia.kf7.proto.PairMessageA.class.getName();
	}
	@Override
	public final String messageName(){
		return com.branelia.kf7.proto.PairMessageA.class.getSimpleName();
	}
	@Override
	public final Object newMessage(){
		return new PairMessageA();
	}
	public final void readExternal(ObjectInput objectinput) throws IOException{
		GraphIOUtil.mergeDelimitedFrom(objectinput,this,this);
	}
	@Override
	public final Class typeClass(){
		return com.branelia.kf7.proto.PairMessageA.class;
	}
	public final void writeExternal(ObjectOutput objectoutput) throws IOException{
		GraphIOUtil.writeDelimitedTo(objectoutput,this,this);
	}
	@Override
	public final void writeTo(Output output,Object obj) throws IOException{
		PairMessageA pairMessageA;
		pairMessageA = (PairMessageA) obj;
		// A null field is left out of the output, so after a round trip it is null again; the
		// getters cover that case with defaults.
		if (pairMessageA.header != null)
			output.writeObject(10,pairMessageA.header,Header2.getSchema(),false);
		if (pairMessageA.body != null)
			output.writeObject(20,pairMessageA.body,Avatar.getSchema(),false);
	}
}
