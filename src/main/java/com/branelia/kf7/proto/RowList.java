/*
 * Carries one optional list of PlayerStats rows and is its own protostuff schema. Each non-null
 * row is written as a repeated tag 10 entry, and mergeFrom reads tags until 0, appending a new
 * PlayerStats for each tag 10 entry. Java serialization uses the same methods through GraphIOUtil.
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
import java.util.ArrayList;
import java.util.List;

public final class RowList
implements Message, Schema, Externalizable
{

    static final RowList schema = new RowList();

    private List rows;

    public RowList()
    {
        
    }

    // rows

    public final List getRows()
    {
        // If rows is null, the returned ArrayList is not stored, so adding to it leaves the
        // message unchanged.
        return rows == null?new ArrayList():rows;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Delimited read; decoded rows are appended after any rows already present.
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
        return new RowList();
    }

    public Class typeClass()
    {
        return RowList.class;
    }

    public String messageName()
    {
        return RowList.class.getSimpleName();
    }

    public String messageFullName()
    {
        return RowList.class.getName();
    }

    public boolean isInitialized(Object message)
    {
        // No field is required, so every decoded row list counts as complete.
        return true;
    }

    public void mergeFrom(Input input, Object message) throws IOException
    {
        RowList myMessage = (RowList)message;
        for(int number = input.readFieldNumber(this);; 
                number = input.readFieldNumber(this))
        {
            switch(number)
            {
                // Field number 0 ends the message.
                case 0:
                    return;
                case 10:
                    // The list is created only when the first row arrives, so an empty message
                    // keeps rows null.
                    if(myMessage.rows == null)
                        myMessage.rows = new ArrayList();
                    // Each entry is decoded from null into its own PlayerStats; four tag 10
                    // entries give four rows in stream order.
                    myMessage.rows.add(input.mergeObject(null, PlayerStats.getSchema()));
                    break;
                default:
                    // Any tag other than 10 goes to the input's handler.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, Object message) throws IOException
    {
        RowList myMessage = (RowList) message;

        if(myMessage.rows != null)
        {
            // Every element must be a PlayerStats, or the cast fails with ClassCastException
            // during iteration.
            for(PlayerStats rows : (List<PlayerStats>) myMessage.rows)
            {
                // Null rows are skipped, so the count read back can be smaller than the list's
                // size before writing.
                if(rows != null)
                    output.writeObject(10, rows, PlayerStats.getSchema(), true);
            }
        }
    }

    public String getFieldName(int number)
    {
        // A field's name is its decimal tag; parseInt throws NumberFormatException for any name
        // that is not a number.
        return Integer.toString(number);
    }

    public int getFieldNumber(String name)
    {
        return Integer.parseInt(name);
    }

}
