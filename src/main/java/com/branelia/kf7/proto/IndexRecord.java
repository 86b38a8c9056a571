/*
 * Carries one optional integer index and serializes it through protostuff, the class being its own
 * schema. mergeFrom loops over incoming field numbers, storing field 10 and handing others to the
 * input until 0 ends the message, while writeTo emits field 10 only when index is non-null.
 * readExternal and writeExternal wrap the same two methods in GraphIOUtil's length-delimited
 * format for Java serialization.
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

public final class IndexRecord
implements Message, Schema, Externalizable
{

    static final IndexRecord DEFAULT_INSTANCE = new IndexRecord();
    
    private Integer index;
    
    /**
     * Externalizable needs this public no-argument constructor; Java deserialization and
     * newMessage both start from an empty record whose index is null.
     */
    public IndexRecord()
    {
        
    }
    
    // setters
    
    // index

    public IndexRecord setIndex(Integer index)
    {
        this.index = index;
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
        return new IndexRecord();
    }
    
    public Class typeClass()
    {
        return IndexRecord.class;
    }
    
    public String messageName()
    {
        return IndexRecord.class.getSimpleName();
    }
    
    public String messageFullName()
    {
        return IndexRecord.class.getName();
    }
    
    public String getFieldName(int number)
    {
        return Integer.toString(number);
    }
    
    public int getFieldNumber(String name)
    {
        // Field names are decimal field numbers, so "10" maps to 10 and a non-numeric name throws
        // NumberFormatException.
        return Integer.parseInt(name);
    }
    
    public boolean isInitialized(Object message)
    {
        return true;
    }
    
    public void mergeFrom(Input input, Object obj) throws IOException
    {
        final IndexRecord message = (IndexRecord) obj;
        // The for loop has no exit condition of its own; only the case for field number 0 leaves
        // it.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 10:
                    message.index = input.readUInt32();
                    break;
                default:
                    // An unrecognized field number is not stored in the record; the input decides
                    // how to deal with it.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, Object obj) throws IOException
    {
        final IndexRecord message = (IndexRecord) obj;
        if(message.index != null)
             output.writeUInt32(10, message.index, false);
    }
      
}
