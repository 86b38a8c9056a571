/*
 * Serializes a record of sixteen optional fields, mixing unsigned 32-bit integers and strings,
 * through protostuff with the class as its own schema. Each field has a fixed wire number from 20
 * to 170 in steps of ten, and mergeFrom maps each number back to its field until it reads the end
 * marker 0. writeTo emits only the non-null fields, and its order puts note, number 140, right
 * after score; the reader accepts this because it matches on number, not position. Every setter
 * returns this so values can be chained before writing, and Java serialization reuses both methods
 * through GraphIOUtil.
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

public final class StringLevelRecord
implements Message, Schema, Externalizable
{

    /**
     * Shared schema object, returned by cachedSchema for every instance.
     */
    static final StringLevelRecord DEFAULT_INSTANCE = new StringLevelRecord();
    
    /**
     * Field 20 on the wire; each Integer field here is carried as an unsigned 32-bit value, and
     * null means unset.
     */
    private Integer count;
    /**
     * Field 30, read and written as a string; null omits it, while an empty string is still
     * written.
     */
    private String label;
    private Integer level;
    /**
     * Field 140, which writeTo places between score and name.
     */
    private String note;
    private Integer rank;
    private Integer score;
    // the player's profile, which PlayerUpdateRequest sends as the player edited it
    private String name;
    private Integer gender;
    private Integer birthday;
    private String province;
    private String city;
    private Integer marriage;
    private Integer style;
    private String signature;
    private Integer faceId;
    private String image;
    
    /**
     * Externalizable requires this public no-argument constructor; it and newMessage both produce
     * a record with every field null.
     */
    public StringLevelRecord()
    {
        
    }
    
    // setters
    
    // count

    public StringLevelRecord setCount(Integer count)
    {
        this.count = count;
        return this;
    }

    // label

    public StringLevelRecord setLabel(String label)
    {
        this.label = label;
        return this;
    }

    // level

    public StringLevelRecord setLevel(Integer level)
    {
        this.level = level;
        return this;
    }

    // note

    public StringLevelRecord setNote(String note)
    {
        this.note = note;
        return this;
    }

    // rank

    public StringLevelRecord setRank(Integer rank)
    {
        this.rank = rank;
        return this;
    }

    // score

    public StringLevelRecord setScore(Integer score)
    {
        this.score = score;
        return this;
    }


    /**
     * Field 70 on the wire; like the other setters, it stores the reference as given and returns
     * this.
     */
    public StringLevelRecord setName(String name)
    {
        this.name = name;
        return this;
    }

    public StringLevelRecord setGender(Integer gender)
    {
        this.gender = gender;
        return this;
    }

    public StringLevelRecord setBirthday(Integer birthday)
    {
        this.birthday = birthday;
        return this;
    }

    public StringLevelRecord setProvince(String province)
    {
        this.province = province;
        return this;
    }

    public StringLevelRecord setCity(String city)
    {
        this.city = city;
        return this;
    }

    public StringLevelRecord setMarriage(Integer marriage)
    {
        this.marriage = marriage;
        return this;
    }

    public StringLevelRecord setStyle(Integer style)
    {
        this.style = style;
        return this;
    }

    public StringLevelRecord setSignature(String signature)
    {
        this.signature = signature;
        return this;
    }

    public StringLevelRecord setFaceId(Integer faceId)
    {
        this.faceId = faceId;
        return this;
    }

    public StringLevelRecord setImage(String image)
    {
        this.image = image;
        return this;
    }

    // java serialization
    
    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges a length-delimited message into this record using this as the schema; fields not
        // in the stream keep their values.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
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
        return new StringLevelRecord();
    }
    
    public Class typeClass()
    {
        return StringLevelRecord.class;
    }
    
    public String messageName()
    {
        return StringLevelRecord.class.getSimpleName();
    }
    
    public String messageFullName()
    {
        return StringLevelRecord.class.getName();
    }
    
    public String getFieldName(int number)
    {
        return Integer.toString(number);
    }
    
    public int getFieldNumber(String name)
    {
        // Field names are decimal numbers, so "140" gives 140 and a non-numeric name throws
        // NumberFormatException.
        return Integer.parseInt(name);
    }
    
    public boolean isInitialized(Object message)
    {
        // No field is required, so a record with all sixteen fields null counts as initialized.
        return true;
    }
    
    public void mergeFrom(Input input, Object obj) throws IOException
    {
        final StringLevelRecord message = (StringLevelRecord) obj;
        // Reads field numbers until 0; the order of cases in the switch has no effect, since each
        // number matches one case.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 20:
                    message.count = input.readUInt32();
                    break;
                case 30:
                    message.label = input.readString();
                    break;
                case 40:
                    // Values above 2147483647 on the wire come back negative in the signed
                    // Integer; a repeated number overwrites the earlier value.
                    message.level = input.readUInt32();
                    break;
                case 140:
                    message.note = input.readString();
                    break;
                case 50:
                    message.rank = input.readUInt32();
                    break;
                case 60:
                    message.score = input.readUInt32();
                    break;
                case 70:
                    message.name = input.readString();
                    break;
                case 80:
                    message.gender = input.readUInt32();
                    break;
                case 90:
                    message.birthday = input.readUInt32();
                    break;
                case 100:
                    message.province = input.readString();
                    break;
                case 110:
                    message.city = input.readString();
                    break;
                case 120:
                    message.marriage = input.readUInt32();
                    break;
                case 130:
                    message.style = input.readUInt32();
                    break;
                case 150:
                    message.signature = input.readString();
                    break;
                case 160:
                    message.faceId = input.readUInt32();
                    break;
                case 170:
                    message.image = input.readString();
                    break;
                default:
                    // Field numbers not listed, including 10, go to the input and never reach the
                    // record.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, Object obj) throws IOException
    {
        final StringLevelRecord message = (StringLevelRecord) obj;
        // Each field is written only when non-null, with false marking it as not repeated; a
        // record with just count and image set encodes fields 20 and 170.
        if(message.count != null)
             output.writeUInt32(20, message.count, false);

        if(message.label != null)
             output.writeString(30, message.label, false);

        if(message.level != null)
             output.writeUInt32(40, message.level, false);

        if(message.rank != null)
             output.writeUInt32(50, message.rank, false);

        if(message.score != null)
             output.writeUInt32(60, message.score, false);

        // Written before name, so field 140 precedes field 70 in the output, which mergeFrom
        // handles the same as any other order.
        if(message.note != null)
             output.writeString(140, message.note, false);

        if(message.name != null)
             output.writeString(70, message.name, false);

        if(message.gender != null)
             output.writeUInt32(80, message.gender, false);

        if(message.birthday != null)
             output.writeUInt32(90, message.birthday, false);

        if(message.province != null)
             output.writeString(100, message.province, false);

        if(message.city != null)
             output.writeString(110, message.city, false);

        if(message.marriage != null)
             output.writeUInt32(120, message.marriage, false);

        if(message.style != null)
             output.writeUInt32(130, message.style, false);

        if(message.signature != null)
             output.writeString(150, message.signature, false);

        if(message.faceId != null)
             output.writeUInt32(160, message.faceId, false);

        if(message.image != null)
             output.writeString(170, message.image, false);
    }
      
}
