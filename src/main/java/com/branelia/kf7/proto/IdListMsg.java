/*
 * Protostuff message and schema in one class carrying a list of unsigned 64-bit ids at field 10.
 * writeTo emits every non-null id as its own field-10 entry, while mergeFrom accepts both that
 * unpacked form and the packed form in which one length-delimited field holds many ids. Telling
 * the forms apart needs the last tag read, so mergeFrom casts the Input to ByteArrayInput, and any
 * other Input type throws ClassCastException there. Ids from every field-10 occurrence accumulate
 * in one list until the 0 end marker.
 */
package com.branelia.kf7.proto;

import com.dyuproject.protostuff.ByteArrayInput;
import com.dyuproject.protostuff.GraphIOUtil;
import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.WireFormat;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public final class IdListMsg implements Message, Schema, Externalizable
{
    
	@Override
    public Schema cachedSchema()
    {
        return INSTANCE;
    }
    static final IdListMsg INSTANCE = new IdListMsg();
	
	private List<Long> ids;
	
	public IdListMsg()
	{
		super();
	}
    public List<Long> getIds()
    {
        		// An unset list yields a new empty ArrayList that is not stored, so adding to it
        		// does not change the message.
        		return ids == null ? new ArrayList<Long>() : ids;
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
        return Integer.parseInt(name);
    }
	@Override
    public void mergeFrom(Input input, Object instance) throws IOException
	{
		final IdListMsg result = (IdListMsg)instance;

		for (int fieldNumber = input.readFieldNumber(this);; fieldNumber = input
				.readFieldNumber(this))
		{
			switch (fieldNumber)
			{
			case 0:
				return;
			case 10:
				// The list is created on the first field-10 occurrence and shared by all later
				// ones, packed or not.
				if(result.ids == null)
	        {
	            result.ids = new ArrayList<Long>();
	        }
            // One unpacked value per entry, as writeTo emits it; otherwise packed values
            if(WireFormat.getTagWireType(((ByteArrayInput)input).getLastTag())
            		!= WireFormat.WIRETYPE_LENGTH_DELIMITED)
            {
            	// readUInt64 returns a Java long, so an id above 9223372036854775807 is stored as
            	// a negative number.
            	result.ids.add(input.readUInt64());
            	// Leaving the switch here keeps a single unpacked id from falling into the
            	// packed-length read below.
            	break;
            }
            // packed field: byte length first, then the values up to that length
            int length = input.readInt32();
            // pos marks where the packed ids begin, so currentOffset minus pos counts the bytes
            // consumed so far.
            int pos = ((ByteArrayInput)input).currentOffset();
            while(true)
            {
            	// The loop ends once the consumed bytes reach length: a length of 3 holding ids 1
            	// and 300 stops after one byte plus two bytes, and a length of 0 adds nothing.
            	if(((ByteArrayInput)input).currentOffset()-pos >= length)
                    break;
    result.ids.add(input.readUInt64());
}
	                break;

			default:				
				// Other field numbers are handed to the input to be skipped.
				input.handleUnknownField(fieldNumber,this);
			}
		}
	}
	@Override
    public void writeTo(Output output, Object instance) throws IOException
	{
		final IdListMsg result = (IdListMsg)instance;
		if(result.ids != null)
		{
		for(Long ids : result.ids)
		{
		// Null ids are dropped; each remaining id is written as a separate repeated field-10
		// value, never packed.
		if(ids != null)
            output.writeUInt64(10, ids, true);
}
}
	}
	@Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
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
        return IdListMsg.class.getName();
    }
	@Override
    public Class typeClass()
    {
        return IdListMsg.class;
    }
	@Override
    public String messageName()
    {
        return IdListMsg.class.getSimpleName();
    }
	@Override
    public Object newMessage()
    {
        return new IdListMsg();
    }

}
