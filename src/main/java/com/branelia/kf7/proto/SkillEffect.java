/*
 * Describes a skill effect with uint64 time values in Long fields, several uint32 counters, and
 * two optional Vector2 points, target and origin. It serializes itself through protostuff as its
 * own Schema. mergeFrom reads tagged fields until field number 0 and merges nested points into any
 * existing ones. writeTo emits only the non-null fields, using the same numbers in ascending
 * order. Getters return 0 for absent numbers and a new, unstored Vector2 for absent points. The
 * shared INSTANCE serves as the schema, and readExternal and writeExternal carry the data over
 * Java serialization in length-delimited form.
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

public final class SkillEffect implements Message,Schema,Externalizable
{
    
    public static Schema getSchema()
    {
        return INSTANCE;
    }
    
    /**
     * Singleton returned as the schema; mergeFrom and writeTo act on their argument, so its own
     * fields remain null.
     */
    static final SkillEffect INSTANCE = new SkillEffect();
    
    
    /**
     * time, startTime and endTime are Long and travel as uint64; the other numbers are Integer and
     * travel as uint32.
     */
    private Long time;
    private Integer count;
    private Integer minLevel;
    private Integer maxLevel;
    private Integer cost;
    private Integer duration;
    private Long startTime;
    private Long endTime;
    private Integer priority;
    private Integer slot;
    private Integer flags;
    private Vector2 target;
    private Vector2 origin;
    
    public SkillEffect()
    {
        
    }
    
    public Long getTime()
    {
        // Numeric getters give 0 for an absent field, so an unset time and a stored 0 look alike.
        return time == null ? 0 : time;
    }
    public Integer getCount()
    {
        return count == null ? 0 : count;
    }
    public Integer getMinLevel()
    {
        return minLevel == null ? 0 : minLevel;
    }
    public Integer getMaxLevel()
    {
        return maxLevel == null ? 0 : maxLevel;
    }
    public Integer getCost()
    {
        return cost == null ? 0 : cost;
    }
    public Integer getDuration()
    {
        return duration == null ? 0 : duration;
    }
    public Long getEndTime()
    {
        return endTime == null ? 0 : endTime;
    }
    public Integer getSlot()
    {
        return slot == null ? 0 : slot;
    }
    public Integer getFlags()
    {
        return flags == null ? 0 : flags;
    }
    // Vector2
    public boolean hasTarget()
    {
        return target != null;
    }
    public Vector2 getTarget()
    {
        // An absent target yields a new Vector2 that is not stored, so edits to it are lost;
        // hasTarget distinguishes the two cases.
        return target == null ? new Vector2() : target;
    }
    // Vector2
    public boolean hasOrigin()
    {
        return origin != null;
    }
    public Vector2 getOrigin()
    {
        // The same holds for origin: the default point is new on each call and is never kept.
        return origin == null ? new Vector2() : origin;
    }
    
    // message method
    
    public Schema cachedSchema()
    {
        return INSTANCE;
    }
    
    public String getFieldName(int number)
    {
        // Names are the decimal field numbers, e.g. 220 becomes "220"; getFieldNumber throws
        // NumberFormatException for a non-numeric name.
        return Integer.toString(number);
    }
    
    public int getFieldNumber(String name)
    {
        return Integer.parseInt(name);
    }
    
    public boolean isInitialized(Object message)
    {
        // No field is required, so every message counts as initialized.
        return true;
    }
    
    @SuppressWarnings("unchecked")
    public void mergeFrom(Input input, Object o) throws IOException
    {
        SkillEffect message = (SkillEffect) o;
        // Field number 0 ends the message and is the only exit from this loop.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 10:
                    message.time = input.readUInt64();
                    break;
                case 20:
                    message.count = input.readUInt32();
                    break;
                case 30:
                    message.minLevel = input.readUInt32();
                    break;
                case 40:
                    message.maxLevel = input.readUInt32();
                    break;
                case 50:
                    message.cost = input.readUInt32();
                    break;
                case 60:
                    message.duration = input.readUInt32();
                    break;
                case 70:
                    message.startTime = input.readUInt64();
                    break;
                case 80:
                    message.endTime = input.readUInt64();
                    break;
                case 90:
                    message.priority = input.readUInt32();
                    break;
                // Numbers jump from 90 to 200 here, so anything from 100 to 190 goes to the
                // default branch.
                case 200:
                    message.slot = input.readUInt32();
                    break;
                case 210:
                    message.flags = input.readUInt32();
                    break;
                case 220:
                    // Passing the current target merges a repeated field 220 into the existing
                    // point; a null target lets the Vector2 schema create one.
                    message.target = (Vector2) input.mergeObject(message.target, Vector2.getSchema());
                    break;
                case 230:
                    message.origin = (Vector2) input.mergeObject(message.origin, Vector2.getSchema());
                    break;
                default:
                    // Unknown numbers go to the input's unknown-field handling, and the loop keeps
                    // reading.
                    input.handleUnknownField(number, this);
            }   
        }
    }
    
    
    public void writeTo(Output output, Object o) throws IOException
    {
        SkillEffect message = (SkillEffect) o;
        // Each field is written only when non-null, so an absent value is omitted, not sent as 0;
        // numbers must match mergeFrom's cases, and false marks each field as not repeated.
        if(message.time != null)
            output.writeUInt64(10, message.time, false);
        
        if(message.count != null)
            output.writeUInt32(20, message.count, false);
        
        if(message.minLevel != null)
            output.writeUInt32(30, message.minLevel, false);
        
        if(message.maxLevel != null)
            output.writeUInt32(40, message.maxLevel, false);
        
        if(message.cost != null)
            output.writeUInt32(50, message.cost, false);
        
        if(message.duration != null)
            output.writeUInt32(60, message.duration, false);
        
        if(message.startTime != null)
            output.writeUInt64(70, message.startTime, false);
        
        if(message.endTime != null)
            output.writeUInt64(80, message.endTime, false);
        
        if(message.priority != null)
            output.writeUInt32(90, message.priority, false);
        
        if(message.slot != null)
            output.writeUInt32(200, message.slot, false);
        
        if(message.flags != null)
            output.writeUInt32(210, message.flags, false);
        
        // Nested points go through writeObject with the Vector2 schema, mirroring mergeObject on
        // the read side.
        if(message.target != null)
            output.writeObject(220, message.target, Vector2.getSchema(), false);
        
        if(message.origin != null)
            output.writeObject(230, message.origin, Vector2.getSchema(), false);
    }
    
    public String messageFullName()
    {
        return SkillEffect.class.getName();
    }
    
    public String messageName()
    {
        return SkillEffect.class.getSimpleName();
    }
    
    @Override
    public Object newMessage() {
        // Each call builds a new, empty SkillEffect with every field null.
        return new SkillEffect();
    }
    
    @Override
    public void readExternal(ObjectInput input) throws IOException {
        // Merges one length-delimited protostuff message from the Java stream into this object,
        // which acts as its own schema.
        GraphIOUtil.mergeDelimitedFrom(input, this, this);
    }
    
    @Override
    public Class typeClass() {
        return SkillEffect.class;
    }
    
    @Override
    public void writeExternal(ObjectOutput output) throws IOException {
        GraphIOUtil.writeDelimitedTo(output, this, this);
    }
}
