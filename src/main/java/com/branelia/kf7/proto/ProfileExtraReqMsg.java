/*
 * Protostuff message and schema in one class with two optional nested parts: a Header2 at field 10
 * and a BuildingMsg at field 20. mergeFrom reads tags until the 0 end marker, merging each part
 * into any value already read, and writeTo writes only the parts that are set, field 10 before
 * field 20. ProfileExtraResMsg uses the same field numbers and nested schemas, so bytes written by
 * either decode as the other. Java serialization reuses this encoding through GraphIOUtil's
 * length-delimited helpers.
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

public final class ProfileExtraReqMsg implements Message, Schema, Externalizable
{
    
	@Override
    public Schema cachedSchema()
    {
        return INSTANCE;
    }
    static final ProfileExtraReqMsg INSTANCE = new ProfileExtraReqMsg();
	
	private Header2 profile;
	private BuildingMsg extra;
	
	public ProfileExtraReqMsg()
	{
		super();
	}
    public Header2 getProfile()
    {
        	// An unset profile yields a new empty Header2 that is not stored; getExtra does the
        	// same with BuildingMsg, so edits to those defaults are lost.
        	return this.profile == null ? new Header2() : this.profile;
    }
    public BuildingMsg getExtra()
    {
        	return this.extra == null ? new BuildingMsg() : this.extra;
    }
	@Override
    public boolean isInitialized(Object instance)
	{
		return true;
	}
	@Override
    public String getFieldName(int number)
	{
	    return Integer.toString(number);
	}
	@Override
    public int getFieldNumber(String name)
    {
        // Names are decimal field numbers, so "20" maps to 20 and a non-numeric name throws
        // NumberFormatException.
        return Integer.parseInt(name);
    }
	@Override
    public void mergeFrom(Input input, Object instance) throws IOException
	{
		final ProfileExtraReqMsg result = (ProfileExtraReqMsg)instance;

		for (int fieldNumber = input.readFieldNumber(this);; fieldNumber = input
				.readFieldNumber(this))
		{
			switch (fieldNumber)
			{
			case 0:
				return;
			case 10:
				// Passing the current profile merges a repeated field 10 into it; the first
				// occurrence starts from null.
				result.profile = input.mergeObject(result.profile, Header2.getSchema());
				break;

			case 20:
				result.extra = input.mergeObject(result.extra, BuildingMsg.getSchema());
				break;

			default:				
				// Fields other than 10 and 20 go back to the input to be skipped.
				input.handleUnknownField(fieldNumber,this);
			}
		}
	}
	@Override
    public void writeTo(Output output, Object instance) throws IOException
	{
		final ProfileExtraReqMsg result = (ProfileExtraReqMsg)instance;
		// Unset parts are omitted, so decoding this output leaves them null on the receiving
		// object.
		if(result.profile != null)
		output.writeObject(10, result.profile, Header2.getSchema(), false);

		if(result.extra != null)
		output.writeObject(20, result.extra, BuildingMsg.getSchema(), false);
	}
	@Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        // Writes this message as a length-prefixed protostuff record; readExternal merges the same
        // form back into this instance.
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

	@Override
    public void readExternal(ObjectInput in) throws IOException
    {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }
	@Override
    public String messageFullName()
    {
        return ProfileExtraReqMsg.class.getName();
    }
	@Override
    public Class typeClass()
    {
        return ProfileExtraReqMsg.class;
    }
	@Override
    public String messageName()
    {
        return ProfileExtraReqMsg.class.getSimpleName();
    }
	@Override
    public Object newMessage()
    {
        return new ProfileExtraReqMsg();
    }

}
