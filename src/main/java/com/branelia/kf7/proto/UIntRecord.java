/*
 * Wraps one optional unsigned 32-bit value in a protostuff message that is also its own schema.
 * writeTo emits field 10 when value is non-null, and mergeFrom reads field numbers until 0,
 * storing field 10 and passing others to the input. Java serialization reuses both methods in
 * GraphIOUtil's length-delimited format.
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

public final class UIntRecord
implements Message, Schema, Externalizable
{

    /**
     * The schema instance that cachedSchema returns for every UIntRecord.
     */
    static final UIntRecord DEFAULT_INSTANCE = new UIntRecord();
    
    private Integer value;
    
    public UIntRecord()
    {
        
    }
    
    // setters
    
    // value

    public UIntRecord setValue(Integer value)
    {
        this.value = value;
        return this;
    }

    // java serialization
    
    public void readExternal(ObjectInput in) throws IOException
    {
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
        // Builds an empty record, with value null, for protostuff to fill through mergeFrom.
        return new UIntRecord();
    }
    
    public Class typeClass()
    {
        return UIntRecord.class;
    }
    
    public String messageName()
    {
        return UIntRecord.class.getSimpleName();
    }
    
    public String messageFullName()
    {
        return UIntRecord.class.getName();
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
        // No field is required, so a record whose value is null still counts as complete.
        return true;
    }
    
    public void mergeFrom(Input input, Object obj) throws IOException
    {
        final UIntRecord message = (UIntRecord) obj;
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 10:
                    // Stored in a signed int, so an unsigned 4294967295 on the wire reads back as
                    // -1.
                    message.value = input.readUInt32();
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, Object obj) throws IOException
    {
        final UIntRecord message = (UIntRecord) obj;
        // A null value writes nothing at all; false marks field 10 as not repeated.
        if(message.value != null)
             output.writeUInt32(10, message.value, false);
    }
      
}
