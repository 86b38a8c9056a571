/*
 * Holds nine optional integer stats and acts as its own protostuff schema, so one class both
 * carries the values and encodes them. writeTo emits each non-null field as a uint32 under a tag
 * that is a multiple of ten, from 10 to 90. mergeFrom reads those tags back into a target instance
 * until field number 0 ends the message. writeExternal and readExternal pass the same schema
 * through GraphIOUtil in length-delimited form, and the static instance returned by getSchema and
 * cachedSchema reads and writes the message passed to it, not its own fields.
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

public final class CombatStats implements Message, Schema, Externalizable
{
    public static Schema getSchema() {
        return schema;
    }
    
    /**
     * Created once at class load; because every Schema method takes the message as a parameter,
     * this single instance can encode or decode any CombatStats.
     */
    static final CombatStats schema = new CombatStats();

    /**
     * Each field stays null until set by mergeFrom; null means absent, so writeTo omits it, while
     * the getters report 0 instead.
     */
    private Integer strength;
    private Integer agility;
    private Integer intellect;
    private Integer stamina;
    private Integer luck;
    private Integer armor;
    private Integer speed;
    private Integer critRate;
    private Integer dodge;
    

    public CombatStats() {}
    
    // getters and setters
    
    // strength

    public Integer getStrength() {
        return strength == null ? 0 : strength;
    }

    // agility

    public Integer getAgility() {
        return agility == null ? 0 : agility;
    }

    // intellect

    public Integer getIntellect() {
        return intellect == null ? 0 : intellect;
    }

    // armor

    public Integer getArmor() {
        return armor == null ? 0 : armor;
    }
    

    // message method

    public Schema cachedSchema()
    {
        return schema;
    }

    public String getFieldName(int number)
    {
        // Names are just the decimal field numbers, e.g. 30 becomes "30", so formats that key
        // fields by name see numbers.
        return Integer.toString(number);
    }

    public int getFieldNumber(String name)
    {
        // Inverse of getFieldName: "30" gives 30, and a non-numeric name throws
        // NumberFormatException.
        return Integer.parseInt(name);
    }

    public boolean isInitialized(Object message)
    {
        // No field is required, so any partly filled message counts as complete.
        return true;
    }

    public void mergeFrom(Input input, Object message) throws IOException
    {
        CombatStats _output = (CombatStats)message;
        // Merges rather than replaces: fields missing from the input keep their prior value, and
        // if a tag repeats, the last value wins. readFieldNumber returns 0 at the end of the
        // message, which exits through case 0.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
        	switch(number)
        	{
	            case 0:
	                return;
	            case 10:
	                // uint32 values land in a Java int, so a wire value above 2147483647 comes out
	                // negative.
	                _output.strength = input.readUInt32();
	                break;
	            case 20:
	                _output.agility = input.readUInt32();
	                break;
	            case 30:
	                _output.intellect = input.readUInt32();
	                break;
	            case 40:
	                _output.stamina = input.readUInt32();
	                break;
	            case 50:
	                _output.luck = input.readUInt32();
	                break;
	            case 60:
	                _output.armor = input.readUInt32();
	                break;
	            case 70:
	                _output.speed = input.readUInt32();
	                break;
	            case 80:
	                _output.critRate = input.readUInt32();
	                break;
	            case 90:
	                _output.dodge = input.readUInt32();
	                break;
	            default:
	                // Unknown numbers such as 15 go to handleUnknownField, so the loop continues
	                // past fields this schema does not define.
	                input.handleUnknownField(number, this);
        	}   
        }
    }


    public void writeTo(Output output, Object message) throws IOException
    {
        CombatStats _input = (CombatStats)message;
        // Only null is skipped, so a field explicitly set to 0 is still written; false marks each
        // field as non-repeated.
        if(_input.strength != null)
             output.writeUInt32(10, _input.strength, false);

        if(_input.agility != null)
             output.writeUInt32(20, _input.agility, false);

        if(_input.intellect != null)
             output.writeUInt32(30, _input.intellect, false);

        if(_input.stamina != null)
             output.writeUInt32(40, _input.stamina, false);

        if(_input.luck != null)
             output.writeUInt32(50, _input.luck, false);

        if(_input.armor != null)
             output.writeUInt32(60, _input.armor, false);

        if(_input.speed != null)
             output.writeUInt32(70, _input.speed, false);

        if(_input.critRate != null)
             output.writeUInt32(80, _input.critRate, false);

        if(_input.dodge != null)
             output.writeUInt32(90, _input.dodge, false);
    }

    public String messageFullName()
    {
        return CombatStats.class.getName();
    }

    public String messageName()
    {
        return CombatStats.class.getSimpleName();
    }

    public Class<? super CombatStats> typeClass()
    {
        return CombatStats.class;
    }
    
    public Object newMessage()
    {
        return new CombatStats();
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        // Uses this object as both message and schema, with a length prefix so readExternal knows
        // where the data ends.
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }


    @Override
    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges into this instance, which Java deserialization of an Externalizable creates
        // through the public no-arg constructor before calling this.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }
    
    
}
