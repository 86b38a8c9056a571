/*
 * Pairs a Header2 with a Settings2 body and is its own protostuff schema. writeTo emits the header
 * as tag 10 and the body as tag 20 only when they are set, and mergeFrom reads them back in any
 * order until tag 0. Java serialization runs through the same pair of methods via GraphIOUtil,
 * using the static schema instance.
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

public final class Envelope
implements Message, Schema, Externalizable
{

    static final Envelope schema = new Envelope();

    private Header2 header;
    private Settings2 body;

    public Envelope()
    {
        
    }

    // header

    public final Header2 getHeader()
    {
        // A missing header returns an unstored new Header2, so changes to it do not reach the
        // message.
        return header == null?new Header2():header;
    }

    // body

    public final Settings2 getBody()
    {
        return body == null?new Settings2():body;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Delimited read: the stream carries a length before the message, and the decoded fields
        // merge into this instance.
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
        return new Envelope();
    }

    public Class typeClass()
    {
        return Envelope.class;
    }

    public String messageName()
    {
        return Envelope.class.getSimpleName();
    }

    public String messageFullName()
    {
        return Envelope.class.getName();
    }

    public boolean isInitialized(Object message)
    {
        // With no required fields, every decoded envelope counts as initialized.
        return true;
    }

    public void mergeFrom(Input input, Object message) throws IOException
    {
        Envelope myMessage = (Envelope)message;
        for(int number = input.readFieldNumber(this);; 
                number = input.readFieldNumber(this))
        {
            switch(number)
            {
                // Tag 0 is the end marker and the only way out of the loop.
                case 0:
                    return;
                case 10:
                    myMessage.header = input.mergeObject(myMessage.header, Header2.getSchema());
                    break;
                case 20:
                    // Merging into the existing body means two tag 20 entries combine into one
                    // Settings2 instead of the later one replacing the earlier.
                    myMessage.body = input.mergeObject(myMessage.body, Settings2.getSchema());
                    break;
                default:
                    // Any other tag goes to the input's handler and the loop continues.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, Object message) throws IOException
    {
        Envelope myMessage = (Envelope) message;

        // Unset fields produce no bytes, so an empty Envelope serializes to an empty message body.
        if(myMessage.header != null)
             output.writeObject(10, myMessage.header, Header2.getSchema(), false);


        if(myMessage.body != null)
             output.writeObject(20, myMessage.body, Settings2.getSchema(), false);

    }

    public String getFieldName(int number)
    {
        return Integer.toString(number);
    }

    public int getFieldNumber(String name)
    {
        // Expects a decimal tag such as "10"; any other text throws NumberFormatException.
        return Integer.parseInt(name);
    }

}
