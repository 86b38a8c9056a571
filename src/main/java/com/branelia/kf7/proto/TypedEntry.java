/*
 * Carries a type, an index, a count and a name, and acts as its own protostuff schema. writeTo
 * emits each non-null field: three uint32 values at tags 10, 20 and 30, and a string at 40.
 * mergeFrom reads them back into a target instance until field number 0. The Externalizable
 * methods wrap both in GraphIOUtil's length-delimited form. The getters replace unset values with
 * 0 or the empty string, so callers cannot tell through them an unset field from a zero one.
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

public final class TypedEntry implements Message, Schema, Externalizable
{
    public static Schema getSchema() {
        return schema;
    }
    
    /**
     * Each Schema method works on the message passed in, so this one instance serves every
     * TypedEntry.
     */
    static final TypedEntry schema = new TypedEntry();

    private Integer type;
    private Integer index;
    private Integer count;
    private String name;
    

    public TypedEntry() {}
    
    // getters and setters
    
    // type

    public Integer getType() {
        return type == null ? 0 : type;
    }

    // index

    public Integer getIndex() {
        return index == null ? 0 : index;
    }

    // count

    public Integer getCount() {
        return count == null ? 0 : count;
    }

    // name

    public String getName() {
        return name == null ? "" : name;
    }
    

    // message method

    public Schema cachedSchema()
    {
        return schema;
    }

    public String getFieldName(int number)
    {
        // Field names are the numbers as text, e.g. 40 becomes "40".
        return Integer.toString(number);
    }

    public int getFieldNumber(String name)
    {
        // Throws NumberFormatException for a name that is not a decimal number.
        return Integer.parseInt(name);
    }

    public boolean isInitialized(Object message)
    {
        // No field is required, so an empty TypedEntry counts as complete.
        return true;
    }

    public void mergeFrom(Input input, Object message) throws IOException
    {
        TypedEntry _output = (TypedEntry)message;
        // Merges: tags present in the input overwrite, others keep their values, and number 0
        // marks the end.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
        	switch(number)
        	{
	            case 0:
	                return;
	            case 10:
	                _output.type = input.readUInt32();
	                break;
	            case 20:
	                _output.index = input.readUInt32();
	                break;
	            case 30:
	                _output.count = input.readUInt32();
	                break;
	            case 40:
	                // Tag 40 is read as a string, matching writeString in writeTo.
	                _output.name = input.readString();
	                break;
	            default:
	                // Unknown tags are skipped, so a message with extra fields still decodes.
	                input.handleUnknownField(number, this);
        	}   
        }
    }


    public void writeTo(Output output, Object message) throws IOException
    {
        TypedEntry _input = (TypedEntry)message;
        // Null fields are left out, so a new TypedEntry encodes to zero fields.
        if(_input.type != null)
             output.writeUInt32(10, _input.type, false);

        if(_input.index != null)
             output.writeUInt32(20, _input.index, false);

        if(_input.count != null)
             output.writeUInt32(30, _input.count, false);

        if(_input.name != null)
             output.writeString(40, _input.name, false);
    }

    public String messageFullName()
    {
        return TypedEntry.class.getName();
    }

    public String messageName()
    {
        return TypedEntry.class.getSimpleName();
    }

    public Class<? super TypedEntry> typeClass()
    {
        return TypedEntry.class;
    }
    
    public Object newMessage()
    {
        return new TypedEntry();
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        // Length-prefixed so the reader knows where this object's bytes end.
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }


    @Override
    public void readExternal(ObjectInput in) throws IOException
    {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }
    
    
}
