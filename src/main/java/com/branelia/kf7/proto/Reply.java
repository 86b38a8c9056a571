/*
 * Models a response with a required unsigned code at field 10 and two optional nested messages,
 * Payload at 30 and Extra at 50, and acts as its own protostuff schema. mergeFrom reads the code
 * and merges each nested message into any object already present. writeTo refuses to write without
 * a code, and isInitialized applies the same rule. Java serialization runs through these methods
 * as a length-delimited stream.
 */
package com.branelia.kf7.proto;

import com.dyuproject.protostuff.GraphIOUtil;
import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

@SuppressWarnings("unused")
public final class Reply implements Message, Schema, Externalizable {

	
	public static Schema getSchema()
	{
	    return SCHEMA;
	}
	
	static final Reply SCHEMA = new Reply();

	// message fields
	private Integer code;
	private Payload payload;
	private Extra extra;

	public Reply()
	{
	    
	}

	// getters and setters

	// optional Payload payload = 30;

	public final boolean hasPayload()
        {
            // The has-methods are the only way to tell a missing nested message from an empty one,
            // because the getters never return null.
            return payload != null;
        }

	public final Payload getPayload()
	{
	    // A missing payload yields a new empty Payload that is not stored, so changes to it are
	    // lost.
	    return payload == null ? new Payload() : payload;
	}

	// optional Extra extra = 50;

	public final boolean hasExtra()
        {
            return extra != null;
        }
	
	public final Extra getExtra()
        {
            return extra == null ? new Extra() : extra;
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
	    return new Reply();
	}

	public final Class typeClass()
	{
	    return Reply.class;
	}

	public final String messageName()
	{
	    return Reply.class.getSimpleName();
	}

	public final String messageFullName()
	{
	    return Reply.class.getName();
	}

	public final boolean isInitialized(Object message)
	{
	    // The code is the one required field; a Reply read from a stream without field 10 fails
	    // this check.
	    return ((Reply) message).code != null;
	}

	public final void mergeFrom(Input input, Object message) throws IOException
	{
	    Reply instance = (Reply)message;
	    for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
	    {
	        switch(number)
	        {
	            case 0:
	                return;
                    case 10:
                        instance.code = input.readUInt32();
                        break;
	            case 30:
	            	// Passing the current payload merges a repeated field 30 into the same object
	            	// instead of replacing it; field 50 works the same way.
	            	instance.payload = (Payload) input.mergeObject(instance.payload, Payload.getSchema());
	                break;
	            case 50:
	            	instance.extra = (Extra) input.mergeObject(instance.extra, Extra.getSchema());
	                break;
                    default:
                        input.handleUnknownField(number, this);
	        }   
	    }
	}


	public final void writeTo(Output output, Object message) throws IOException
	{
	    Reply instance = (Reply)message;

	    // Writing without a code throws UninitializedMessageException before any field is written,
	    // matching isInitialized.
	    if(instance.code == null)
                throw new UninitializedMessageException(instance);
	    output.writeUInt32(10, instance.code, false);
	    if(instance.payload != null)
	    {
	        output.writeObject(30, instance.payload, Payload.getSchema(), false);
	    }


	    if(instance.extra != null)
         {
             output.writeObject(50, instance.extra, Extra.getSchema(), false);
         }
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
