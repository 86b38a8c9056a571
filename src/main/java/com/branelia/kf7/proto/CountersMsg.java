/*
 * Protostuff message and schema in one class: a repeated unsigned 32-bit list at field 10, a
 * nested Header2 at field 20 and four optional unsigned 32-bit counters at fields 50, 60, 70 and
 * 80. mergeFrom fills fields by tag until the 0 end marker, appending each list value as it
 * arrives. writeTo emits only non-null fields, in ascending field order. Getters stand in an empty
 * list, an empty Header2 or 0 for unset fields, and the has methods for counters B, C and D tell
 * an unset counter from a transmitted 0.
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

public final class CountersMsg implements Message, Schema, Externalizable
{
    
	@Override
    public Schema cachedSchema()
    {
        return INSTANCE;
    }
    static final CountersMsg INSTANCE = new CountersMsg();
	
	/**
	 * Stays null until the first field-10 value is read; each field-10 occurrence adds one
	 * element.
	 */
	private List<Integer> values;
	private Header2 detail;
	private Integer counterA;
	private Integer counterB;
	private Integer counterC;
	private Integer counterD;
	
	public CountersMsg()
	{
		super();
	}
    public List<Integer> getValues()
    {
        		// An unset list yields a new empty ArrayList that is not stored, so adding to it
        		// does not change the message.
        		return values == null ? new ArrayList<Integer>() : values;
    }
    public Header2 getDetail()
    {
        	return this.detail == null ? new Header2() : this.detail;
    }
    public Integer getCounterA()
    {
        		// An unset counter reads as 0, and with no hasCounterA that case cannot be told
        		// apart from a transmitted 0.
        		return this.counterA == null ? 0 : this.counterA;
    }
    public boolean hasCounterB()
    {
    		return this.counterB != null;
    }
    public Integer getCounterB()
    {
        		return this.counterB == null ? 0 : this.counterB;
    }
    public boolean hasCounterC()
    {
    		return this.counterC != null;
    }
    public Integer getCounterC()
    {
        		return this.counterC == null ? 0 : this.counterC;
    }
    public boolean hasCounterD()
    {
    		return this.counterD != null;
    }
    public Integer getCounterD()
    {
        		return this.counterD == null ? 0 : this.counterD;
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
		final CountersMsg result = (CountersMsg)instance;

		for (int fieldNumber = input.readFieldNumber(this);; fieldNumber = input
				.readFieldNumber(this))
		{
			switch (fieldNumber)
			{
			case 0:
				return;
			case 10:
				// The list is created only on the first field-10 value, so a message without any
				// keeps values null and writes nothing for it.
				if(result.values == null)
	        {
	            result.values = new ArrayList<Integer>();
	        }
    // readUInt32 returns a Java int, so an unsigned value above 2147483647 arrives negative:
    // 4294967295 is stored as -1.
    result.values.add(input.readUInt32());
	                break;

			case 20:
				// Passing the current detail merges a repeated field 20 into the earlier object
				// instead of replacing it.
				result.detail = input.mergeObject(result.detail, Header2.getSchema());
				break;

			case 50:
				result.counterA = input.readUInt32();
				break;

			case 60:
				result.counterB = input.readUInt32();
				break;

			case 70:
				result.counterC = input.readUInt32();
				break;

			case 80:
				result.counterD = input.readUInt32();
				break;

			default:				
				// Unrecognised field numbers go back to the input to be skipped, so they do not
				// stop the read.
				input.handleUnknownField(fieldNumber,this);
			}
		}
	}
	@Override
    public void writeTo(Output output, Object instance) throws IOException
	{
		final CountersMsg result = (CountersMsg)instance;
		if(result.values != null)
		{
		// Each element goes out as its own field-10 entry flagged as repeated, in list order.
		for(Integer values : result.values)
		{
		// Null elements are dropped, so the list [1, null, 2] is written as two values.
		if(values != null)
            output.writeUInt32(10, values, true);
}
}

		if(result.detail != null)
		output.writeObject(20, result.detail, Header2.getSchema(), false);

		// A counter is written whenever it is set, so an explicit 0 still goes on the wire while
		// an unset counter is omitted.
		if(result.counterA != null)
        output.writeUInt32(50, result.counterA, false);

		if(result.counterB != null)
        output.writeUInt32(60, result.counterB, false);

		if(result.counterC != null)
        output.writeUInt32(70, result.counterC, false);

		if(result.counterD != null)
        output.writeUInt32(80, result.counterD, false);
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
        return CountersMsg.class.getName();
    }
	@Override
    public Class typeClass()
    {
        return CountersMsg.class;
    }
	@Override
    public String messageName()
    {
        return CountersMsg.class.getSimpleName();
    }
	@Override
    public Object newMessage()
    {
        return new CountersMsg();
    }

}
