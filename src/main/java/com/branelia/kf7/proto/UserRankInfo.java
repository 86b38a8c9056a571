/*
 * Holds numeric counters, three of them 64-bit, an optional nested Detail2 message and a list of
 * integers, and acts as its own protostuff schema. writeTo emits each non-null scalar under tags
 * 10 to 58, the nested message at 60 and each non-null list element as its own tag-80 entry.
 * mergeFrom reads the same tags and accepts tag 80 either as one value per entry or as a packed,
 * length-prefixed block; the packed path needs the input to be a ByteArrayInput. hasDetail and
 * hasRankList tell an unset field apart from the defaults that getDetail and getFirstRank return.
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

public final class UserRankInfo implements Message, Schema, Externalizable
{
    public static Schema getSchema() {
        return schema;
    }
    
    static final UserRankInfo schema = new UserRankInfo();

    /**
     * timestamp, exp and gold are Long because they travel as uint64; the other numbers travel as
     * uint32.
     */
    private Long timestamp;
    private Integer count;
    private Integer level;
    private Long exp;
    private Long gold;
    private Integer rank;
    private Integer score;
    private Detail2 detail;
    /**
     * Only mergeFrom assigns this, by appending tag-80 values; it stays null until the first such
     * value arrives.
     */
    private List<Integer> rankList;
    

    public UserRankInfo() {}
    
    // getters and setters
    
    // timestamp

    public Long getTimestamp() {
        return timestamp == null ? 0 : timestamp;
    }

    // count

    public Integer getCount() {
        return count == null ? 0 : count;
    }

    // level

    public Integer getLevel() {
        return level == null ? 0 : level;
    }

    // exp

    public Long getExp() {
        return exp == null ? 0 : exp;
    }

    // gold

    public Long getGold() {
        return gold == null ? 0 : gold;
    }

    // rank

    public Integer getRank() {
        return rank == null ? 0 : rank;
    }
    
    // detail

	public boolean hasDetail() {
		return this.detail != null;
	}
	
    public Detail2 getDetail() {
        // An unset detail returns a new Detail2 that is not kept, so test presence with hasDetail
        // and store one with setDetail.
        return detail == null ? new Detail2() : detail;
    }

	public UserRankInfo setDetail(Detail2 detail) {
    	this.detail = detail;
    	return this;
    }
    
    // rankList
    
    public boolean hasRankList() {
    	return this.rankList != null;
    }
    
    public Integer getFirstRank() {
    	// Null when no list exists. A list that exists but is empty makes get(0) throw
    	// IndexOutOfBoundsException; a packed tag-80 block of length 0 produces exactly that case.
    	return rankList == null ? null : rankList.get(0);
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
        UserRankInfo _output = (UserRankInfo)message;
        // Merges: values already present stay unless their tag appears again, and rankList keeps
        // growing across merges instead of being reset.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
        	switch(number)
        	{
	            case 0:
	                return;
	            case 10:
	                _output.timestamp = input.readUInt64();
	                break;
	            case 20:
	                _output.count = input.readUInt32();
	                break;
	            case 30:
	                _output.level = input.readUInt32();
	                break;
	            case 40:
	                _output.exp = input.readUInt64();
	                break;
	            case 50:
	                _output.gold = input.readUInt64();
	                break;
	            case 55:
	            	_output.rank = input.readUInt32();
	            	break;
				case 58:
					_output.score = input.readUInt32();
					break;
	            case 60:
	                // Merges into an existing detail if there is one, so repeated occurrences of
	                // tag 60 combine into one object.
	                _output.detail = (Detail2)input.mergeObject(_output.detail, Detail2.getSchema());
	                break;
	            case 80:
	            	if(_output.rankList == null)
	                {
	            		_output.rankList = new ArrayList<Integer>();
	                }
	            	
	            	// One unpacked value per entry, as writeTo emits it; otherwise packed values
	            	if(com.dyuproject.protostuff.WireFormat.getTagWireType(((com.dyuproject.protostuff.ByteArrayInput)input).getLastTag())
	            			!= com.dyuproject.protostuff.WireFormat.WIRETYPE_LENGTH_DELIMITED)
	            	{
	            		// Any wire type other than length-delimited, in practice a varint, is read
	            		// as a single value, which ends this case.
	            		_output.rankList.add(input.readUInt32());
	            		break;
	            	}
	            	// packed values: byte length first, then values until that many bytes are read
	                int length = ((com.dyuproject.protostuff.ByteArrayInput)input).readInt32();
	                // Offsets are measured from just after the length prefix. The casts require
	                // input to be a ByteArrayInput and throw ClassCastException for any other
	                // Input.
	                int startOffset = ((com.dyuproject.protostuff.ByteArrayInput)input).currentOffset();
	                // Reads varints until exactly length bytes are used: for length 3 holding 1
	                // and 200, 1 takes one byte and 200 takes two, so the loop stops after two
	                // values.
	                while(((com.dyuproject.protostuff.ByteArrayInput)input).currentOffset() - startOffset < length)
	                {
	                	Integer item = (Integer)input.readUInt32();
	                	_output.rankList.add(item);
	                }
	                break;
	            default:
	                // Unknown tags are skipped rather than ending the read.
	                input.handleUnknownField(number, this);
        	}   
        }
    }


    public void writeTo(Output output, Object message) throws IOException
    {
        UserRankInfo _input = (UserRankInfo)message;
        if(_input.timestamp != null)
             output.writeUInt64(10, _input.timestamp, false);

        if(_input.count != null)
             output.writeUInt32(20, _input.count, false);

        if(_input.level != null)
             output.writeUInt32(30, _input.level, false);

        if(_input.exp != null)
             output.writeUInt64(40, _input.exp, false);

        if(_input.gold != null)
             output.writeUInt64(50, _input.gold, false);
        
        // rank and score are handled like the other uint32 fields; only null is skipped, so an
        // explicit 0 is still sent.
        if(_input.rank != null)
        	 output.writeUInt32(55, _input.rank, false);
        
        if(_input.score != null)
        	 output.writeUInt32(58, _input.score, false);

        // The nested message is encoded by Detail2's own schema under tag 60.
        if(_input.detail != null)
             output.writeObject(60, _input.detail, Detail2.getSchema(), false);

        if(_input.rankList != null) {
            for(Integer item : _input.rankList)
            {
                // Null elements are dropped, so [4, null, 9] encodes as two entries and reads back
                // as [4, 9].
                if(item != null)
                {
                    // true marks tag 80 as repeated; each element becomes its own varint entry
                    // rather than part of a packed block.
                    output.writeUInt32(80, item, true);
                }
            } 
        }
    }

    public String messageFullName()
    {
        return UserRankInfo.class.getName();
    }

    public String messageName()
    {
        return UserRankInfo.class.getSimpleName();
    }

    public Class<? super UserRankInfo> typeClass()
    {
        return UserRankInfo.class;
    }
    
    public Object newMessage()
    {
        return new UserRankInfo();
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }


    @Override
    public void readExternal(ObjectInput in) throws IOException
    {
        // Uses the same delimited form as writeExternal, so the two must stay paired.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }
    
    
}
