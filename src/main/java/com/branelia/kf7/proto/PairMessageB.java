/*
 * Holds a Header2 at field 10 and an Avatar at field 20, both optional, and serves as its own
 * protostuff schema. Decoding walks field numbers in mergeFrom until a 0 ends the message.
 * Encoding in writeTo skips null fields. Java Externalizable support passes this object as both
 * message and schema to GraphIOUtil's length-prefixed graph read and write.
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

public final class PairMessageB implements Message,Schema,Externalizable{
	/**
	 * Static instance shared through cachedSchema; it is separate from the objects being encoded
	 * or decoded.
	 */
	static final PairMessageB schema = new PairMessageB();
	private Header2 header;
	private Avatar body;
	public final Header2 getHeader(){
		return header == null ? new Header2() : header;
	}
	/**
	 * An empty Avatar stands in for a missing body but is not stored, so later calls return a
	 * different object.
	 */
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
		// Field names are decimal field numbers, so "10" maps to 10; any other text throws
		// NumberFormatException.
		return Integer.parseInt(str);
	}
	@Override
	public final boolean isInitialized(Object obj){
		return true;
	}
	@Override
	public final void mergeFrom(Input input,Object obj) throws IOException{
		PairMessageB pairMessageB;
		pairMessageB = (PairMessageB) obj;
		int k;
		k = input.readFieldNumber(this);
		while (true){
			switch (k){
				case 0:
					return;
				case 10:
					pairMessageB.header = (Header2) input.mergeObject(pairMessageB.header,Header2.getSchema());
					break;
				case 20:
					// mergeObject with an existing body merges the new data into it, and with a
					// null body it creates one.
					pairMessageB.body = (Avatar) input.mergeObject(pairMessageB.body,Avatar.getSchema());
					break;
				default:
					input.handleUnknownField(k,this);
					break;
			}
			k = input.readFieldNumber(this);
		}
	}
	@Override
	public final String messageFullName(){
		return PairMessageB.class.getName();
	}
	@Override
	public final String messageName(){
		return PairMessageB.class.getSimpleName();
	}
	@Override
	public final Object newMessage(){
		return new PairMessageB();
	}
	public final void readExternal(ObjectInput objectinput) throws IOException{
		GraphIOUtil.mergeDelimitedFrom(objectinput,this,this);
	}
	@Override
	public final Class typeClass(){
		return PairMessageB.class;
	}
	public final void writeExternal(ObjectOutput objectoutput) throws IOException{
		GraphIOUtil.writeDelimitedTo(objectoutput,this,this);
	}
	@Override
	public final void writeTo(Output output,Object obj) throws IOException{
		PairMessageB pairMessageB;
		pairMessageB = (PairMessageB) obj;
		if (pairMessageB.header != null)
			output.writeObject(10,pairMessageB.header,Header2.getSchema(),false);
		// Written with the repeated flag false because each field appears at most once in this
		// message.
		if (pairMessageB.body != null)
			output.writeObject(20,pairMessageB.body,Avatar.getSchema(),false);
	}
}
