/*
 * Holds a battle unit's numeric stats, plus an optional equipment entry and an optional position,
 * and serializes them through protostuff by acting as its own Schema. Every field is boxed, so
 * null means absent. mergeFrom fills fields from a tagged input until it reads field number 0, and
 * writeTo emits only the non-null fields, using the same numbers in ascending order. getSchema and
 * cachedSchema hand out the shared INSTANCE, which reads into and writes from the object passed to
 * it rather than itself. readExternal and writeExternal route Java serialization through that same
 * schema in length-delimited form.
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

public final class BattleUnit implements Message,Schema,Externalizable
{
    
    public static Schema getSchema()
    {
        return INSTANCE;
    }
    
    /**
     * Singleton handed out as the schema; mergeFrom and writeTo work on their argument, so using
     * it as a schema leaves its own fields null.
     */
    static final BattleUnit INSTANCE = new BattleUnit();
    
    
    /**
     * Each field stays null until mergeFrom sets it, and null is what keeps it out of writeTo's
     * output.
     */
    private Long id;
    private Integer level;
    private Integer rank;
    private EntryInfo equipment;
    private Integer hp;
    private Integer atk;
    private Integer def;
    private Integer speed;
    private Vector2 position;
    private Integer cooldown;
    private Integer range;
    
    public BattleUnit()
    {
        
    }
    
    public Long getId()
    {
        // Scalar getters turn an absent field into 0, so callers can't tell an unset value from an
        // explicit 0; for example, an unset id yields 0L through the long ternary.
        return id == null ? 0 : id;
    }
    public Integer getLevel()
    {
        return level == null ? 0 : level;
    }
    public Integer getRank()
    {
        return rank == null ? 0 : rank;
    }
//   EntryInfo
    public boolean hasEquipment()
    {
        return equipment != null;
    }
    public EntryInfo getEquipment()
    {
        // When equipment is absent, this returns a new EntryInfo that is not stored, so changes
        // made to it never reach this unit; hasEquipment tells the two cases apart.
        return equipment == null ? new EntryInfo() : equipment;
    }
    public Integer getHp()
    {
        return hp == null ? 0 : hp;
    }
    public Integer getAtk()
    {
        return atk == null ? 0 : atk;
    }
    public Integer getDef()
    {
        return def == null ? 0 : def;
    }
    public Integer getSpeed()
    {
        return speed == null ? 0 : speed;
    }
    // Vector2
    public boolean hasPosition()
    {
        return position != null;
    }
    public Vector2 getPosition()
    {
        return position == null ? new Vector2() : position;
    }
    public Integer getCooldown()
    {
        return cooldown == null ? 0 : cooldown;
    }
    public Integer getRange()
    {
        return range == null ? 0 : range;
    }
    
    // message method
    
    public Schema cachedSchema()
    {
        return INSTANCE;
    }
    
    public String getFieldName(int number)
    {
        // Field names are just the decimal field numbers: 40 maps to "40" and back, and
        // getFieldNumber throws NumberFormatException for a non-numeric name.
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
        BattleUnit message = (BattleUnit) o;
        // readFieldNumber yields 0 at the end of the message, which is this loop's only exit.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 10:
                    // uint64 and uint32 values land in a Long or Integer, and a later occurrence
                    // of the same number overwrites the earlier value.
                    message.id = input.readUInt64();
                    break;
                case 20:
                    message.level = input.readUInt32();
                    break;
                case 30:
                    message.rank = input.readUInt32();
                    break;
                case 40:
                    // Passing the current equipment lets a repeated field 40 merge into the
                    // existing object, and a null value lets the schema create a new one.
                    message.equipment = (EntryInfo) input.mergeObject(message.equipment, EntryInfo.getSchema());
                    break;
                case 70:
                    message.hp = input.readUInt32();
                    break;
                case 80:
                    message.atk = input.readUInt32();
                    break;
                case 90:
                    message.def = input.readUInt32();
                    break;
                case 100:
                    message.speed = input.readUInt32();
                    break;
                case 130:
                    message.position = (Vector2) input.mergeObject(message.position, Vector2.getSchema());
                    break;
                case 140:
                    message.cooldown = input.readUInt32();
                    break;
                case 150:
                    message.range = input.readUInt32();
                    break;
                default:
                    // Any number without a case, including the gaps such as 50, 60, 110 and 120,
                    // goes to the input's unknown-field handling, and the loop keeps reading.
                    input.handleUnknownField(number, this);
            }   
        }
    }
    
    
    public void writeTo(Output output, Object o) throws IOException
    {
        BattleUnit message = (BattleUnit) o;
        // A field is written only when non-null, so unset values are left out rather than sent as
        // 0; these numbers must match the cases in mergeFrom, and the trailing false marks the
        // field as not repeated.
        if(message.id != null)
            output.writeUInt64(10, message.id, false);
        
        if(message.level != null)
            output.writeUInt32(20, message.level, false);
        
        if(message.rank != null)
            output.writeUInt32(30, message.rank, false);
        
        if(message.equipment != null)
            output.writeObject(40, message.equipment, EntryInfo.getSchema(), false);
        
        if(message.hp != null)
            output.writeUInt32(70, message.hp, false);
        
        if(message.atk != null)
            output.writeUInt32(80, message.atk, false);
        
        if(message.def != null)
            output.writeUInt32(90, message.def, false);
        
        if(message.speed != null)
            output.writeUInt32(100, message.speed, false);
        
        if(message.position != null)
            output.writeObject(130, message.position, Vector2.getSchema(), false);
        
        if(message.cooldown != null)
            output.writeUInt32(140, message.cooldown, false);
        
        if(message.range != null)
            output.writeUInt32(150, message.range, false);
    }
    
    public String messageFullName()
    {
        return BattleUnit.class.getName();
    }
    
    public String messageName()
    {
        return BattleUnit.class.getSimpleName();
    }
    
    @Override
    public Object newMessage() {
        return new BattleUnit();
    }
    
    @Override
    public void readExternal(ObjectInput input) throws IOException {
        // Reads one length-delimited protostuff message from the Java stream and merges it into
        // this object, which serves as its own schema.
        GraphIOUtil.mergeDelimitedFrom(input, this, this);
    }
    
    @Override
    public Class typeClass() {
        return BattleUnit.class;
    }
    
    @Override
    public void writeExternal(ObjectOutput output) throws IOException {
        GraphIOUtil.writeDelimitedTo(output, this, this);
    }
}
