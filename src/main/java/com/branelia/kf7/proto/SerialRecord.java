/*
 * Serializes a serial number, a kind and a status, each optional, through protostuff with the
 * class as its own schema. Field numbers tie them to the wire: serial is 10 as an unsigned 64-bit
 * value, kind 20 and status 30 as unsigned 32-bit values. writeTo writes non-null fields in
 * ascending number order, and mergeFrom takes them in any order until it reads 0. GraphIOUtil's
 * length-delimited form wraps both methods for Java serialization.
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

public final class SerialRecord
implements Message, Schema, Externalizable
{

    /**
     * Returned by cachedSchema, so every SerialRecord shares this one schema object.
     */
    static final SerialRecord DEFAULT_INSTANCE = new SerialRecord();
    
    private Integer kind;
    private Long serial;
    private Integer status;
    
    /**
     * Public no-argument constructor required by Externalizable; a new record has all three fields
     * null.
     */
    public SerialRecord()
    {
        
    }
    
    // setters
    
    // kind

    public SerialRecord setKind(Integer kind)
    {
        this.kind = kind;
        return this;
    }

    // serial

    public SerialRecord setSerial(Long serial)
    {
        this.serial = serial;
        return this;
    }

    // status

    public SerialRecord setStatus(Integer status)
    {
        this.status = status;
        return this;
    }

    // java serialization
    
    public void readExternal(ObjectInput in) throws IOException
    {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        // Writes a length prefix and then the fields via writeTo, the form that readExternal's
        // mergeDelimitedFrom expects.
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }
    
    // message method
    
    public Schema cachedSchema()
    {
        return DEFAULT_INSTANCE;
    }
    
    // schema methods
    
    public Object newMessage()
    {
        return new SerialRecord();
    }
    
    public Class typeClass()
    {
        return SerialRecord.class;
    }
    
    public String messageName()
    {
        return SerialRecord.class.getSimpleName();
    }
    
    public String messageFullName()
    {
        return SerialRecord.class.getName();
    }
    
    public String getFieldName(int number)
    {
        return Integer.toString(number);
    }
    
    public int getFieldNumber(String name)
    {
        // Names map to numbers by parsing, so "30" gives 30; any non-numeric name throws
        // NumberFormatException.
        return Integer.parseInt(name);
    }
    
    public boolean isInitialized(Object message)
    {
        return true;
    }
    
    public void mergeFrom(Input input, Object obj) throws IOException
    {
        final SerialRecord message = (SerialRecord) obj;
        // Reads field numbers one at a time; the loop ends only on number 0.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 20:
                    // Each assignment replaces any earlier value, so if field 20 appears twice the
                    // last one wins.
                    message.kind = input.readUInt32();
                    break;
                case 10:
                    message.serial = input.readUInt64();
                    break;
                case 30:
                    message.status = input.readUInt32();
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, Object obj) throws IOException
    {
        final SerialRecord message = (SerialRecord) obj;
        // Null fields are skipped; a record with only status set encodes as field 30 alone.
        if(message.serial != null)
             output.writeUInt64(10, message.serial, false);

        if(message.kind != null)
             output.writeUInt32(20, message.kind, false);

        if(message.status != null)
             output.writeUInt32(30, message.status, false);
    }
      
}
