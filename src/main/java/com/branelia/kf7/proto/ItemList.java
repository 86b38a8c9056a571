/*
 * Carries one optional list of TaskInfo and is its own protostuff schema. writeTo emits each
 * non-null element as a repeated tag 10 entry, and mergeFrom reads tags until 0, appending one new
 * TaskInfo per tag 10 entry. Java serialization goes through the same schema via GraphIOUtil.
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

public final class ItemList
implements Message, Schema, Externalizable
{

    static final ItemList schema = new ItemList();

    private List items;

    public ItemList()
    {
        
    }

    // items

    public final List getItems()
    {
        // A null list yields a new ArrayList that is not stored, so adding to it does not affect
        // this message; absence and emptiness look the same here.
        return items == null?new ArrayList():items;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Delimited read that appends to any items already held.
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
        return new ItemList();
    }

    public Class typeClass()
    {
        return ItemList.class;
    }

    public String messageName()
    {
        return ItemList.class.getSimpleName();
    }

    public String messageFullName()
    {
        return ItemList.class.getName();
    }

    public boolean isInitialized(Object message)
    {
        // No required fields, so every decoded list counts as complete.
        return true;
    }

    public void mergeFrom(Input input, Object message) throws IOException
    {
        ItemList myMessage = (ItemList)message;
        for(int number = input.readFieldNumber(this);; 
                number = input.readFieldNumber(this))
        {
            switch(number)
            {
                // Tag 0 marks the end of the message.
                case 0:
                    return;
                case 10:
                    // The list is created on the first tag 10, so a message with no items leaves
                    // the field null.
                    if(myMessage.items == null)
                        myMessage.items = new ArrayList();
                    // Passing null decodes each entry as a new TaskInfo; two tag 10 entries give
                    // two elements.
                    myMessage.items.add(input.mergeObject(null, TaskInfo.getSchema()));
                    break;
                default:
                    // Unrecognised tags are passed to the input's handler.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, Object message) throws IOException
    {
        ItemList myMessage = (ItemList) message;

        if(myMessage.items != null)
        {
            // The cast needs every element to be a TaskInfo, or iteration throws
            // ClassCastException.
            for(TaskInfo items : (List<TaskInfo>) myMessage.items)
            {
                // Null elements are left out, so a list of [t, null] writes one entry and reads
                // back with size 1.
                if(items != null)
                    output.writeObject(10, items, TaskInfo.getSchema(), true);
            }
        }
    }

    public String getFieldName(int number)
    {
        // Field names are decimal tags, so 10 becomes "10"; getFieldNumber throws
        // NumberFormatException for other text.
        return Integer.toString(number);
    }

    public int getFieldNumber(String name)
    {
        return Integer.parseInt(name);
    }

}
