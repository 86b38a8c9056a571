/*
 * Serializes an optional session key and an optional active flag with protostuff, the class being
 * its own schema. sessionKey travels as field 10, an unsigned 64-bit value, and active as field
 * 20, a boolean; writeTo emits each only when non-null, and mergeFrom reads until field number 0.
 * Only mergeFrom assigns active in this class, so a record built with setSessionKey alone writes
 * field 10 and nothing else.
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

public final class SessionRecord
implements Message, Schema, Externalizable
{

    /**
     * Shared schema returned by cachedSchema for every SessionRecord.
     */
    static final SessionRecord DEFAULT_INSTANCE = new SessionRecord();
    
    private Boolean active;
    private Long sessionKey;
    
    public SessionRecord()
    {
        
    }
    
    // setters
    
    // sessionKey

    public SessionRecord setSessionKey(Long sessionKey)
    {
        this.sessionKey = sessionKey;
        return this;
    }

    // java serialization
    
    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges a length-delimited stream into this record; fields not in the stream keep their
        // values.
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
        return new SessionRecord();
    }
    
    public Class typeClass()
    {
        return SessionRecord.class;
    }
    
    public String messageName()
    {
        return SessionRecord.class.getSimpleName();
    }
    
    public String messageFullName()
    {
        return SessionRecord.class.getName();
    }
    
    public String getFieldName(int number)
    {
        return Integer.toString(number);
    }
    
    public int getFieldNumber(String name)
    {
        // Parses a field name as its number, so "20" gives 20, and non-numeric text throws
        // NumberFormatException.
        return Integer.parseInt(name);
    }
    
    public boolean isInitialized(Object message)
    {
        return true;
    }
    
    public void mergeFrom(Input input, Object obj) throws IOException
    {
        final SessionRecord message = (SessionRecord) obj;
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 20:
                    // Stored boxed, so null still means the flag never arrived, which differs from
                    // false.
                    message.active = input.readBool();
                    break;
                case 10:
                    // A key above 9223372036854775807 on the wire comes back as a negative Long.
                    message.sessionKey = input.readUInt64();
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, Object obj) throws IOException
    {
        final SessionRecord message = (SessionRecord) obj;
        if(message.sessionKey != null)
             output.writeUInt64(10, message.sessionKey, false);

        // Skipping null keeps an unset flag off the wire instead of writing false.
        if(message.active != null)
             output.writeBool(20, message.active, false);
    }
      
}
