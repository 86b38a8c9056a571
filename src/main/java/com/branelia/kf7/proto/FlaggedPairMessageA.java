/*
 * Reads and writes a message holding an optional Header2 at field 10, an optional Avatar at field
 * 20 and an optional boolean at field 30, with the class serving as its own protostuff schema.
 * mergeFrom fills the instance passed to it from an Input, writeTo emits only the fields that are
 * non-null, and readExternal/writeExternal send Java serialization through those same two methods
 * in a length-prefixed graph encoding. Field names are simply the field numbers as text.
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

public final class FlaggedPairMessageA implements Message,Schema,Externalizable{
	/**
	 * Shared schema returned by cachedSchema; mergeFrom and writeTo work on their obj argument, so
	 * this instance's own fields play no part in them.
	 */
	static final FlaggedPairMessageA schema = new FlaggedPairMessageA();
	private Header2 header;
	private Avatar body;
	private Boolean flag;
	/**
	 * A missing header yields a fresh empty Header2 that is not stored, so edits made to it never
	 * reach this message.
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
		FlaggedPairMessageA flaggedPairMessageA;
		flaggedPairMessageA = (FlaggedPairMessageA) obj;
		int k;
		k = input.readFieldNumber(this);
		while (true){
			switch (k){
				case 0:
					return;
				case 10:
					// mergeObject merges into the header already present, so a second field 10
					// adds to the earlier data instead of replacing it.
					flaggedPairMessageA.header = (Header2) input.mergeObject(flaggedPairMessageA.header,Header2.getSchema());
					break;
				case 20:
					flaggedPairMessageA.body = (Avatar) input.mergeObject(flaggedPairMessageA.body,Avatar.getSchema());
					break;
				case 30:
					// Unlike the nested objects, a repeated field 30 just keeps the last value
					// read.
					flaggedPairMessageA.flag = input.readBool();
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
		return FlaggedPairMessageA.class.getName();
	}
	@Override
	public final String messageName(){
		return FlaggedPairMessageA.class.getSimpleName();
	}
	@Override
	public final Object newMessage(){
		return new FlaggedPairMessageA();
	}
	public final void readExternal(ObjectInput objectinput) throws IOException{
		GraphIOUtil.mergeDelimitedFrom(objectinput,this,this);
	}
	@Override
	public final Class typeClass(){
		return FlaggedPairMessageA.class;
	}
	public final void writeExternal(ObjectOutput objectoutput) throws IOException{
		GraphIOUtil.writeDelimitedTo(objectoutput,this,this);
	}
	@Override
	public final void writeTo(Output output,Object obj) throws IOException{
		FlaggedPairMessageA flaggedPairMessageA;
		flaggedPairMessageA = (FlaggedPairMessageA) obj;
		// Fields are written in ascending number order and nulls are skipped, so an absent value
		// reads back as null rather than as a default.
		if (flaggedPairMessageA.header != null)
			output.writeObject(10,flaggedPairMessageA.header,Header2.getSchema(),false);
		if (flaggedPairMessageA.body != null)
			output.writeObject(20,flaggedPairMessageA.body,Avatar.getSchema(),false);
		if (flaggedPairMessageA.flag != null)
			output.writeBool(30,flaggedPairMessageA.flag,false);
	}
}
