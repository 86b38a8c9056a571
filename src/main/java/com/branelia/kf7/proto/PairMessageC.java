/*
 * Stores an optional Header2 under field 10 and an optional Avatar under field 20, and doubles as
 * its own protostuff schema. mergeFrom decodes fields into a supplied instance and stops at field
 * number 0. writeTo encodes the non-null fields in ascending order. The Externalizable methods
 * route Java serialization through the same schema methods via GraphIOUtil.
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

public final class PairMessageC implements Message,Schema,Externalizable{
	static final PairMessageC schema = new PairMessageC();
	private Header2 header;
	private Avatar body;
	public final Header2 getHeader(){
		// Absent header reads as a fresh Header2, so callers never get null but cannot tell
		// whether one was sent.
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
		// Reverse of getFieldName: "20" gives 20, so names and numbers always round-trip.
		return Integer.parseInt(str);
	}
	@Override
	public final boolean isInitialized(Object obj){
		return true;
	}
	@Override
	public final void mergeFrom(Input input,Object obj) throws IOException{
		PairMessageC pairMessageC;
		pairMessageC = (PairMessageC) obj;
		int k;
		k = input.readFieldNumber(this);
		while (true){
			switch (k){
				// Field number 0 signals the end of input and returns with whatever fields were
				// filled so far.
				case 0:
					return;
				case 10:
					// A duplicate field 10 merges into the header read earlier, combining both.
					pairMessageC.header = (Header2) input.mergeObject(pairMessageC.header,Header2.getSchema());
					break;
				case 20:
					pairMessageC.body = (Avatar) input.mergeObject(pairMessageC.body,Avatar.getSchema());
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
		return PairMessageC.class.getName();
	}
	@Override
	public final String messageName(){
		return PairMessageC.class.getSimpleName();
	}
	@Override
	public final Object newMessage(){
		return new PairMessageC();
	}
	public final void readExternal(ObjectInput objectinput) throws IOException{
		// Decodes into this instance, so it should be called on a fresh object to avoid merging
		// with old state.
		GraphIOUtil.mergeDelimitedFrom(objectinput,this,this);
	}
	@Override
	public final Class typeClass(){
		return PairMessageC.class;
	}
	public final void writeExternal(ObjectOutput objectoutput) throws IOException{
		GraphIOUtil.writeDelimitedTo(objectoutput,this,this);
	}
	@Override
	public final void writeTo(Output output,Object obj) throws IOException{
		PairMessageC pairMessageC;
		pairMessageC = (PairMessageC) obj;
		if (pairMessageC.header != null)
			output.writeObject(10,pairMessageC.header,Header2.getSchema(),false);
		if (pairMessageC.body != null)
			output.writeObject(20,pairMessageC.body,Avatar.getSchema(),false);
	}
}
