/*
 * Protostuff message and schema in one class carrying a repeated list of nested RewardEntry
 * messages at field 10. mergeFrom appends one newly decoded entry per field-10 occurrence until
 * the 0 end marker, and writeTo writes each non-null entry back under field 10 in list order. Java
 * serialization reuses this encoding as a length-delimited record through GraphIOUtil.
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
import java.util.ArrayList;
import java.util.List;

public final class EntryListMsg implements Message, Schema, Externalizable
{
    
	@Override
    public Schema cachedSchema()
    {
        return INSTANCE;
    }
    static final EntryListMsg INSTANCE = new EntryListMsg();
	
	private List<RewardEntry> entries;
	
	public EntryListMsg()
	{
		super();
	}
    public List<RewardEntry> getEntries()
    {
        		// An unset list yields a new empty ArrayList that is not stored, so adding to it
        		// leaves the message unchanged.
        		return entries == null ? new ArrayList<RewardEntry>() : entries;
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
		final EntryListMsg result = (EntryListMsg)instance;

		for (int fieldNumber = input.readFieldNumber(this);; fieldNumber = input
				.readFieldNumber(this))
		{
			switch (fieldNumber)
			{
			case 0:
				return;
			case 10:
				// The list exists only once a field-10 entry has been read; a message without
				// entries keeps it null and writes nothing.
				if(result.entries == null)
	            {
	                result.entries = new ArrayList<RewardEntry>();
	            }
    // Passing null makes each occurrence decode into a new RewardEntry rather than merge into an
    // earlier one, so three field-10 entries give a list of three.
    result.entries.add(input.mergeObject(null, RewardEntry.getSchema()));
	                break;

			default:				
				// Unknown fields are handed to the input to be skipped.
				input.handleUnknownField(fieldNumber,this);
			}
		}
	}
	@Override
    public void writeTo(Output output, Object instance) throws IOException
	{
		final EntryListMsg result = (EntryListMsg)instance;
		if(result.entries != null)
		{
		for(RewardEntry entries : result.entries)
		{
		// Null entries are skipped; the rest keep their list order, each marked as a repeated
		// field-10 value.
		if(entries != null)
output.writeObject(10, entries, RewardEntry.getSchema(), true);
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
        return EntryListMsg.class.getName();
    }
	@Override
    public Class typeClass()
    {
        return EntryListMsg.class;
    }
	@Override
    public String messageName()
    {
        return EntryListMsg.class.getSimpleName();
    }
	@Override
    public Object newMessage()
    {
        return new EntryListMsg();
    }

}
