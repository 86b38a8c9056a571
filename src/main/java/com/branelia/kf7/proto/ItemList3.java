/*
 * Carries a count and a list of BonusEntry messages, and acts as its own protostuff schema. count
 * is field 10 as a uint32. items is field 20, written once per non-null entry, so the list becomes
 * a run of repeated nested messages. mergeFrom rebuilds the list by appending one new BonusEntry
 * for each field-20 occurrence. count is stored on its own, and neither method checks it against
 * the list size.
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

public final class ItemList3 implements Message, Schema, Externalizable
{
    public static Schema getSchema() {
        return schema;
    }
    
    static final ItemList3 schema = new ItemList3();

    private Integer count;
    private List<BonusEntry> items;
    

    public ItemList3() {}
    
    // getters and setters
    
    // count

    public ItemList3 setCount(Integer count)
    {
        // Setters return this so calls chain, e.g. new ItemList3().setCount(2).setItems(list).
        this.count = count;
        return this;
    }
    
    // items

    public ItemList3 setItems(List<BonusEntry> items)
    {
        // Stores the caller's list object itself, so later changes to that list show up in what
        // writeTo emits.
        this.items = items;
        return this;
    }
    
    public Integer getCount() {
        return count == null ? 0 : count;
    }

    public List<BonusEntry> getItems() {
        // An unset list yields a fresh empty list on each call, not stored, so adding to it leaves
        // this object unchanged.
        return items == null ? new ArrayList<BonusEntry>() : items;
    }
    

    // message method

    public Schema cachedSchema()
    {
        return schema;
    }

    public String getFieldName(int number)
    {
        return Integer.toString(number);
    }

    public int getFieldNumber(String name)
    {
        return Integer.parseInt(name);
    }

    public boolean isInitialized(Object message)
    {
        return true;
    }

    public void mergeFrom(Input input, Object message) throws IOException
    {
        ItemList3 _output = (ItemList3)message;
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
        	switch(number)
        	{
	            case 0:
	                return;
	            case 10:
	                _output.count = input.readUInt32();
	                break;
	            case 20:
	            	// Created lazily on the first field-20 entry, so a message with no entries
	            	// leaves items null.
	            	if(_output.items == null)
	                {
	            		_output.items = new ArrayList<BonusEntry>();
	                }
	            	
	                // Passing null makes every occurrence decode into a new BonusEntry, so three
	                // field-20 entries give three elements; merging into an existing list appends
	                // rather than replaces.
	                _output.items.add((BonusEntry)input.mergeObject(null, BonusEntry.getSchema()));
	                break;
	            default:
	                input.handleUnknownField(number, this);
        	}   
        }
    }


    public void writeTo(Output output, Object message) throws IOException
    {
        ItemList3 _input = (ItemList3)message;
        if(_input.count != null)
             output.writeUInt32(10, _input.count, false);
        
        if(_input.items != null) {
			for (BonusEntry item : _input.items) {
				// Null elements are skipped, so [a, null, b] encodes as two entries and reads back
				// as a two-element list.
				if (item != null) {
					// true marks field 20 as repeated.
					output.writeObject(20, item, BonusEntry.getSchema(), true);
				}
			}
		}
    }

    public String messageFullName()
    {
        return ItemList3.class.getName();
    }

    public String messageName()
    {
        return ItemList3.class.getSimpleName();
    }

    public Class<? super ItemList3> typeClass()
    {
        return ItemList3.class;
    }
    
    public Object newMessage()
    {
        return new ItemList3();
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }


    @Override
    public void readExternal(ObjectInput in) throws IOException
    {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }
    
    
}
