/*
 * Holds a quota, a used count and an expiry, all optional, and serializes them with protostuff,
 * the class serving as its own schema. writeTo emits each non-null value under field 10, 20 or 30,
 * in that number order, and mergeFrom reads them back in whatever order they arrive, stopping at
 * field 0. Because reading merges, a field absent from the input leaves the record's existing
 * value alone. Java serialization reuses both methods through GraphIOUtil.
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

public final class QuotaUsageRecord
implements Message, Schema, Externalizable
{

    /**
     * Single schema instance shared by all records through cachedSchema.
     */
    static final QuotaUsageRecord DEFAULT_INSTANCE = new QuotaUsageRecord();
    
    private Integer quota;
    /**
     * Wire field 30, read and written as an unsigned 64-bit value; null means unset.
     */
    private Long expiry;
    private Integer used;
    
    public QuotaUsageRecord()
    {
        
    }
    
    // setters
    
    // quota

    public QuotaUsageRecord setQuota(Integer quota)
    {
        this.quota = quota;
        return this;
    }

    // expiry

    public QuotaUsageRecord setExpiry(Long expiry)
    {
        this.expiry = expiry;
        return this;
    }

    // used

    public QuotaUsageRecord setUsed(Integer used)
    {
        this.used = used;
        return this;
    }

    // java serialization
    
    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges a length-delimited stream into this record, using this record as the schema.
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
        return new QuotaUsageRecord();
    }
    
    public Class typeClass()
    {
        return QuotaUsageRecord.class;
    }
    
    public String messageName()
    {
        return QuotaUsageRecord.class.getSimpleName();
    }
    
    public String messageFullName()
    {
        return QuotaUsageRecord.class.getName();
    }
    
    public String getFieldName(int number)
    {
        return Integer.toString(number);
    }
    
    public int getFieldNumber(String name)
    {
        return Integer.parseInt(name);
    }
    
    public boolean isInitialized(Object message)
    {
        // No field is required, so a record with all three fields null counts as initialized.
        return true;
    }
    
    public void mergeFrom(Input input, Object obj) throws IOException
    {
        final QuotaUsageRecord message = (QuotaUsageRecord) obj;
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 10:
                    message.quota = input.readUInt32();
                    break;
                case 30:
                    // An unsigned 64-bit value above 9223372036854775807 fits the signed Long only
                    // as a negative number.
                    message.expiry = input.readUInt64();
                    break;
                case 20:
                    message.used = input.readUInt32();
                    break;
                default:
                    // Unknown field numbers are left to the input and are not stored in the
                    // record.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, Object obj) throws IOException
    {
        final QuotaUsageRecord message = (QuotaUsageRecord) obj;
        // Each field is written only when non-null, and false marks it as not repeated; a record
        // with only used set encodes as field 20 alone.
        if(message.quota != null)
             output.writeUInt32(10, message.quota, false);

        if(message.used != null)
             output.writeUInt32(20, message.used, false);

        if(message.expiry != null)
             output.writeUInt64(30, message.expiry, false);
    }
      
}
