/*
 * Serializes one optional integer amount with protostuff, with the class acting as both message
 * and schema. writeTo emits field 10 when amount is set, and mergeFrom reads fields until the end
 * marker 0, so a write followed by a read restores the value. Java serialization goes through the
 * same pair via GraphIOUtil, using a length-delimited form.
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

public final class AmountRecord
implements Message, Schema, Externalizable
{

    /**
     * Shared schema returned by cachedSchema for every instance; in that role only its schema
     * methods run, and those read the record passed to them, not this one's field.
     */
    static final AmountRecord DEFAULT_INSTANCE = new AmountRecord();
    
    private Integer amount;
    
    public AmountRecord()
    {
        
    }
    
    // setters
    
    // amount

    public AmountRecord setAmount(Integer amount)
    {
        this.amount = amount;
        return this;
    }

    // java serialization
    
    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges a length-delimited message into this record with this as the schema; a field
        // missing from the stream keeps its current value.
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
        return new AmountRecord();
    }
    
    public Class typeClass()
    {
        return AmountRecord.class;
    }
    
    public String messageName()
    {
        return AmountRecord.class.getSimpleName();
    }
    
    public String messageFullName()
    {
        return AmountRecord.class.getName();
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
        return true;
    }
    
    public void mergeFrom(Input input, Object obj) throws IOException
    {
        final AmountRecord message = (AmountRecord) obj;
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 10:
                    // The unsigned wire value lands in a signed int, so a value of 4294967295
                    // reads back as -1; a second field 10 overwrites the first.
                    message.amount = input.readUInt32();
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, Object obj) throws IOException
    {
        final AmountRecord message = (AmountRecord) obj;
        // An unset amount writes nothing, so an empty record encodes as no fields; false marks the
        // field as not repeated.
        if(message.amount != null)
             output.writeUInt32(10, message.amount, false);
    }
      
}
