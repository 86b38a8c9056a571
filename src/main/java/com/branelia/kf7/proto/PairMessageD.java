/*
 * Decodes and encodes a message of two optional parts, a Header2 at field 10 and an Avatar at
 * field 20, with the class acting as its own protostuff schema. mergeFrom fills a given instance
 * from an Input until field number 0. writeTo emits only the parts that are non-null. Java
 * serialization is routed through both methods by GraphIOUtil using a length-prefixed graph
 * format.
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

public final class PairMessageD implements Message,Schema,Externalizable{
	static final PairMessageD schema = new PairMessageD();
	private Header2 header;
	private Avatar body;
	public final Header2 getHeader(){
		// Returns a new empty Header2 when unset, without storing it, so changes to the result are
		// lost.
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
		PairMessageD pairMessageD;
		pairMessageD = (PairMessageD) obj;
		int k;
		k = input.readFieldNumber(this);
		while (true){
			switch (k){
				case 0:
					return;
				case 10:
					pairMessageD.header = (Header2) input.mergeObject(pairMessageD.header,Header2.getSchema());
					break;
				case 20:
					// Merges into any existing body, so split or repeated field-20 data
					// accumulates in one Avatar.
					pairMessageD.body = (Avatar) input.mergeObject(pairMessageD.body,Avatar.getSchema());
					break;
				default:
					// Numbers other than 10 and 20 are passed to the Input, which keeps the reader
					// positioned for the next field.
					input.handleUnknownField(k,this);
					break;
			}
			k = input.readFieldNumber(this);
		}
	}
	@Override
	public final String messageFullName(){
		return PairMessageD.class.getName();
	}
	@Override
	public final String messageName(){
		return PairMessageD.class.getSimpleName();
	}
	@Override
	public final Object newMessage(){
		return new PairMessageD();
	}
	public final void readExternal(ObjectInput objectinput) throws IOException{
		GraphIOUtil.mergeDelimitedFrom(objectinput,this,this);
	}
	@Override
	public final Class typeClass(){
		return PairMessageD.class;
	}
	public final void writeExternal(ObjectOutput objectoutput) throws IOException{
		GraphIOUtil.writeDelimitedTo(objectoutput,this,this);
	}
	@Override
	public final void writeTo(Output output,Object obj) throws IOException{
		PairMessageD pairMessageD;
		pairMessageD = (PairMessageD) obj;
		// Skipping nulls means an unset header is not encoded at all, as opposed to being encoded
		// empty.
		if (pairMessageD.header != null)
			output.writeObject(10,pairMessageD.header,Header2.getSchema(),false);
		if (pairMessageD.body != null)
			output.writeObject(20,pairMessageD.body,Avatar.getSchema(),false);
	}
}
