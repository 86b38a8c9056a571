/*
 * Holds the same three optional fields as the other flagged pair: Header2 at 10, Avatar at 20 and
 * a boolean at 30. This class is also its own protostuff schema, and its getters hide absence by
 * returning defaults. Decoding goes through mergeFrom, which loops over field numbers until it
 * reads 0. Encoding goes through writeTo, and Java serialization reaches both through GraphIOUtil
 * with this object as message and schema alike.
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

public final class FlaggedPairMessageB implements Message,Schema,Externalizable{
	static final FlaggedPairMessageB schema = new FlaggedPairMessageB();
	private Header2 header;
	private Avatar body;
	private Boolean flag;
	public final Header2 getHeader(){
		return header == null ? new Header2() : header;
	}
	public final Avatar getBody(){
		return body == null ? new Avatar() : body;
	}
	/**
	 * Absent flag reports false, so callers cannot tell an unset flag from an explicit false; only
	 * the encoder, which skips nulls, sees the difference.
	 */
	public final Boolean getFlag(){
		return flag == null ? Boolean.valueOf(false) : flag;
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
		FlaggedPairMessageB flaggedPairMessageB;
		flaggedPairMessageB = (FlaggedPairMessageB) obj;
		int k;
		// A field number of 0 marks the end of the message and is the loop's only exit; each case
		// reads its value before the next number is fetched.
		k = input.readFieldNumber(this);
		while (true){
			switch (k){
				case 0:
					return;
				case 10:
					flaggedPairMessageB.header = (Header2) input.mergeObject(flaggedPairMessageB.header,Header2.getSchema());
					break;
				case 20:
					flaggedPairMessageB.body = (Avatar) input.mergeObject(flaggedPairMessageB.body,Avatar.getSchema());
					break;
				case 30:
					flaggedPairMessageB.flag = input.readBool();
					break;
				default:
					// Numbers other than 10, 20 and 30 are handed to the Input to deal with, which
					// keeps decoding in step past fields this class does not know.
					input.handleUnknownField(k,this);
					break;
			}
			k = input.readFieldNumber(this);
		}
	}
	@Override
	public final String messageFullName(){
		return FlaggedPairMessageB.class.getName();
	}
	@Override
	public final String messageName(){
		return FlaggedPairMessageB.class.getSimpleName();
	}
	@Override
	public final Object newMessage(){
		return new FlaggedPairMessageB();
	}
	public final void readExternal(ObjectInput objectinput) throws IOException{
		// Merges into this object, so any fields already set are combined with or overwritten by
		// what is read.
		GraphIOUtil.mergeDelimitedFrom(objectinput,this,this);
	}
	@Override
	public final Class typeClass(){
		return FlaggedPairMessageB.class;
	}
	public final void writeExternal(ObjectOutput objectoutput) throws IOException{
		GraphIOUtil.writeDelimitedTo(objectoutput,this,this);
	}
	@Override
	public final void writeTo(Output output,Object obj) throws IOException{
		FlaggedPairMessageB flaggedPairMessageB;
		flaggedPairMessageB = (FlaggedPairMessageB) obj;
		if (flaggedPairMessageB.header != null)
			output.writeObject(10,flaggedPairMessageB.header,Header2.getSchema(),false);
		if (flaggedPairMessageB.body != null)
			output.writeObject(20,flaggedPairMessageB.body,Avatar.getSchema(),false);
		if (flaggedPairMessageB.flag != null)
			output.writeBool(30,flaggedPairMessageB.flag,false);
	}
}
