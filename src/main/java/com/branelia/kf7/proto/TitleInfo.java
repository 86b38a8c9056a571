/*
 * Holds a kind, a text title, three integer values and a 64-bit duration, and acts as its own
 * protostuff schema. writeTo writes each non-null field under tags 10 through 60, mixing uint32,
 * string and uint64 encodings, and mergeFrom reads each tag with the matching reader. The getters
 * turn unset fields into 0 or the empty string. Java serialization goes through GraphIOUtil, with
 * this class as both message and schema.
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

public final class TitleInfo implements Message, Schema, Externalizable
{
    public static Schema getSchema() {
        return schema;
    }
    
    static final TitleInfo schema = new TitleInfo();

    private Integer kind;
    private String title;
    private Integer score;
    private Integer rank;
    private Integer power;
    /**
     * Long because tag 60 is a uint64 on the wire, unlike the other numeric fields.
     */
    private Long duration;
    

    public TitleInfo() {}
    
    // getters and setters
    
    // kind

    public Integer getKind() {
        return kind == null ? 0 : kind;
    }

    // title

    public String getTitle() {
        // Returns "" rather than null when unset, so callers always get a usable string.
        return title == null ? "" : title;
    }

    // score

    public Integer getScore() {
        return score == null ? 0 : score;
    }

    // rank

    public Integer getRank() {
        return rank == null ? 0 : rank;
    }

    // power

    public Integer getPower() {
        return power == null ? 0 : power;
    }

    // duration

    public Long getDuration() {
        // The int 0 and the Long share one numeric conditional, so the result is 0L when unset;
        // duration is unboxed only when it is non-null.
        return duration == null ? 0 : duration;
    }
    

    // message method

    public Schema cachedSchema()
    {
        return schema;
    }

    public String getFieldName(int number)
    {
        // Names are the field numbers as text, e.g. 50 gives "50"; getFieldNumber parses them
        // back.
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
        TitleInfo _output = (TitleInfo)message;
        // Merges into the target: repeated tags overwrite, absent tags leave earlier values in
        // place, and tag 0 ends the read.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
        	switch(number)
        	{
	            case 0:
	                return;
	            case 10:
	                _output.kind = input.readUInt32();
	                break;
	            case 20:
	                // Tag 20 is read as a string; writeTo must keep using writeString for it, or
	                // the bytes will be decoded as the wrong type.
	                _output.title = input.readString();
	                break;
	            case 30:
	                _output.score = input.readUInt32();
	                break;
	            case 40:
	                _output.rank = input.readUInt32();
	                break;
	            case 50:
	                _output.power = input.readUInt32();
	                break;
	            case 60:
	                // uint64 goes into a long, so values above Long.MAX_VALUE come back negative.
	                _output.duration = input.readUInt64();
	                break;
	            default:
	                // Unknown tags are skipped, so messages carrying extra fields still decode.
	                input.handleUnknownField(number, this);
        	}   
        }
    }


    public void writeTo(Output output, Object message) throws IOException
    {
        TitleInfo _input = (TitleInfo)message;
        if(_input.kind != null)
             output.writeUInt32(10, _input.kind, false);

        // An empty title is still written, since only null is skipped.
        if(_input.title != null)
             output.writeString(20, _input.title, false);

        if(_input.score != null)
             output.writeUInt32(30, _input.score, false);

        if(_input.rank != null)
             output.writeUInt32(40, _input.rank, false);

        if(_input.power != null)
             output.writeUInt32(50, _input.power, false);

        if(_input.duration != null)
             output.writeUInt64(60, _input.duration, false);
    }

    public String messageFullName()
    {
        return TitleInfo.class.getName();
    }

    public String messageName()
    {
        return TitleInfo.class.getSimpleName();
    }

    public Class<? super TitleInfo> typeClass()
    {
        return TitleInfo.class;
    }
    
    public Object newMessage()
    {
        return new TitleInfo();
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
