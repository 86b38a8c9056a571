/*
 * Carries two optional lists of QueryResultMessage and is its own protostuff schema. Each element
 * is written as its own repeated entry, tag 10 for items and tag 20 for entries. mergeFrom reads
 * tags until 0, appending one new element per entry and creating a list the first time its tag
 * appears. Java serialization runs through the same methods via GraphIOUtil.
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

public final class ItemBatch
implements Message, Schema, Externalizable
{

    static final ItemBatch schema = new ItemBatch();

    private List items;
    private List entries;

    public ItemBatch()
    {
        
    }

    // items

    public final boolean hasItems()
    {
        // Distinguishes a list that never appeared from an empty one, since getItems returns an
        // empty list in both cases.
        return items!=null;
    }

    public final List getItems()
    {
        // When the field is null the new ArrayList is not stored, so adding to it does not change
        // the batch.
        return items == null?new ArrayList():items;
    }

    // entries

    public final boolean hasEntries()
    {
        return entries!=null;
    }

    public final List getEntries()
    {
        return entries == null?new ArrayList():entries;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Delimited read; entries from the stream are appended to any lists already present, not
        // substituted for them.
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
        return new ItemBatch();
    }

    public Class typeClass()
    {
        return ItemBatch.class;
    }

    public String messageName()
    {
        return ItemBatch.class.getSimpleName();
    }

    public String messageFullName()
    {
        return ItemBatch.class.getName();
    }

    public boolean isInitialized(Object message)
    {
        // With no required fields, every decoded batch counts as initialized.
        return true;
    }

    public void mergeFrom(Input input, Object message) throws IOException
    {
        ItemBatch myMessage = (ItemBatch)message;
        for(int number = input.readFieldNumber(this);; 
                number = input.readFieldNumber(this))
        {
            switch(number)
            {
                // Field number 0 ends the message and the loop.
                case 0:
                    return;
                case 10:
                    // The list is created lazily on the first tag 10, so a batch with no items
                    // keeps items null and hasItems false.
                    if(myMessage.items == null)
                        myMessage.items = new ArrayList();
                    // Passing null builds a fresh element for each entry; three tag 10 entries in
                    // the stream give a list of size 3.
                    myMessage.items.add(input.mergeObject(null, QueryResultMessage.getSchema()));
                    break;
                case 20:
                    if(myMessage.entries == null)
                        myMessage.entries = new ArrayList();
                    // Tag 20 entries are decoded with the same schema as items but go to a
                    // separate list.
                    myMessage.entries.add(input.mergeObject(null, QueryResultMessage.getSchema()));
                    break;
                default:
                    // Other tags go to the input's handler instead of stopping the read.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, Object message) throws IOException
    {
        ItemBatch myMessage = (ItemBatch) message;

        if(myMessage.items != null)
        {
            // The cast means every element must be a QueryResultMessage, or iteration throws
            // ClassCastException.
            for(QueryResultMessage items : (List<QueryResultMessage>) myMessage.items)
            {
                // Null elements are skipped: a list of [a, null, b] writes two entries and reads
                // back with size 2.
                if(items != null)
                    output.writeObject(10, items, QueryResultMessage.getSchema(), true);
            }
        }

        if(myMessage.entries != null)
        {
            for(QueryResultMessage entries : (List<QueryResultMessage>) myMessage.entries)
            {
                // The true flag marks these as repeated entries under tag 20.
                if(entries != null)
                    output.writeObject(20, entries, QueryResultMessage.getSchema(), true);
            }
        }
    }

    public String getFieldName(int number)
    {
        // Names are decimal tags, so "20" maps back to 20; other text throws
        // NumberFormatException.
        return Integer.toString(number);
    }

    public int getFieldNumber(String name)
    {
        return Integer.parseInt(name);
    }

}
