/*
 * Protostuff message and schema in one class bundling four optional nested messages: Header2 at
 * field 10, BuildingMsg at 20, ItemData at 30 and BattleInfo at 40. mergeFrom dispatches on each
 * field number until the 0 end marker, merging a repeated occurrence of a field into the object
 * already read. writeTo writes only the non-null parts, in ascending field order. Each getter
 * falls back to a new empty instance of its type for an unset part, and cachedSchema returns the
 * static INSTANCE as the schema for all instances.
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

public final class FullStateMsg implements Message, Schema, Externalizable
{
    
	@Override
    public Schema cachedSchema()
    {
        return INSTANCE;
    }
    static final FullStateMsg INSTANCE = new FullStateMsg();
	
	private Header2 profile;
	private BuildingMsg extra;
	private ItemData map;
	private BattleInfo battle;
	
	public FullStateMsg()
	{
		super();
	}
    /**
     * This getter and the three below return a new empty object for an unset field without storing
     * it, so edits to that object never reach this message.
     */
    public Header2 getProfile()
    {
        	return this.profile == null ? new Header2() : this.profile;
    }
    public BuildingMsg getExtra()
    {
        	return this.extra == null ? new BuildingMsg() : this.extra;
    }
    public ItemData getMap()
    {
        	return this.map == null ? new ItemData() : this.map;
    }
    public BattleInfo getBattle()
    {
        	return this.battle == null ? new BattleInfo() : this.battle;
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
        // Names are decimal field numbers, so "30" maps to 30, and a non-numeric name makes
        // Integer.parseInt throw NumberFormatException.
        return Integer.parseInt(name);
    }
	@Override
    public void mergeFrom(Input input, Object instance) throws IOException
	{
		final FullStateMsg result = (FullStateMsg)instance;

		for (int fieldNumber = input.readFieldNumber(this);; fieldNumber = input
				.readFieldNumber(this))
		{
			switch (fieldNumber)
			{
			case 0:
				return;
			case 10:
				// Each nested part passes its current value, so a second occurrence of the same
				// field merges into the first instead of replacing it.
				result.profile = input.mergeObject(result.profile, Header2.getSchema());
				break;

			case 20:
				result.extra = input.mergeObject(result.extra, BuildingMsg.getSchema());
				break;

			case 30:
				result.map = input.mergeObject(result.map, ItemData.getSchema());
				break;

			case 40:
				result.battle = input.mergeObject(result.battle, BattleInfo.getSchema());
				break;

			default:				
				// Field numbers other than 10, 20, 30 and 40 go back to the input to be skipped.
				input.handleUnknownField(fieldNumber,this);
			}
		}
	}
	@Override
    public void writeTo(Output output, Object instance) throws IOException
	{
		final FullStateMsg result = (FullStateMsg)instance;
		// Unset parts are left out entirely, so a reader of this output keeps them null and its
		// getters again hand out empty defaults.
		if(result.profile != null)
		output.writeObject(10, result.profile, Header2.getSchema(), false);

		if(result.extra != null)
		output.writeObject(20, result.extra, BuildingMsg.getSchema(), false);

		if(result.map != null)
		output.writeObject(30, result.map, ItemData.getSchema(), false);

		if(result.battle != null)
		output.writeObject(40, result.battle, BattleInfo.getSchema(), false);
	}
	@Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        // Writes the message as a length-prefixed protostuff record onto the Java stream;
        // readExternal merges the same form back into this instance.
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
        return FullStateMsg.class.getName();
    }
	@Override
    public Class typeClass()
    {
        return FullStateMsg.class;
    }
	@Override
    public String messageName()
    {
        return FullStateMsg.class.getSimpleName();
    }
	@Override
    public Object newMessage()
    {
        return new FullStateMsg();
    }

}
