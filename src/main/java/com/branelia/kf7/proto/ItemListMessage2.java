/*
 * Encodes a repeated list of StatBlock entries at field 10 and an unsigned 32-bit count at field
 * 20, acting as its own protostuff schema. mergeFrom appends one StatBlock per field-10 entry and
 * stores the count. writeTo writes the non-null list elements and then the count if it is set. The
 * count is read from the wire and is not derived from the list, so the two can differ.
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

public final class ItemListMessage2 implements Message,Schema,Externalizable{
	static final ItemListMessage2 schema = new ItemListMessage2();
	private List items;
	private Integer count;
	/**
	 * Separates "no items were decoded" (null) from an empty list, which getItems cannot do
	 * because it returns an empty list in both cases.
	 */
	public final boolean hasItems(){
		return items != null;
	}
	public final List getItems(){
		if (items == null)
			return new ArrayList();
		else
			return items;
	}
	/**
	 * An unset count reports 0, the same as an explicit zero.
	 */
	public final Integer getCount(){
		return count == null ? Integer.valueOf(0) : count;
	}
	public final Schema cachedSchema(){
		return schema;
	}
	public final String getFieldName(int i){
		return Integer.toString(i);
	}
	public final int getFieldNumber(String str){
		return Integer.parseInt(str);
	}
	public final boolean isInitialized(Object obj){
		return true;
	}
	public final void mergeFrom(Input input,Object obj) throws IOException{
		ItemListMessage2 itemListMessage2;
		itemListMessage2 = (ItemListMessage2) obj;
		int k;
		k = input.readFieldNumber(this);
		while (true){
			switch (k){
				case 0:
					return;
				case 10:
					// The list is created only when the first field 10 arrives; later entries are
					// appended in wire order.
					if (itemListMessage2.items == null)
						itemListMessage2.items = new ArrayList();
					itemListMessage2.items.add(input.mergeObject(null,StatBlock.getSchema()));
					break;
				case 20:
					// The unsigned value is held in a signed int, so an encoded 4294967295 comes
					// back as -1.
					itemListMessage2.count = input.readUInt32();
					break;
				default:
					input.handleUnknownField(k,this);
					break;
			}
			k = input.readFieldNumber(this);
		}
	}
	public final String messageFullName(){
		return ItemListMessage2.class.getName();
	}
	public final String messageName(){
		return ItemListMessage2.class.getSimpleName();
	}
	public final Object newMessage(){
		return new ItemListMessage2();
	}
	public final void readExternal(ObjectInput objectinput) throws IOException{
		GraphIOUtil.mergeDelimitedFrom(objectinput,this,this);
	}
	public final Class typeClass(){
		return ItemListMessage2.class;
	}
	public final void writeExternal(ObjectOutput objectoutput) throws IOException{
		GraphIOUtil.writeDelimitedTo(objectoutput,this,this);
	}
	public final void writeTo(Output output,Object obj) throws IOException{
		ItemListMessage2 itemListMessage2;
		itemListMessage2 = (ItemListMessage2) obj;
		if (itemListMessage2.items != null){
			// Null elements are dropped on write, and each element is written as a repeated entry
			// under field 10.
			for (StatBlock statblock : (List<StatBlock>) itemListMessage2.items){
				if (statblock != null)
					output.writeObject(10,statblock,StatBlock.getSchema(),true);
			}
		}
		// The count is written after the items, but field order does not matter to mergeFrom,
		// which dispatches on each number as it comes.
		if (itemListMessage2.count != null)
			output.writeUInt32(20,itemListMessage2.count,false);
	}
}
