/*
 * Carries eight optional fields (a 64-bit serial, six unsigned 32-bit numbers and a string title)
 * and acts as its own protostuff schema. mergeFrom fills the fields from tags 10 to 80 in steps of
 * 10, and writeTo writes the set ones back in the same tag order. Java serialization reuses this
 * schema through a length-delimited protostuff form. Getters replace absent values with 0, 0L or
 * an empty string, so they hide whether a field was sent.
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

public final class StatBlock implements 
    Message, Schema, Externalizable
{
        /**
         * Singleton returned by getSchema and cachedSchema; mergeFrom and writeTo work on their
         * message argument, so this one instance serves every StatBlock.
         */
        static final StatBlock schema = new StatBlock();
        
        /**
         * The boxed and String fields use null for unset; that null is what lets writeTo leave a
         * field out instead of sending 0 or an empty title.
         */
        private Long serial;
        private Integer level;
        private Integer count;
        private Integer rank;
        private Integer score;
        private String title;
        private Integer extra;
        private Integer bonus;
        
        public StatBlock() {}
    
        public static Schema getSchema()
        {
                return schema;
        }
    
        public final Long getSerial()
        {
                return serial == null ? 0L : serial;
        }
        
        public final Integer getLevel()
        {
                return level == null ? 0 : level;
        }
        
        public final Schema cachedSchema()
        {
                return schema;
        }
        
        public final Integer getCount()
        {
                return count == null ? 0 : count;
        }
        
        public final Integer getRank()
        {
                return rank == null ? 0 : rank;
        }
        
        public final Integer getScore()
        {
                return score == null ? 0 : score;
        }
        
        /**
         * An unset title and a title sent as an empty string both come back as an empty string
         * here.
         */
        public final String getTitle()
        {
                return title == null ? "" : title;
        }
        
        public final String getFieldName(int number)
        {
                return Integer.toString(number);
        }
        
        /**
         * Names are the decimal tag numbers, matching getFieldName: "60" maps to 60, and a
         * non-numeric name throws NumberFormatException.
         */
        public final int getFieldNumber(String name)
        {
                return Integer.parseInt(name);
        }
        
        public final Integer getExtra()
        {
                return extra == null ? 0 : extra;
        }
        
        public final Integer getBonus()
        {
                return bonus == null ? 0 : bonus;
        }
        
        // java serialization
        
        public final void readExternal(ObjectInput in) throws IOException
        {
                // Uses this as both message and schema, so the stream's fields merge over the
                // current values.
                GraphIOUtil.mergeDelimitedFrom(in, this, this);
        }
        
        public final void writeExternal(ObjectOutput out) throws IOException
        {
                GraphIOUtil.writeDelimitedTo(out, this, this);
        }
    
        // message method
    
        public final Object newMessage()
        {
                return new StatBlock();
        }
        
        public final Class typeClass()
        {
                return StatBlock.class;
        }
        
        public final String messageName()
        {
                return StatBlock.class.getSimpleName();
        }
        
        public final String messageFullName()
        {
                return StatBlock.class.getName();
        }
        
        public final boolean isInitialized(Object message)
        {
                return true;
        }
        
        public final void mergeFrom(Input input, Object message) throws IOException
        {
                StatBlock me = (StatBlock)message;
                // Runs until readFieldNumber returns 0; a repeated tag overwrites its earlier
                // value, and fields missing from the input keep the target's current values.
                for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
                {
                        switch(number)
                        {
                                case 0:
                                        return;
                                case 10:
                                        // Tag 10 is unsigned 64-bit held in a Long; the 32-bit
                                        // tags are held in ints, so values above Integer.MAX_VALUE
                                        // come back negative.
                                        me.serial = input.readUInt64();
                                        break;
                                case 20:
                                        me.level = input.readUInt32();
                                        break;
                                case 30:
                                        me.count = input.readUInt32();
                                        break;
                                case 40:
                                        me.rank = input.readUInt32();
                                        break;
                                case 50:
                                        me.score = input.readUInt32();
                                        break;
                                case 60:
                                        // Tag 60 is the only length-delimited field here; every
                                        // other tag carries a varint number.
                                        me.title = input.readString();
                                        break;
                                case 70:
                                        me.extra = input.readUInt32();
                                        break;
                                case 80:
                                        me.bonus = input.readUInt32();
                                        break;
                                default:
                                        // Tags outside the eight known ones go to the input's
                                        // unknown-field handling instead of ending the loop.
                                        input.handleUnknownField(number, this);
                        }   
                }
        }
    
        
        public final void writeTo(Output output, Object message) throws IOException
        {
                StatBlock me = (StatBlock)message;
                
                // Each set field is written with false for non-repeated, in ascending tag order; a
                // block with no fields set writes nothing.
                if(me.serial != null)
                   output.writeUInt64(10, me.serial, false);
                if(me.level != null)
                   output.writeUInt32(20, me.level, false);
                if(me.count != null)
                   output.writeUInt32(30, me.count, false);
                if(me.rank != null)
                   output.writeUInt32(40, me.rank, false);
                if(me.score != null)
                   output.writeUInt32(50, me.score, false);
                if(me.title != null)
                   output.writeString(60, me.title, false);
                if(me.extra != null)
                   output.writeUInt32(70, me.extra, false);
                if(me.bonus != null)
                   output.writeUInt32(80, me.bonus, false);
        }

}
