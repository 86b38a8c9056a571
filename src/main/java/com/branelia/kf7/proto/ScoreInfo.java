/*
 * Holds an amount, an index and a boolean flag, and acts as its own protostuff schema. writeTo
 * emits each non-null field, as a uint32 at tags 10 and 20 and a bool at 30. mergeFrom reads the
 * same tags back until field number 0. Java serialization runs both through GraphIOUtil via
 * writeExternal and readExternal.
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

public final class ScoreInfo implements Message, Schema, Externalizable
{
    public static Schema getSchema() {
        return schema;
    }
    
    /**
     * A single shared instance serves as the schema, since each Schema method works on the message
     * it is given.
     */
    static final ScoreInfo schema = new ScoreInfo();

    private Integer amount;
    private Integer index;
    /**
     * Boolean rather than boolean, so a missing flag stays null and is left out of the encoding,
     * while getFlag reports false.
     */
    private Boolean flag;
    

    public ScoreInfo() {}
    
    // getters and setters
    
    // amount

    public Integer getAmount() {
        return amount == null ? 0 : amount;
    }

    // flag

    public Boolean getFlag() {
        return flag == null ? false : flag;
    }
    

    // message method

    public Schema cachedSchema()
    {
        return schema;
    }

    public String getFieldName(int number)
    {
        // Field 20 is named "20"; names are the numbers as text.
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
        ScoreInfo _output = (ScoreInfo)message;
        // Fields absent from the input keep earlier values: merging a message with only tag 30
        // into one holding amount 5 leaves amount at 5.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
        	switch(number)
        	{
	            case 0:
	                return;
	            case 10:
	                _output.amount = input.readUInt32();
	                break;
	            case 20:
	                _output.index = input.readUInt32();
	                break;
	            case 30:
	                // Read as a bool to match writeBool in writeTo; both sides must use the same
	                // type for each tag.
	                _output.flag = input.readBool();
	                break;
	            default:
	                // Unrecognized tags are skipped through handleUnknownField.
	                input.handleUnknownField(number, this);
        	}   
        }
    }


    public void writeTo(Output output, Object message) throws IOException
    {
        ScoreInfo _input = (ScoreInfo)message;
        if(_input.amount != null)
             output.writeUInt32(10, _input.amount, false);

        if(_input.index != null)
             output.writeUInt32(20, _input.index, false);

        // A flag set to false is still written, because only null is skipped.
        if(_input.flag != null)
             output.writeBool(30, _input.flag, false);
    }

    public String messageFullName()
    {
        return ScoreInfo.class.getName();
    }

    public String messageName()
    {
        return ScoreInfo.class.getSimpleName();
    }

    public Class<? super ScoreInfo> typeClass()
    {
        return ScoreInfo.class;
    }
    
    public Object newMessage()
    {
        return new ScoreInfo();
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
