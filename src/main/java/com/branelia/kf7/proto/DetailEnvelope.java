/*
 * Pairs a Header2 with a Detail and is its own protostuff schema. writeTo writes the header as tag
 * 10 and the detail as tag 20 when they are non-null, and mergeFrom reads them back in any order
 * until tag 0. The Externalizable methods use the same schema through GraphIOUtil, and
 * cachedSchema returns the shared static instance.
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

public final class DetailEnvelope
implements Message, Schema, Externalizable
{

    static final DetailEnvelope schema = new DetailEnvelope();

    private Header2 header;
    private Detail detail;

    public DetailEnvelope()
    {
        
    }

    // header

    public final Header2 getHeader()
    {
        // An absent header yields a new Header2 that is not stored, so edits to it are lost; with
        // no has-check here, callers cannot tell an absent header from an empty one.
        return header == null?new Header2():header;
    }

    // detail

    public final Detail getDetail()
    {
        return detail == null?new Detail():detail;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges into the current state, so nested messages already present are combined with what
        // the stream supplies rather than reset.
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
        return new DetailEnvelope();
    }

    public Class typeClass()
    {
        return DetailEnvelope.class;
    }

    public String messageName()
    {
        return DetailEnvelope.class.getSimpleName();
    }

    public String messageFullName()
    {
        return DetailEnvelope.class.getName();
    }

    public boolean isInitialized(Object message)
    {
        return true;
    }

    public void mergeFrom(Input input, Object message) throws IOException
    {
        DetailEnvelope myMessage = (DetailEnvelope)message;
        for(int number = input.readFieldNumber(this);; 
                number = input.readFieldNumber(this))
        {
            switch(number)
            {
                // Field number 0 signals the end of the message and ends the loop.
                case 0:
                    return;
                case 10:
                    // Passing the current header lets repeated tag 10 occurrences merge into a
                    // single Header2.
                    myMessage.header = input.mergeObject(myMessage.header, Header2.getSchema());
                    break;
                case 20:
                    myMessage.detail = input.mergeObject(myMessage.detail, Detail.getSchema());
                    break;
                default:
                    // Tags other than 10 and 20 go to the input's handler instead of stopping the
                    // read.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, Object message) throws IOException
    {
        DetailEnvelope myMessage = (DetailEnvelope) message;

        // A null field writes nothing; false marks the field as non-repeated.
        if(myMessage.header != null)
             output.writeObject(10, myMessage.header, Header2.getSchema(), false);


        if(myMessage.detail != null)
             output.writeObject(20, myMessage.detail, Detail.getSchema(), false);

    }

    public String getFieldName(int number)
    {
        // Names are the decimal tag numbers, so field 20 is named "20"; parseInt rejects any other
        // name with NumberFormatException.
        return Integer.toString(number);
    }

    public int getFieldNumber(String name)
    {
        return Integer.parseInt(name);
    }

}
