/*
 * Holds a player profile message and acts as its own protostuff schema: the shared SCHEMA instance
 * reads fields into, and writes them out of, whatever GameProfile is passed to it. mergeFrom fills
 * nullable fields from a tagged input, and writeTo emits only the fields that are set.
 * readExternal and writeExternal route Java serialization through those same two methods as a
 * length-delimited stream. Getters never return null; they substitute 0, an empty string, false or
 * a new empty list.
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

@SuppressWarnings("unused")
public final class GameProfile implements Message, Schema, Externalizable {

	
	public static Schema getSchema()
	{
	    return SCHEMA;
	}
	
	/**
	 * A plain instance that doubles as the schema; mergeFrom and writeTo act on their message
	 * argument, never on this object's own fields.
	 */
	static final GameProfile SCHEMA = new GameProfile();

	// default values
	static final Boolean TRUE_VALUE = new Boolean(true);

	// message fields
	private Integer userId;
	private String name;
	private Integer level;
	private Integer exp;
	private Integer gold;
	private Integer vip;
	private String title;
	private String notice;
	private Integer rank;
	/**
	 * Starts as the shared default object, so a fresh profile reports true and writeTo leaves
	 * field 130 out.
	 */
	private Boolean enabled = TRUE_VALUE;
	/**
	 * Raw list of ProfileItem entries; it stays null until mergeFrom sees the first field 200.
	 */
	private List items;

	public GameProfile()
	{
	    
	}

	// getters and setters

	// optional uint32 userId = 10;

	public final Integer getUserId()
	{
	    // The getter cannot tell an absent value from an explicit 0.
	    return userId == null ? 0 : userId;
	}

	// optional string name = 20;

	public final String getName()
	{
	    return name == null ? "" : name;
	}

	// optional uint32 level = 30;

	public final Integer getLevel()
        {
            return level == null ? 0 : level;
        }


	public final Integer getExp()
        {
            return exp == null ? 0 : exp;
        }

	// optional uint32 gold = 50;

	public final Integer getGold()
	{
	    return gold == null ? 0 : gold;
	}

	// optional uint32 vip = 70;

	public final Integer getVip()
	{
	    return vip == null ? 0 : vip;
	}

	// optional string title = 90;

	public final String getTitle()
	{
	    return title == null ? "" : title;
	}

	// optional string notice = 100;

	public final String getNotice()
	{
	    return notice == null ? "" : notice;
	}

	// optional uint32 rank = 110;

	public final Integer getRank()
	{
	    return rank == null ? 0 : rank;
	}
	
	
	// optional bool enabled = 130 [default=true];

	public final Boolean isEnabled()
	{
	    return enabled == null ? false : enabled;
	}

	// repeated ProfileItem items = 200;

	public final List getItems()
	{
	    // With no items read, a new empty list is returned but not stored, so adding to it leaves
	    // the profile unchanged.
	    return items == null ? new ArrayList() : items;
	}

	// java serialization

	public final void readExternal(ObjectInput in) throws IOException
	{
	    // Merges a length-delimited protostuff stream into this object, which serves as both
	    // message and schema.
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
	    return new GameProfile();
	}

	public final Class typeClass()
	{
	    return GameProfile.class;
	}

	public final String messageName()
	{
	    return GameProfile.class.getSimpleName();
	}

	public final String messageFullName()
	{
	    return GameProfile.class.getName();
	}

	public final boolean isInitialized(Object message)
	{
	    // No field is required, so any profile counts as complete.
	    return true;
	}

	public final void mergeFrom(Input input, Object message) throws IOException
	{
	    GameProfile instance = (GameProfile)message;
	    // readFieldNumber returns 0 at the end of the message, which ends the loop at case 0. A
	    // scalar field seen twice keeps the later value.
	    for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
	    {
	        switch(number)
	        {
	            case 0:
	                return;
	            case 10:
	                instance.userId = input.readUInt32();
	                break;
	            case 20:
	                instance.name = input.readString();
	                break;
	            case 30:
	                instance.level = input.readUInt32();
	                break;
	            case 40:
	                instance.exp = input.readUInt32();
	                break;
	            case 50:
	                instance.gold = input.readUInt32();
	                break;
	            case 70:
	                instance.vip = input.readUInt32();
	                break;
	            case 90:
	                instance.title = input.readString();
	                break;
	            case 100:
	                instance.notice = input.readString();
	                break;
	            case 110:
	                instance.rank = input.readUInt32();
	                break;
	            case 130:
	                instance.enabled = input.readBool();
	                break;
	            case 200:
	                // Each field-200 occurrence adds one element. The list is created on first
	                // use, and every nested message becomes a new ProfileItem, so wire order is
	                // kept.
	                if(instance.items == null)
	                {
	                    instance.items = new ArrayList();
	                }
	                instance.items.add(input.mergeObject(null, ProfileItem.getSchema()));
	                break;
	            default:
	                // Any number not listed here is passed to the input's unknown-field handling
	                // instead of being stored.
	                input.handleUnknownField(number, this);
	        }   
	    }
	}


	public final void writeTo(Output output, Object message) throws IOException
	{
	    GameProfile instance = (GameProfile)message;

	    // Each scalar is written only when set, so a field that was absent on read stays absent on
	    // write; false marks it as not repeated.
	    if(instance.userId != null)
	        output.writeUInt32(10, instance.userId, false); 

	    if(instance.name != null)
	        output.writeString(20, instance.name, false); 

	    if(instance.level != null)
	        output.writeUInt32(30, instance.level, false); 

	    if(instance.exp != null)
	        output.writeUInt32(40, instance.exp, false); 

	    if(instance.gold != null)
	        output.writeUInt32(50, instance.gold, false); 

	    if(instance.vip != null)
	        output.writeUInt32(70, instance.vip, false); 

	    if(instance.title != null)
	        output.writeString(90, instance.title, false); 

	    if(instance.notice != null)
	        output.writeString(100, instance.notice, false); 

	    if(instance.rank != null)
	        output.writeUInt32(110, instance.rank, false); 

	    // The reference check skips only the untouched default object. A true read by mergeFrom is
	    // boxed to a different Boolean, so it is written again as 130.
	    if(instance.enabled != null && instance.enabled != TRUE_VALUE)
	        output.writeBool(130, instance.enabled, false); 

	    if(instance.items != null)
	    {
	        // Items are written as repeated field 200 in list order. Null elements are skipped, so
	        // they disappear after a round trip.
	        for(Object items : instance.items)
	        {
	            if(items != null)
	                output.writeObject(200, items, ProfileItem.getSchema(), true);
	        }
	    }
	}

	/**
	 * Field names are just decimal field numbers, e.g. 20 maps to "20" and back.
	 */
	public final String getFieldName(int number)
	{
	    return Integer.toString(number);
	}

	public final int getFieldNumber(String name)
	{
	    // Integer.parseInt throws NumberFormatException for any name that is not a decimal number.
	    return Integer.parseInt(name);
	}

}
