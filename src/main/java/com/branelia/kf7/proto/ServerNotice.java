/*
 * Carries a server notice (a numeric code, a text message, and type, index, count and timeout
 * numbers) and serializes it through protostuff by acting as its own Schema. mergeFrom reads
 * tagged fields until field number 0, and writeTo writes back only the non-null fields under the
 * same numbers. Getters give 0 or "" for absent values. getSchema and cachedSchema return the
 * shared INSTANCE, and readExternal and writeExternal carry the same data over Java serialization
 * in length-delimited form.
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

public final class ServerNotice implements Message,Schema,Externalizable
{
    
    public static Schema getSchema()
    {
        return INSTANCE;
    }
    
    /**
     * Singleton used as the schema; it works on the object passed in, so its own fields stay null.
     */
    static final ServerNotice INSTANCE = new ServerNotice();
    
    
    private Integer code;
    /**
     * This field is what message.message refers to in mergeFrom and writeTo, where message is the
     * local cast of the argument.
     */
    private String message;
    private Integer type;
    private Integer index;
    private Integer count;
    private Integer timeout;
    
    public ServerNotice()
    {
        
    }
    
    public Integer getCode()
    {
        return code == null ? 0 : code;
    }
    public String getMessage()
    {
        // An absent text reads as "", so callers can't tell it from an empty message.
        return message == null ? "" : message;
    }
    public Integer getType()
    {
        return type == null ? 0 : type;
    }
    public Integer getIndex()
    {
        return index == null ? 0 : index;
    }
    public Integer getCount()
    {
        return count == null ? 0 : count;
    }
    public Integer getTimeout()
    {
        return timeout == null ? 0 : timeout;
    }
    
    // message method
    
    public Schema cachedSchema()
    {
        return INSTANCE;
    }
    
    public String getFieldName(int number)
    {
        // Names are the field numbers in decimal, for example 110 becomes "110"; getFieldNumber
        // throws NumberFormatException for other strings.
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
        ServerNotice message = (ServerNotice) o;
        // readFieldNumber returns 0 at the end of the message, the loop's only exit.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 10:
                    message.code = input.readUInt32();
                    break;
                case 20:
                    message.message = input.readString();
                    break;
                case 30:
                    message.type = input.readUInt32();
                    break;
                case 40:
                    message.index = input.readUInt32();
                    break;
                case 50:
                    message.count = input.readUInt32();
                    break;
                case 110:
                    // timeout takes number 110 right after count's 50, so any number from 60 to
                    // 100 falls to the default branch.
                    message.timeout = input.readUInt32();
                    break;
                default:
                    // Unmatched numbers go to the input's unknown-field handling, and reading
                    // continues.
                    input.handleUnknownField(number, this);
            }   
        }
    }
    
    
    public void writeTo(Output output, Object o) throws IOException
    {
        ServerNotice message = (ServerNotice) o;
        // A field is written only when non-null; the numbers must stay equal to mergeFrom's cases,
        // and false marks each field as not repeated.
        if(message.code != null)
            output.writeUInt32(10, message.code, false);
        
        if(message.message != null)
            output.writeString(20, message.message, false);
        
        if(message.type != null)
            output.writeUInt32(30, message.type, false);
        
        if(message.index != null)
            output.writeUInt32(40, message.index, false);
        
        if(message.count != null)
            output.writeUInt32(50, message.count, false);
        
        if(message.timeout != null)
            output.writeUInt32(110, message.timeout, false);
    }
    
    public String messageFullName()
    {
        return ServerNotice.class.getName();
    }
    
    public String messageName()
    {
        return ServerNotice.class.getSimpleName();
    }
    
    @Override
    public Object newMessage() {
        return new ServerNotice();
    }
    
    @Override
    public void readExternal(ObjectInput input) throws IOException {
        // Merges one length-delimited protostuff message from the Java stream into this object,
        // which is its own schema.
        GraphIOUtil.mergeDelimitedFrom(input, this, this);
    }
    
    @Override
    public Class typeClass() {
        return ServerNotice.class;
    }
    
    @Override
    public void writeExternal(ObjectOutput output) throws IOException {
        GraphIOUtil.writeDelimitedTo(output, this, this);
    }
}
