/*
 * Carries three optional unsigned 32-bit counts and acts as its own protostuff schema, so the same
 * class both holds the data and encodes it. writeTo emits each set field under tag 10, 20 or 30,
 * and mergeFrom reads tagged fields back until the end marker. Java serialization reuses that path
 * through a length-delimited protostuff form. The getters report an absent field as 0, so callers
 * cannot tell absent from zero through them.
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

public final class CountInfo implements 
    Message, Schema, Externalizable
{
        /**
         * Singleton returned by getSchema and cachedSchema; the schema methods work on their
         * message argument rather than on this instance, so one instance can encode or decode any
         * CountInfo.
         */
        static final CountInfo schema = new CountInfo();
        
        /**
         * Null means not set; writeTo skips null fields, which keeps an unset field apart from an
         * explicit 0 on the wire.
         */
        private Integer primary;
        private Integer secondary;
        private Integer tertiary;
        
        public CountInfo() {}
    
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
        
        public final Schema cachedSchema()
        {
                return schema;
        }
        
        public final Integer getTertiary()
        {
                return tertiary == null ? 0 : tertiary;
        }
        
        /**
         * Field names are the tag numbers in decimal, so getFieldNumber("20") returns 20, and a
         * name such as "primary" makes parseInt throw NumberFormatException.
         */
        public final String getFieldName(int number)
        {
                return Integer.toString(number);
        }
        
        public final int getFieldNumber(String name)
        {
                return Integer.parseInt(name);
        }
        
        // java serialization
        
        public final void readExternal(ObjectInput in) throws IOException
        {
                // This is both message and schema, so fields read here merge into the current
                // values rather than replacing the object.
                GraphIOUtil.mergeDelimitedFrom(in, this, this);
        }
        
        public final void writeExternal(ObjectOutput out) throws IOException
        {
                GraphIOUtil.writeDelimitedTo(out, this, this);
        }
    
        // message method
    
        public final Object newMessage()
        {
                return new CountInfo();
        }
        
        public final Class typeClass()
        {
                return CountInfo.class;
        }
        
        public final String messageName()
        {
                return CountInfo.class.getSimpleName();
        }
        
        public final String messageFullName()
        {
                return CountInfo.class.getName();
        }
        
        public final boolean isInitialized(Object message)
        {
                return true;
        }
        
        public final void mergeFrom(Input input, Object message) throws IOException
        {
                CountInfo me = (CountInfo)message;
                // Runs until readFieldNumber returns 0, the end of the message; a tag seen twice
                // keeps its later value, and fields absent from the input keep what the target
                // already held.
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
                                        me.tertiary = input.readUInt32();
                                        break;
                                default:
                                        input.handleUnknownField(number, this);
                        }   
                }
        }
    
        
        public final void writeTo(Output output, Object message) throws IOException
        {
                CountInfo me = (CountInfo)message;
                
                // The false argument marks each field as non-repeated, and the writes follow
                // ascending tag order.
                if(me.primary != null)
                   output.writeUInt32(10, me.primary, false);
                if(me.secondary != null)
                   output.writeUInt32(20, me.secondary, false);
                if(me.tertiary != null)
                   output.writeUInt32(30, me.tertiary, false);
        }

}
