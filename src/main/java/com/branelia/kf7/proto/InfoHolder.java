/*
 * Wraps a single optional PlayerInfo and is its own protostuff schema. writeTo writes the info as
 * tag 10 when it is set, and mergeFrom reads tags until 0, merging tag 10 into any info already
 * held. Java serialization goes through the same schema via GraphIOUtil.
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

public final class InfoHolder
implements Message, Schema, Externalizable
{

    static final InfoHolder schema = new InfoHolder();

    private PlayerInfo info;

    public InfoHolder()
    {
        
    }

    // info

    public final PlayerInfo getInfo()
    {
        // An absent info returns a new PlayerInfo that is not stored, so edits to it never reach
        // this holder; callers cannot tell absent from empty here.
        return info == null?new PlayerInfo():info;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Reads a length-prefixed message from the Java stream and merges it into this instance.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema cachedSchema()
    {
        return schema;
    }

    // schema methods

    public Object newMessage()
    {
        return new InfoHolder();
    }

    public Class typeClass()
    {
        return InfoHolder.class;
    }

    public String messageName()
    {
        return InfoHolder.class.getSimpleName();
    }

    public String messageFullName()
    {
        return InfoHolder.class.getName();
    }

    public boolean isInitialized(Object message)
    {
        // No field is required, so any decoded holder counts as complete.
        return true;
    }

    public void mergeFrom(Input input, Object message) throws IOException
    {
        InfoHolder myMessage = (InfoHolder)message;
        for(int number = input.readFieldNumber(this);; 
                number = input.readFieldNumber(this))
        {
            switch(number)
            {
                // Tag 0 marks the end of the message.
                case 0:
                    return;
                case 10:
                    // Passing the current info merges repeated tag 10 entries into one PlayerInfo.
                    myMessage.info = input.mergeObject(myMessage.info, PlayerInfo.getSchema());
                    break;
                default:
                    // Any tag other than 10 goes to the input's handler.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, Object message) throws IOException
    {
        InfoHolder myMessage = (InfoHolder) message;

        // When info is null nothing is written, giving an empty message.
        if(myMessage.info != null)
             output.writeObject(10, myMessage.info, PlayerInfo.getSchema(), false);

    }

    public String getFieldName(int number)
    {
        // Field names are the decimal tag, so 10 becomes "10"; getFieldNumber throws
        // NumberFormatException for anything non-numeric.
        return Integer.toString(number);
    }

    public int getFieldNumber(String name)
    {
        return Integer.parseInt(name);
    }

}
