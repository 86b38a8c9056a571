/*
 * Wraps one optional nested Info message as field 10 and acts as its own protostuff schema.
 * writeTo hands the nested encoding to Info's schema, and mergeFrom merges incoming data into
 * whatever Info is already held. The Externalizable methods reuse both through GraphIOUtil's
 * length-delimited form.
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

public final class InfoHolder2 implements Message, Schema, Externalizable
{
    public static Schema getSchema() {
        return schema;
    }
    
    static final InfoHolder2 schema = new InfoHolder2();

    private Info info;
    

    public InfoHolder2() {}
    
    // getters and setters
    
    // info

    public Info getInfo() {
        // When unset, this returns a new, detached Info on each call; changes to it are not stored
        // in the holder.
        return info == null ? new Info() : info;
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
        InfoHolder2 _output = (InfoHolder2)message;
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
        	switch(number)
        	{
	            case 0:
	                return;
	            case 10:
	                // Passing the current info lets repeated occurrences of field 10 merge into
	                // one object; when it is null, the schema supplies a new Info.
	                _output.info = (Info)input.mergeObject(_output.info, Info.getSchema());
	                break;
	            default:
	                // Unknown field numbers are skipped instead of ending the read.
	                input.handleUnknownField(number, this);
        	}   
        }
    }


    public void writeTo(Output output, Object message) throws IOException
    {
        InfoHolder2 _input = (InfoHolder2)message;
        // A null info writes nothing, so an empty holder encodes to zero fields.
        if(_input.info != null)
             output.writeObject(10, _input.info, Info.getSchema(), false);
    }

    public String messageFullName()
    {
        return InfoHolder2.class.getName();
    }

    public String messageName()
    {
        return InfoHolder2.class.getSimpleName();
    }

    public Class<? super InfoHolder2> typeClass()
    {
        return InfoHolder2.class;
    }
    
    public Object newMessage()
    {
        return new InfoHolder2();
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
