/*
 * Wraps one unsigned integer at field number 10 and serves as its own protostuff schema through
 * the shared SCHEMA instance. mergeFrom reads that field into any Ticket, and writeTo writes it
 * only when set. Java serialization reuses both methods as a length-delimited stream. getTicket
 * reports 0 when nothing was read.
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
public final class Ticket implements Message, Schema, Externalizable
{


    public static Schema getSchema()
    {
        return SCHEMA;
    }

    static final Ticket SCHEMA = new Ticket();

    private Integer ticket;

    public Ticket()
    {

    }

    // getters and setters

	      public final Integer getTicket()
	{
        // 0 is returned both for an unset field and for a ticket read as 0.
        return ticket == null ? 0 : ticket;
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
        return new Ticket();
    }

    public final Class typeClass()
    {
        return Ticket.class;
    }

    public final String messageName()
    {
        return Ticket.class.getSimpleName();
    }

    public final String messageFullName()
    {
        return Ticket.class.getName();
    }

    public final boolean isInitialized(Object message)
    {
        // Nothing is required, so every Ticket is complete.
        return true;
    }

    public final void mergeFrom(Input input, Object message) throws IOException
    {
        Ticket instance = (Ticket)message;
        // Ends when readFieldNumber returns 0. A second field 10 overwrites the first, and any
        // other number goes to unknown-field handling.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 10:
                    instance.ticket = input.readUInt32();
                    break;
					      
                default:
                    input.handleUnknownField(number, this);
            }
        }
    }


    public final void writeTo(Output output, Object message) throws IOException
    {
        Ticket instance = (Ticket)message;

			  // An unset ticket produces an empty message, which mergeFrom reads back as null.
			  if(instance.ticket != null)
            output.writeUInt32(10, instance.ticket, false);        
    }

    public final String getFieldName(int number)
    {
        return Integer.toString(number);
    }

    public final int getFieldNumber(String name)
    {
        return Integer.parseInt(name);
    }

}
