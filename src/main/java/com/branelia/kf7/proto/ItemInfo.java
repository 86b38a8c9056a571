/*
 * Carries a three-field message and acts as its own protostuff schema through the shared SCHEMA
 * instance. The fields are two unsigned integers at numbers 10 and 20 and a string at 30.
 * mergeFrom and writeTo move these fields between a tagged stream and any ItemInfo passed in, and
 * Java serialization reuses both methods as a length-delimited stream. Getters report 0 or an
 * empty string for fields that were never set.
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

@SuppressWarnings("unused")
public final class ItemInfo implements Message, Schema, Externalizable
{


    public static Schema getSchema()
    {
        return SCHEMA;
    }

    static final ItemInfo SCHEMA = new ItemInfo();

    private Integer code;
    private Integer total;
    private String message;

    public ItemInfo()
    {

    }

    // getters and setters

    // optional uint32 code = 10;

    public final Integer getCode()
    {
        return code == null ? 0 : code;
    }
    
    public final Integer getTotal()
    {
    	return total == null ? 0 : total;
    }

    public final String getMessage()
    {
        return message == null ? "" : message;
    }

    // java serialization

    public final void readExternal(ObjectInput in) throws IOException
    {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public final void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public final Schema cachedSchema()
    {
        return SCHEMA;
    }

    // schema methods

    public final Object newMessage()
    {
        return new ItemInfo();
    }

    public final Class typeClass()
    {
        return ItemInfo.class;
    }

    public final String messageName()
    {
        return ItemInfo.class.getSimpleName();
    }

    public final String messageFullName()
    {
        return ItemInfo.class.getName();
    }

    public final boolean isInitialized(Object message)
    {
        // No field is required, so every message counts as complete.
        return true;
    }

    public final void mergeFrom(Input input, Object message) throws IOException
    {
        ItemInfo instance = (ItemInfo)message;
        // Loops until readFieldNumber reports 0 at the end of the message. A repeated field
        // overwrites its earlier value, and unknown numbers go to the input's unknown-field
        // handling.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 10:
                    instance.code = input.readUInt32();
                    break;
               case 20:
                    instance.total = input.readUInt32();
                    break;
               case 30:
                    instance.message = input.readString();
                   break;
          
                default:
                    input.handleUnknownField(number, this);
            }
        }
    }


    public final void writeTo(Output output, Object message) throws IOException
    {
        ItemInfo instance = (ItemInfo)message;

        // Null fields are left out of the output, so they read back as null and the getters still
        // report 0 or "".
        if(instance.code != null)
            output.writeUInt32(10, instance.code, false);
        if(instance.total != null)
            output.writeUInt32(20, instance.total, false);
        if(instance.message != null)
            output.writeString(30, instance.message, false);
     
    }

    public final String getFieldName(int number)
    {
        return Integer.toString(number);
    }

    public final int getFieldNumber(String name)
    {
        // Names are decimal field numbers; a non-numeric name makes parseInt throw
        // NumberFormatException.
        return Integer.parseInt(name);
    }

}
