/*
 * Holds a player's progress counters and serializes them through protostuff by acting as its own
 * Schema. The id, experience and gold travel as uint64 in Long fields, and the rest travel as
 * uint32 in Integer fields. mergeFrom reads tagged fields until field number 0, and writeTo emits
 * only the non-null fields, using the same numbers in ascending order. Getters report an absent
 * value as 0. The shared INSTANCE is the schema behind getSchema and cachedSchema, and
 * readExternal and writeExternal wrap it for Java serialization in length-delimited form.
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

public final class PlayerStats implements Message,Schema,Externalizable
{
    
    public static Schema getSchema()
    {
        return INSTANCE;
    }
    
    /**
     * Singleton used as the schema; mergeFrom and writeTo act on their argument, so its own fields
     * are left null.
     */
    static final PlayerStats INSTANCE = new PlayerStats();
    
    
    /**
     * A null field is absent: it is skipped by writeTo and read as 0 by its getter.
     */
    private Long userId;
    private Integer level;
    private Long exp;
    private Long gold;
    private Integer rank;
    private Integer score;
    private Integer wins;
    private Integer losses;
    private Integer streak;
    private Integer bonus;
    private Integer extra;
    
    public PlayerStats()
    {
        
    }
    
    public Long getUserId()
    {
        // Every getter maps null to 0, so an unset counter and a stored 0 cannot be told apart
        // here.
        return userId == null ? 0 : userId;
    }
    public Integer getLevel()
    {
        return level == null ? 0 : level;
    }
    public Long getExp()
    {
        return exp == null ? 0 : exp;
    }
    public Long getGold()
    {
        return gold == null ? 0 : gold;
    }
    public Integer getRank()
    {
        return rank == null ? 0 : rank;
    }
    public Integer getScore()
    {
        return score == null ? 0 : score;
    }
    public Integer getWins()
    {
        return wins == null ? 0 : wins;
    }
    public Integer getLosses()
    {
        return losses == null ? 0 : losses;
    }
    public Integer getStreak()
    {
        return streak == null ? 0 : streak;
    }
    public Integer getBonus()
    {
        return bonus == null ? 0 : bonus;
    }
    public Integer getExtra()
    {
        return extra == null ? 0 : extra;
    }
    
    // message method
    
    public Schema cachedSchema()
    {
        return INSTANCE;
    }
    
    public String getFieldName(int number)
    {
        // Names are the decimal field numbers, so 15 maps to "15"; getFieldNumber throws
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
        PlayerStats message = (PlayerStats) o;
        // Field number 0 marks the end of the message and is the only way out of this loop.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 10:
                    message.userId = input.readUInt64();
                    break;
                case 15:
                    // level uses number 15, between userId's 10 and exp's 20, so writeTo must also
                    // write it as 15.
                    message.level = input.readUInt32();
                    break;
                case 20:
                    message.exp = input.readUInt64();
                    break;
                case 30:
                    message.gold = input.readUInt64();
                    break;
                case 40:
                    message.rank = input.readUInt32();
                    break;
                case 50:
                    message.score = input.readUInt32();
                    break;
                case 60:
                    message.wins = input.readUInt32();
                    break;
                case 70:
                    message.losses = input.readUInt32();
                    break;
                case 80:
                    message.streak = input.readUInt32();
                    break;
                case 100:
                    message.bonus = input.readUInt32();
                    break;
                case 110:
                    message.extra = input.readUInt32();
                    break;
                default:
                    // Numbers with no case, such as 90 or 120, go to the input's unknown-field
                    // handling, and the loop goes on.
                    input.handleUnknownField(number, this);
            }   
        }
    }
    
    
    public void writeTo(Output output, Object o) throws IOException
    {
        PlayerStats message = (PlayerStats) o;
        // Only non-null fields are written, so an unset counter never appears as 0 on the wire;
        // the numbers match mergeFrom's cases, and false marks each field as not repeated.
        if(message.userId != null)
            output.writeUInt64(10, message.userId, false);
        
        if(message.level != null)
            output.writeUInt32(15, message.level, false);
        
        if(message.exp != null)
            output.writeUInt64(20, message.exp, false);
        
        if(message.gold != null)
            output.writeUInt64(30, message.gold, false);
        
        if(message.rank != null)
            output.writeUInt32(40, message.rank, false);
        
        if(message.score != null)
            output.writeUInt32(50, message.score, false);
        
        if(message.wins != null)
            output.writeUInt32(60, message.wins, false);
        
        if(message.losses != null)
            output.writeUInt32(70, message.losses, false);
        
        if(message.streak != null)
            output.writeUInt32(80, message.streak, false);
        
        if(message.bonus != null)
            output.writeUInt32(100, message.bonus, false);
        
        if(message.extra != null)
            output.writeUInt32(110, message.extra, false);
    }
    
    public String messageFullName()
    {
        return PlayerStats.class.getName();
    }
    
    public String messageName()
    {
        return PlayerStats.class.getSimpleName();
    }
    
    @Override
    public Object newMessage() {
        // Each call builds a new, empty PlayerStats with every field null.
        return new PlayerStats();
    }
    
    @Override
    public void readExternal(ObjectInput input) throws IOException {
        // Merges one length-delimited protostuff message from the Java stream into this object,
        // which is its own schema.
        GraphIOUtil.mergeDelimitedFrom(input, this, this);
    }
    
    @Override
    public Class typeClass() {
        return PlayerStats.class;
    }
    
    @Override
    public void writeExternal(ObjectOutput output) throws IOException {
        // Emits this object in the length-delimited protostuff form that readExternal reads back.
        GraphIOUtil.writeDelimitedTo(output, this, this);
    }
}
