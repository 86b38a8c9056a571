/*
 * Holds five optional nested messages and is also its own protostuff schema, so one class carries
 * the data and converts it to and from the wire. writeTo emits each non-null field under a fixed
 * tag (meta 10, body 20, header 30, trailer 40, footer 60). mergeFrom reads tags back in any order
 * until tag 0 and merges each one into the existing field. Java serialization goes through the
 * same two methods via GraphIOUtil.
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

public final class AltFullRecord
implements Message, Schema, Externalizable
{

    /**
     * One shared instance that cachedSchema returns for every message of this type; the schema
     * methods work only on the message passed to them, never on this instance's fields.
     */
    static final AltFullRecord schema = new AltFullRecord();

    private BattleUnit meta;
    private BuildingMsg body;
    private Header2 header;
    private PlayerStats trailer;
    private Avatar footer;

    public AltFullRecord()
    {
        
    }

    // meta

    public final BattleUnit getMeta()
    {
        // A null field yields a fresh empty BattleUnit that is not stored, so edits to it never
        // reach this message; the other getters behave the same way.
        return meta == null?new BattleUnit():meta;
    }

    // body

    public final BuildingMsg getBody()
    {
        return body == null?new BuildingMsg():body;
    }

    // header

    public final Header2 getHeader()
    {
        return header == null?new Header2():header;
    }

    // trailer

    public final PlayerStats getTrailer()
    {
        return trailer == null?new PlayerStats():trailer;
    }

    // footer

    public final boolean hasFooter()
    {
        // Only the footer has a presence check, since getFooter alone cannot tell an absent footer
        // from an empty one.
        return footer!=null;
    }

    public final Avatar getFooter()
    {
        return footer == null?new Avatar():footer;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Reads a length-delimited protostuff graph from the Java stream into this object, which
        // acts as both message and schema.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema cachedSchema()
    {
        return schema;
    }

    // schema methods

    public Object newMessage()
    {
        return new AltFullRecord();
    }

    public Class typeClass()
    {
        return AltFullRecord.class;
    }

    public String messageName()
    {
        return AltFullRecord.class.getSimpleName();
    }

    public String messageFullName()
    {
        return AltFullRecord.class.getName();
    }

    public boolean isInitialized(Object message)
    {
        // No field is required, so every decoded message counts as complete.
        return true;
    }

    public void mergeFrom(Input input, Object message) throws IOException
    {
        AltFullRecord myMessage = (AltFullRecord)message;
        // Reads one field number per pass; tag 0 marks the end of the message and is the only exit
        // from the loop.
        for(int number = input.readFieldNumber(this);; 
                number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 10:
                    // Passing the current value makes a second tag 10 merge into the existing
                    // BattleUnit instead of replacing it.
                    myMessage.meta = input.mergeObject(myMessage.meta, BattleUnit.getSchema());
                    break;
                case 20:
                    myMessage.body = input.mergeObject(myMessage.body, BuildingMsg.getSchema());
                    break;
                case 30:
                    myMessage.header = input.mergeObject(myMessage.header, Header2.getSchema());
                    break;
                case 40:
                    myMessage.trailer = input.mergeObject(myMessage.trailer, PlayerStats.getSchema());
                    break;
                // No tag 50 case exists, so tag 50 falls to the default branch. FullRecord uses 40
                // for an Avatar and 60 for a PlayerStats, so bytes from one class do not decode as
                // the other.
                case 60:
                    myMessage.footer = input.mergeObject(myMessage.footer, Avatar.getSchema());
                    break;
                default:
                    // Unrecognised tags go to the input's handler instead of stopping the read.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, Object message) throws IOException
    {
        AltFullRecord myMessage = (AltFullRecord) message;

        // Null fields are left out of the output entirely; the final false marks the field as
        // non-repeated.
        if(myMessage.meta != null)
             output.writeObject(10, myMessage.meta, BattleUnit.getSchema(), false);


        if(myMessage.body != null)
             output.writeObject(20, myMessage.body, BuildingMsg.getSchema(), false);


        if(myMessage.header != null)
             output.writeObject(30, myMessage.header, Header2.getSchema(), false);


        if(myMessage.trailer != null)
             output.writeObject(40, myMessage.trailer, PlayerStats.getSchema(), false);


        if(myMessage.footer != null)
             output.writeObject(60, myMessage.footer, Avatar.getSchema(), false);

    }

    public String getFieldName(int number)
    {
        // A field's name is its decimal tag, so getFieldNumber(getFieldName(30)) returns 30; a
        // non-numeric name makes parseInt throw NumberFormatException.
        return Integer.toString(number);
    }

    public int getFieldNumber(String name)
    {
        return Integer.parseInt(name);
    }

}
