/*
 * Carries an optional Header2 and a repeated list of Avatar entries, and is its own protostuff
 * schema. Here the header uses field 20 and the items use field 30, and mergeFrom and writeTo must
 * agree on those numbers. Each field-30 occurrence decoded adds one list element, and writeTo
 * emits one field-30 entry per non-null element. Java serialization wraps both methods through
 * GraphIOUtil.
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

public final class HeaderItemsMessage implements Message,Schema,Externalizable{
	static final HeaderItemsMessage schema = new HeaderItemsMessage();
	private Header2 header;
	private List items;
	public final Header2 getHeader(){
		return header == null ? new Header2() : header;
	}
	/**
	 * Returns a new empty list when none was decoded; that list is not stored, so adding to it
	 * leaves the message unchanged.
	 */
	public final List getItems(){
		if (items == null)
			return new ArrayList();
		else
			return items;
	}
	/**
	 * Counts stored elements, nulls included, and gives 0 when the list was never created.
	 */
	public final int getItemCount(){
		return items != null ? items.size() : 0;
	}
	@Override
	public final Schema cachedSchema(){
		return schema;
	}
	@Override
	public final String getFieldName(int i){
		return Integer.toString(i);
	}
	@Override
	public final int getFieldNumber(String str){
		return Integer.parseInt(str);
	}
	@Override
	public final boolean isInitialized(Object obj){
		return true;
	}
	@Override
	public final void mergeFrom(Input input,Object obj) throws IOException{
		HeaderItemsMessage headerItemsMessage;
		headerItemsMessage = (HeaderItemsMessage) obj;
		int k;
		k = input.readFieldNumber(this);
		while (true){
			switch (k){
				case 0:
					return;
				case 20:
					// Data sent under field 10 for the header would not land here and would go to
					// handleUnknownField instead.
					headerItemsMessage.header = (Header2) input.mergeObject(headerItemsMessage.header,Header2.getSchema());
					break;
				case 30:
					// The list is created lazily on the first item, so a message with no field 30
					// keeps items null.
					if (headerItemsMessage.items == null)
						headerItemsMessage.items = new ArrayList();
					// Each item is decoded into a fresh Avatar (null base), so items never merge
					// into each other; three field-30 entries give a list of size 3.
					headerItemsMessage.items.add(input.mergeObject(null,Avatar.getSchema()));
					break;
				default:
					input.handleUnknownField(k,this);
					break;
			}
			k = input.readFieldNumber(this);
		}
	}
	@Override
	public final String messageFullName(){
		return HeaderItemsMessage.class.getName();
	}
	@Override
	public final String messageName(){
		return HeaderItemsMessage.class.getSimpleName();
	}
	@Override
	public final Object newMessage(){
		return new HeaderItemsMessage();
	}
	public final void readExternal(ObjectInput objectinput) throws IOException{
		GraphIOUtil.mergeDelimitedFrom(objectinput,this,this);
	}
	@Override
	public final Class typeClass(){
		return HeaderItemsMessage.class;
	}
	public final void writeExternal(ObjectOutput objectoutput) throws IOException{
		GraphIOUtil.writeDelimitedTo(objectoutput,this,this);
	}
	@Override
	public final void writeTo(Output output,Object obj) throws IOException{
		HeaderItemsMessage headerItemsMessage;
		headerItemsMessage = (HeaderItemsMessage) obj;
		if (headerItemsMessage.header != null)
			output.writeObject(20,headerItemsMessage.header,Header2.getSchema(),false);
		if (headerItemsMessage.items != null){
			for (Avatar avatar : (List<Avatar>) headerItemsMessage.items){
				// Null elements are skipped, so a list [a, null, b] is encoded as two entries and
				// reads back with size 2.
				if (avatar != null)
					output.writeObject(30,avatar,Avatar.getSchema(),true);
			}
		}
	}
}
