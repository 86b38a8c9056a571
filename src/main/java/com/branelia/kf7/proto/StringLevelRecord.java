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

/**
 * Message that is also its own protostuff schema. Every field is optional: a null field is left
 * out of the encoding and stays null after decoding.
 */
public final class StringLevelRecord
implements Message, Schema, Externalizable
{

    /**
     * Shared schema returned by cachedSchema. The schema methods only touch the object passed to
     * them, so this instance's own fields are never read.
     */
    static final StringLevelRecord DEFAULT_INSTANCE = new StringLevelRecord();
    
    private Integer count;
    private String label;
    private Integer level;
    private String note;
    private Integer rank;
    private Integer score;
    
    public StringLevelRecord()
    {
        
    }
    
    // setters
    
    // count

    public StringLevelRecord setCount(Integer count)
    {
        this.count = count;
        return this;
    }

    // label

    public StringLevelRecord setLabel(String label)
    {
        this.label = label;
        return this;
    }

    // level

    public StringLevelRecord setLevel(Integer level)
    {
        this.level = level;
        return this;
    }

    // note

    public StringLevelRecord setNote(String note)
    {
        this.note = note;
        return this;
    }

    // rank

    public StringLevelRecord setRank(Integer rank)
    {
        this.rank = rank;
        return this;
    }

    // score

    public StringLevelRecord setScore(Integer score)
    {
        this.score = score;
        return this;
    }

    // java serialization
    
    public void readExternal(ObjectInput in) throws IOException
    {
        // Reads a length-prefixed message and merges it into this object. Fields missing from the
        // stream keep their current values.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }
    
    // message method
    
    public Schema cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }
    
    // schema methods
    
    public Object newMessage()
    {
        return new StringLevelRecord();
    }
    
    public Class typeClass()
    {
        return StringLevelRecord.class;
    }
    
    public String messageName()
    {
        return StringLevelRecord.class.getSimpleName();
    }
    
    public String messageFullName()
    {
        return StringLevelRecord.class.getName();
    }
    
    public String getFieldName(int number)
    {
        return Integer.toString(number);
    }
    
    public int getFieldNumber(String name)
    {
        // A name that is not a decimal number throws NumberFormatException.
        return Integer.parseInt(name);
    }
    
    public boolean isInitialized(Object message)
    {
        // No field is required, so any mix of set and null fields counts as complete.
        return true;
    }
    
    public void mergeFrom(Input input, Object obj) throws IOException
    {
        final StringLevelRecord message = (StringLevelRecord) obj;
        // Tag 0 ends the message. Tags may arrive in any order, and a repeated tag overwrites the
        // earlier value.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 20:
                    // A uint32 is held in a signed Integer, so a value above 2147483647 reads back
                    // negative; for example, 4294967295 becomes -1.
                    message.count = input.readUInt32();
                    break;
                case 30:
                    message.label = input.readString();
                    break;
                case 40:
                    message.level = input.readUInt32();
                    break;
                case 140:
                    message.note = input.readString();
                    break;
                case 50:
                    message.rank = input.readUInt32();
                    break;
                case 60:
                    message.score = input.readUInt32();
                    break;
                // Unknown tags are passed to the input's handler instead of being assigned to a
                // field.
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    /**
     * Fields are written in ascending tag order (20, 30, 40, 50, 60, 140), not declaration order,
     * so note comes last.
     */
    public void writeTo(Output output, Object obj) throws IOException
    {
        final StringLevelRecord message = (StringLevelRecord) obj;
        if(message.count != null)
             output.writeUInt32(20, message.count, false);

        if(message.label != null)
             output.writeString(30, message.label, false);

        if(message.level != null)
             output.writeUInt32(40, message.level, false);

        if(message.rank != null)
             output.writeUInt32(50, message.rank, false);

        if(message.score != null)
             output.writeUInt32(60, message.score, false);

        if(message.note != null)
             output.writeString(140, message.note, false);
    }
      
}
