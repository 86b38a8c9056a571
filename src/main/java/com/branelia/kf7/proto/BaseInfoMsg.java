/*
 * Protostuff message and its own schema in one class, carrying one optional nested Header2 at
 * field 10. mergeFrom reads tagged fields until the field number 0 end marker, and writeTo emits
 * the nested message only when it is set. Java serialization reuses the same encoding as a
 * length-delimited record through GraphIOUtil. cachedSchema returns the static INSTANCE as the
 * schema for every instance.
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

public final class BaseInfoMsg implements Message, Schema, Externalizable
{
    
	@Override
    public Schema cachedSchema()
    {
        return INSTANCE;
    }
    /**
     * The schema methods act on the instance passed to them, never on INSTANCE's own fields, so
     * one shared object can serve every message.
     */
    static final BaseInfoMsg INSTANCE = new BaseInfoMsg();
	
	private Header2 profile;
	
	public BaseInfoMsg()
	{
		super();
	}
    public Header2 getProfile()
    {
        	// With no profile read or set, a new empty Header2 is returned without being stored,
        	// so changes made to it do not reach this message.
        	return this.profile == null ? new Header2() : this.profile;
    }
	@Override
    public boolean isInitialized(Object instance)
	{
		return true;
	}
	@Override
    public String getFieldName(int number)
	{
	    // Field names are just decimal field numbers: 10 becomes "10", and getFieldNumber turns
	    // "10" back into 10 but throws NumberFormatException for a non-numeric name.
	    return Integer.toString(number);
	}
	@Override
    public int getFieldNumber(String name)
    {
        return Integer.parseInt(name);
    }
	@Override
    public void mergeFrom(Input input, Object instance) throws IOException
	{
		final BaseInfoMsg result = (BaseInfoMsg)instance;

		for (int fieldNumber = input.readFieldNumber(this);; fieldNumber = input
				.readFieldNumber(this))
		{
			switch (fieldNumber)
			{
			case 0:
				return;
			case 10:
				// Passing the current profile merges a repeated field 10 into the object already
				// read; the first occurrence starts from null.
				result.profile = input.mergeObject(result.profile, Header2.getSchema());
				break;

			default:				
				// Field numbers this class does not know go back to the input to be skipped, so
				// they do not stop the read.
				input.handleUnknownField(fieldNumber,this);
			}
		}
	}
	@Override
    public void writeTo(Output output, Object instance) throws IOException
	{
		final BaseInfoMsg result = (BaseInfoMsg)instance;
		if(result.profile != null)
		output.writeObject(10, result.profile, Header2.getSchema(), false);
	}
	@Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        // Writes this message as a length-prefixed protostuff record on the Java serialization
        // stream; readExternal reads that same form back into this instance.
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
        return BaseInfoMsg.class.getName();
    }
	@Override
    public Class typeClass()
    {
        return BaseInfoMsg.class;
    }
	@Override
    public String messageName()
    {
        return BaseInfoMsg.class.getSimpleName();
    }
	@Override
    public Object newMessage()
    {
        return new BaseInfoMsg();
    }

}
