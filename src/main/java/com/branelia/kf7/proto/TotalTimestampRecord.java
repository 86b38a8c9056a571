/*
 * Serializes an optional total, timestamp and flags value through protostuff, the class acting as
 * its own schema. total is field 10 and flags field 30, both unsigned 32-bit, while timestamp is
 * field 20, unsigned 64-bit. writeTo emits the non-null ones in number order, and mergeFrom reads
 * numbers until 0, overwriting any field it sees and leaving the rest untouched. GraphIOUtil's
 * length-delimited form wraps both for Java serialization.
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

public final class TotalTimestampRecord
implements Message, Schema, Externalizable
{

    /**
     * Shared schema for every record, returned by cachedSchema.
     */
    static final TotalTimestampRecord DEFAULT_INSTANCE = new TotalTimestampRecord();
    
    private Integer flags;
    private Long timestamp;
    private Integer total;
    
    /**
     * Required public no-argument constructor for Externalizable; all three fields start null.
     */
    public TotalTimestampRecord()
    {
        
    }
    
    // setters
    
    // flags

    public TotalTimestampRecord setFlags(Integer flags)
    {
        this.flags = flags;
        return this;
    }

    // timestamp

    public TotalTimestampRecord setTimestamp(Long timestamp)
    {
        this.timestamp = timestamp;
        return this;
    }

    // total

    public TotalTimestampRecord setTotal(Integer total)
    {
        this.total = total;
        return this;
    }

    // java serialization
    
    public void readExternal(ObjectInput in) throws IOException
    {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        // Writes a length prefix and then the fields from writeTo, matching what readExternal's
        // merge expects.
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
        return new TotalTimestampRecord();
    }
    
    public Class typeClass()
    {
        return TotalTimestampRecord.class;
    }
    
    public String messageName()
    {
        return TotalTimestampRecord.class.getSimpleName();
    }
    
    public String messageFullName()
    {
        return TotalTimestampRecord.class.getName();
    }
    
    public String getFieldName(int number)
    {
        return Integer.toString(number);
    }
    
    public int getFieldNumber(String name)
    {
        // "30" parses to 30; a name that is not a decimal number throws NumberFormatException.
        return Integer.parseInt(name);
    }
    
    public boolean isInitialized(Object message)
    {
        return true;
    }
    
    public void mergeFrom(Input input, Object obj) throws IOException
    {
        final TotalTimestampRecord message = (TotalTimestampRecord) obj;
        // Loops until readFieldNumber yields 0; any other number either fills a field or goes to
        // the input.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 30:
                    message.flags = input.readUInt32();
                    break;
                case 20:
                    // A wire value above 9223372036854775807 lands in the signed Long as a
                    // negative number.
                    message.timestamp = input.readUInt64();
                    break;
                case 10:
                    message.total = input.readUInt32();
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, Object obj) throws IOException
    {
        final TotalTimestampRecord message = (TotalTimestampRecord) obj;
        // Null fields are skipped, so a record with only timestamp set encodes as field 20 alone.
        if(message.total != null)
             output.writeUInt32(10, message.total, false);

        if(message.timestamp != null)
             output.writeUInt64(20, message.timestamp, false);

        if(message.flags != null)
             output.writeUInt32(30, message.flags, false);
    }
      
}
