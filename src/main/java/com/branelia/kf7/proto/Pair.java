/*
 * Holds two unsigned integers at field numbers 10 and 20 and is its own protostuff schema via the
 * shared SCHEMA instance. mergeFrom and writeTo apply that schema to whichever Pair they are
 * given. Java serialization goes through the same two methods as a length-delimited stream. Both
 * getters report 0 when a value was never set.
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
public final class Pair implements Message, Schema, Externalizable
{


    public static Schema getSchema()
    {
        return SCHEMA;
    }

    static final Pair SCHEMA = new Pair();

    private Integer first;
    private Integer second;

    public Pair()
    {

    }

    // getters and setters

    // optional uint32 first = 10;

    public final Integer getFirst()
    {
        return first == null ? 0 : first;
    }
    
    public final Integer getSecond()
    {
    	return second == null ? 0 : second;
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
        return new Pair();
    }

    public final Class typeClass()
    {
        return Pair.class;
    }

    public final String messageName()
    {
        return Pair.class.getSimpleName();
    }

    public final String messageFullName()
    {
        return Pair.class.getName();
    }

    public final boolean isInitialized(Object message)
    {
        // Neither field is required, so every Pair is complete.
        return true;
    }

    public final void mergeFrom(Input input, Object message) throws IOException
    {
        Pair instance = (Pair)message;
        // Ends when readFieldNumber returns 0. A second occurrence of a field replaces the first,
        // and other numbers go to unknown-field handling.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 10:
                    instance.first = input.readUInt32();
                    break;
               case 20:
                    instance.second = input.readUInt32();
                    break;
                default:
                    input.handleUnknownField(number, this);
            }
        }
    }


    public final void writeTo(Output output, Object message) throws IOException
    {
        Pair instance = (Pair)message;

        // Only set values are written, with false meaning not repeated; an unset value is simply
        // missing from the stream.
        if(instance.first != null)
            output.writeUInt32(10, instance.first, false);
        if(instance.second != null)
            output.writeUInt32(20, instance.second, false);

    }

    public final String getFieldName(int number)
    {
        // Maps a field number to its decimal text, e.g. 10 to "10", the inverse of getFieldNumber.
        return Integer.toString(number);
    }

    public final int getFieldNumber(String name)
    {
        return Integer.parseInt(name);
    }

}
