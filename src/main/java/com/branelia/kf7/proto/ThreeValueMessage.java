/*
 * Carries three optional unsigned 32-bit integers at fields 10, 20 and 30 and acts as its own
 * protostuff schema, which getSchema exposes statically so other messages can nest it. The
 * chainable setters fill fields, and the getters report 0 for anything unset. mergeFrom reads each
 * numbered field into the matching slot, and writeTo writes each non-null slot. readExternal and
 * writeExternal pass Java serialization through the same methods via GraphIOUtil.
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

public final class ThreeValueMessage implements Message,Schema,Externalizable{
	static final ThreeValueMessage schema = new ThreeValueMessage();
	private Integer primary;
	private Integer secondary;
	private Integer tertiary;
	/**
	 * Static access to the shared instance, for callers that need the schema without holding a
	 * message.
	 */
	public static Schema getSchema(){
		return schema;
	}
	/**
	 * Returns this so calls chain, e.g. setPrimary(1).setSecondary(2); passing null unsets the
	 * field so it is not encoded.
	 */
	public final ThreeValueMessage setPrimary(Integer integer){
		primary = integer;
		return this;
	}
	public final ThreeValueMessage setSecondary(Integer integer){
		secondary = integer;
		return this;
	}
	public final Integer getPrimary(){
		// Unset reads as 0, so an explicit 0 and an absent value look the same here but differ on
		// the wire, where only the explicit 0 is written.
		return primary == null ? Integer.valueOf(0) : primary;
	}
	public final ThreeValueMessage setTertiary(Integer integer){
		tertiary = integer;
		return this;
	}
	public final Integer getSecondary(){
		return secondary == null ? Integer.valueOf(0) : secondary;
	}
	@Override
	public final Schema cachedSchema(){
		return schema;
	}
	public final Integer getTertiary(){
		return tertiary == null ? Integer.valueOf(0) : tertiary;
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
		ThreeValueMessage threeValueMessage;
		threeValueMessage = (ThreeValueMessage) obj;
		int k;
		k = input.readFieldNumber(this);
		while (true){
			switch (k){
				case 0:
					return;
				case 10:
					// readUInt32 returns a signed int, so an unsigned value of 4294967295 on the
					// wire becomes -1 here; a duplicate field 10 keeps the last value.
					threeValueMessage.primary = input.readUInt32();
					break;
				case 20:
					threeValueMessage.secondary = input.readUInt32();
					break;
				case 30:
					threeValueMessage.tertiary = input.readUInt32();
					break;
				default:
					// Numbers other than 10, 20 and 30 go to the Input's unknown-field handling
					// instead of ending the loop.
					input.handleUnknownField(k,this);
					break;
			}
			k = input.readFieldNumber(this);
		}
	}
	@Override
	public final String messageFullName(){
		return com.branelia.kf7.proto.ThreeValueMessage.class.getName();
	}
	@Override
	public final String messageName(){
		return com.branelia.kf7.proto.ThreeValueMessage.class.getSimpleName();
	}
	@Override
	public final Object newMessage(){
		return new ThreeValueMessage();
	}
	public final void readExternal(ObjectInput objectinput) throws IOException{
		GraphIOUtil.mergeDelimitedFrom(objectinput,this,this);
	}
	@Override
	public final Class typeClass(){
		return com.branelia.kf7.proto.ThreeValueMessage.class;
	}
	public final void writeExternal(ObjectOutput objectoutput) throws IOException{
		GraphIOUtil.writeDelimitedTo(objectoutput,this,this);
	}
	@Override
	public final void writeTo(Output output,Object obj) throws IOException{
		ThreeValueMessage threeValueMessage;
		threeValueMessage = (ThreeValueMessage) obj;
		if (threeValueMessage.primary != null)
			output.writeUInt32(10,threeValueMessage.primary,false);
		if (threeValueMessage.secondary != null)
			output.writeUInt32(20,threeValueMessage.secondary,false);
		if (threeValueMessage.tertiary != null)
			output.writeUInt32(30,threeValueMessage.tertiary,false);
	}
}
