/*
 * Protostuff message and schema in one class holding an optional Header2 at field 10, an optional
 * BuildingMsg at field 30 and a repeated list of Avatar messages at field 40. mergeFrom merges the
 * single parts into any earlier value and appends a new Avatar for each field-40 occurrence until
 * the 0 end marker. writeTo writes the set parts and then every non-null avatar, in that field
 * order. Unlike getProfile, the stats and units accessors let callers see whether the data arrived
 * at all.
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

public final class StateSyncMsg implements Message, Schema, Externalizable
{
    
	@Override
    public Schema cachedSchema()
    {
        return INSTANCE;
    }
    static final StateSyncMsg INSTANCE = new StateSyncMsg();
	
	private Header2 profile;
	private BuildingMsg stats;
	private List<Avatar> units;
	
	public StateSyncMsg()
	{
		super();
	}
    public Header2 getProfile()
    {
        	return this.profile == null ? new Header2() : this.profile;
    }
    /**
     * Tells a BuildingMsg that was never read apart from the empty default getStats hands out.
     */
    public boolean hasStats()
    {
        return this.stats != null;
    }
    public BuildingMsg getStats()
    {
        	return this.stats == null ? new BuildingMsg() : this.stats;
    }
    public boolean hasUnits()
    {
    		// units becomes non-null only when a field-40 entry is read, so after a successful
    		// decode this means at least one avatar arrived.
    		return units != null;
	}
    public int getUnitsCount()
	{
		return units == null ? 0 : units.size();
	}
    public Avatar getUnits(int index)
	{
		// With no units every index returns null; once units exist, an index outside 0 to
		// getUnitsCount() - 1 throws IndexOutOfBoundsException from the list.
		return units == null ? null : units.get(index);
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
		final StateSyncMsg result = (StateSyncMsg)instance;

		for (int fieldNumber = input.readFieldNumber(this);; fieldNumber = input
				.readFieldNumber(this))
		{
			switch (fieldNumber)
			{
			case 0:
				return;
			case 10:
				// Profile and stats pass their current value, so a repeated occurrence merges into
				// the earlier object.
				result.profile = input.mergeObject(result.profile, Header2.getSchema());
				break;

			case 30:
				result.stats = input.mergeObject(result.stats, BuildingMsg.getSchema());
				break;

			case 40:
				if(result.units == null)
	            {
	                result.units = new ArrayList<Avatar>();
	            }
    // Passing null decodes each field-40 occurrence into a new Avatar, so two entries give two
    // list elements.
    result.units.add(input.mergeObject(null, Avatar.getSchema()));
	                break;

			default:				
				// Field numbers other than 10, 30 and 40 are handed to the input to be skipped.
				input.handleUnknownField(fieldNumber,this);
			}
		}
	}
	@Override
    public void writeTo(Output output, Object instance) throws IOException
	{
		final StateSyncMsg result = (StateSyncMsg)instance;
		if(result.profile != null)
		output.writeObject(10, result.profile, Header2.getSchema(), false);

		if(result.stats != null)
		output.writeObject(30, result.stats, BuildingMsg.getSchema(), false);

		if(result.units != null)
		{
		for(Avatar units : result.units)
		{
		// Null avatars are skipped; the rest are written in list order, each as a repeated
		// field-40 value.
		if(units != null)
output.writeObject(40, units, Avatar.getSchema(), true);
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
        return StateSyncMsg.class.getName();
    }
	@Override
    public Class typeClass()
    {
        return StateSyncMsg.class;
    }
	@Override
    public String messageName()
    {
        return StateSyncMsg.class.getSimpleName();
    }
	@Override
    public Object newMessage()
    {
        return new StateSyncMsg();
    }

}
