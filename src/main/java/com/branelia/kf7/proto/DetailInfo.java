/*
 * Carries six optional values (two 32-bit numbers, a 64-bit timestamp, a 32-bit count, a 64-bit
 * expiry and a boolean) and acts as its own protostuff schema. mergeFrom fills the private fields
 * from tags 10 through 60, and writeTo emits only the ones that are set, in tag order. Java
 * serialization goes through the same schema in length-delimited form. Getters substitute 0, 0L or
 * false for absent values. Only timestamp and count offer a has-check to see whether a value was
 * actually present.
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

public final class DetailInfo implements 
    Message, Schema, Externalizable
{
        /**
         * Singleton returned by getSchema and cachedSchema; because mergeFrom and writeTo act on
         * their message argument, this one instance serves every DetailInfo.
         */
        static final DetailInfo schema = new DetailInfo();
        
        private Integer primary;
        private Integer secondary;
        /**
         * Boxed types let null stand for an unset field; writeTo leaves null fields out entirely.
         */
        private Long timestamp;
        private Integer count;
        private Long expiry;
        private Boolean flag;
        
        public DetailInfo() {}
    
        public static Schema getSchema()
        {
                return schema;
        }
    
        public final Integer getPrimary()
        {
                return primary == null ? 0 : primary;
        }
        
        public final Integer getSecondary()
        {
                return secondary == null ? 0 : secondary;
        }

        /**
         * The value the entry is ranked by (a proficiency gained, for the honor ranks): the
         * secondary number.
         */
        public final Integer getValue()
        {
                return getSecondary();
        }
        
        public final Schema cachedSchema()
        {
                return schema;
        }
        
        /**
         * Check this before getTimestamp when 0 must be told apart from a missing timestamp, since
         * the getter returns 0L in both cases.
         */
        public final boolean hasTimestamp()
        {
                return timestamp != null;
        }
        
        public final Long getTimestamp()
        {
                return timestamp == null ? 0L : timestamp;
        }
        
        /**
         * Presence check for count: a received count of 0 gives true here and an absent one gives
         * false, though getCount returns 0 for both.
         */
        public final boolean hasCount()
        {
                return count != null;
        }
        
        public final Integer getCount()
        {
                return count == null ? 0 : count;
        }
        
        public final String getFieldName(int number)
        {
                return Integer.toString(number);
        }
        
        /**
         * Inverse of getFieldName: "50" maps to 50, and any non-numeric name throws
         * NumberFormatException from parseInt.
         */
        public final int getFieldNumber(String name)
        {
                return Integer.parseInt(name);
        }
        
        public final Long getExpiry()
        {
                return expiry == null ? 0L : expiry;
        }
        
        public final Boolean getFlag()
        {
                return flag == null ? false : flag;
        }
        
        // java serialization
        
        public final void readExternal(ObjectInput in) throws IOException
        {
                // Merges into this instance, so fields not present in the stream keep their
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
                return new DetailInfo();
        }
        
        public final Class typeClass()
        {
                return DetailInfo.class;
        }
        
        public final String messageName()
        {
                return DetailInfo.class.getSimpleName();
        }
        
        public final String messageFullName()
        {
                return DetailInfo.class.getName();
        }
        
        public final boolean isInitialized(Object message)
        {
                return true;
        }
        
        public final void mergeFrom(Input input, Object message) throws IOException
        {
                DetailInfo me = (DetailInfo)message;
                // Loops until readFieldNumber returns 0, which ends the message; if a tag repeats,
                // the last value read wins.
                for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
                {
                        switch(number)
                        {
                                case 0:
                                        return;
                                case 10:
                                        me.primary = input.readUInt32();
                                        break;
                                case 20:
                                        me.secondary = input.readUInt32();
                                        break;
                                case 30:
                                        // Tags 30 and 50 are unsigned 64-bit on the wire and
                                        // stored in a Long, so a value above Long.MAX_VALUE comes
                                        // back negative.
                                        me.timestamp = input.readUInt64();
                                        break;
                                case 40:
                                        me.count = input.readUInt32();
                                        break;
                                case 50:
                                        me.expiry = input.readUInt64();
                                        break;
                                case 60:
                                        me.flag = input.readBool();
                                        break;
                                default:
                                        // Tags outside 10 to 60 go to the input's unknown-field
                                        // handling instead of ending the loop.
                                        input.handleUnknownField(number, this);
                        }   
                }
        }
    
        
        public final void writeTo(Output output, Object message) throws IOException
        {
                DetailInfo me = (DetailInfo)message;
                
                // The false argument marks each field as non-repeated; unset fields produce no
                // bytes at all, so an empty message writes nothing.
                if(me.primary != null)
                   output.writeUInt32(10, me.primary, false);
                if(me.secondary != null)
                   output.writeUInt32(20, me.secondary, false);
                if(me.timestamp != null)
                   output.writeUInt64(30, me.timestamp, false);
                if(me.count != null)
                   output.writeUInt32(40, me.count, false);
                if(me.expiry != null)
                   output.writeUInt64(50, me.expiry, false);
                if(me.flag != null)
                   output.writeBool(60, me.flag, false);
        }

}
