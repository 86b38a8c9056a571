/*
 * Holds five optional nested messages and is its own protostuff schema. writeTo writes the set
 * fields in tag order (header 10, body 20, footer 40, meta 50, trailer 60), and mergeFrom reads
 * tags in any order until tag 0, merging each into the field already held. Java serialization is
 * routed through the same schema via GraphIOUtil, and cachedSchema returns the shared static
 * instance.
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

public final class FullRecord
implements Message, Schema, Externalizable
{

    /**
     * Shared schema instance; the schema methods work on the message argument, so one object
     * serves every FullRecord.
     */
    static final FullRecord schema = new FullRecord();

    private Header2 header;
    private BuildingMsg body;
    private Avatar footer;
    private BattleUnit meta;
    private PlayerStats trailer;

    public FullRecord()
    {
        
    }

    // header

    public final Header2 getHeader()
    {
        // A null field returns a new empty Header2 that is not stored, so modifying it does not
        // change this record; the other getters behave the same way.
        return header == null?new Header2():header;
    }

    // body

    public final BuildingMsg getBody()
    {
        return body == null?new BuildingMsg():body;
    }

    // footer

    public final boolean hasFooter()
    {
        // Lets callers tell an absent footer from an empty one, which getFooter alone cannot do.
        return footer!=null;
    }

    public final Avatar getFooter()
    {
        return footer == null?new Avatar():footer;
    }

    // meta

    public final BattleUnit getMeta()
    {
        return meta == null?new BattleUnit():meta;
    }

    // trailer

    public final PlayerStats getTrailer()
    {
        return trailer == null?new PlayerStats():trailer;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Decodes a length-delimited protostuff graph from the Java stream into this object, which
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
        return new FullRecord();
    }

    public Class typeClass()
    {
        return FullRecord.class;
    }

    public String messageName()
    {
        return FullRecord.class.getSimpleName();
    }

    public String messageFullName()
    {
        return FullRecord.class.getName();
    }

    public boolean isInitialized(Object message)
    {
        // No field is mandatory, so isInitialized never rejects a message.
        return true;
    }

    public void mergeFrom(Input input, Object message) throws IOException
    {
        FullRecord myMessage = (FullRecord)message;
        // Each pass reads the next tag; 0 means the message has ended and returns.
        for(int number = input.readFieldNumber(this);; 
                number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 10:
                    myMessage.header = input.mergeObject(myMessage.header, Header2.getSchema());
                    break;
                case 20:
                    myMessage.body = input.mergeObject(myMessage.body, BuildingMsg.getSchema());
                    break;
                // Tag 30 has no case and goes to the default branch. AltFullRecord uses 40 for a
                // PlayerStats and 60 for an Avatar, so the two classes' bytes are not
                // interchangeable.
                case 40:
                    // Merging into the current footer means repeated tag 40 entries combine into
                    // one Avatar.
                    myMessage.footer = input.mergeObject(myMessage.footer, Avatar.getSchema());
                    break;
                case 50:
                    myMessage.meta = input.mergeObject(myMessage.meta, BattleUnit.getSchema());
                    break;
                case 60:
                    myMessage.trailer = input.mergeObject(myMessage.trailer, PlayerStats.getSchema());
                    break;
                default:
                    // Unknown tags are passed to the input's handler rather than aborting the
                    // read.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, Object message) throws IOException
    {
        FullRecord myMessage = (FullRecord) message;

        // Each field is written only when set; false marks it as a single, non-repeated field.
        if(myMessage.header != null)
             output.writeObject(10, myMessage.header, Header2.getSchema(), false);


        if(myMessage.body != null)
             output.writeObject(20, myMessage.body, BuildingMsg.getSchema(), false);


        if(myMessage.footer != null)
             output.writeObject(40, myMessage.footer, Avatar.getSchema(), false);


        if(myMessage.meta != null)
             output.writeObject(50, myMessage.meta, BattleUnit.getSchema(), false);


        if(myMessage.trailer != null)
             output.writeObject(60, myMessage.trailer, PlayerStats.getSchema(), false);

    }

    public String getFieldName(int number)
    {
        // Names are decimal tags, so field 50 is named "50" and getFieldNumber("50") gives 50; any
        // other text throws NumberFormatException.
        return Integer.toString(number);
    }

    public int getFieldNumber(String name)
    {
        return Integer.parseInt(name);
    }

}
