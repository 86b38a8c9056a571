/*
 * Carries three optional unsigned 32-bit numbers and an optional boolean, and acts as its own
 * protostuff schema. writeTo sends the set fields under tags 10, 20, 30 and 40, and mergeFrom
 * reads them back into the message passed in until the end marker. Java serialization uses the
 * same schema in length-delimited form. Getters return 0 or false for absent fields.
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

public final class FlagInfo implements 
    Message, Schema, Externalizable
{
        /**
         * Singleton returned by getSchema and cachedSchema; the schema methods read and write
         * their message argument, so one instance encodes any FlagInfo.
         */
        static final FlagInfo schema = new FlagInfo();
        
        private Integer primary;
        private Integer secondary;
        private Integer tertiary;
        /**
         * Null means not sent; getEnabled turns that into false, so only a null check on the
         * field, not the getter, shows whether the flag was present.
         */
        private Boolean enabled;
        
        public FlagInfo() {}
    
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
        
        public final Boolean getEnabled()
        {
                return enabled == null ? false : enabled;
        }
        
        public final String getFieldName(int number)
        {
                return Integer.toString(number);
        }
        
        /**
         * Reverses getFieldName: the name "40" yields tag 40, while a non-numeric name throws
         * NumberFormatException.
         */
        public final int getFieldNumber(String name)
        {
                return Integer.parseInt(name);
        }
        
        // java serialization
        
        public final void readExternal(ObjectInput in) throws IOException
        {
                // Reads a length-delimited protostuff message and merges it into this instance,
                // with this as the schema.
                GraphIOUtil.mergeDelimitedFrom(in, this, this);
        }
        
        public final void writeExternal(ObjectOutput out) throws IOException
        {
                GraphIOUtil.writeDelimitedTo(out, this, this);
        }
    
        // message method
    
        public final Object newMessage()
        {
                return new FlagInfo();
        }
        
        public final Class typeClass()
        {
                return FlagInfo.class;
        }
        
        public final String messageName()
        {
                return FlagInfo.class.getSimpleName();
        }
        
        public final String messageFullName()
        {
                return FlagInfo.class.getName();
        }
        
        public final boolean isInitialized(Object message)
        {
                return true;
        }
        
        public final void mergeFrom(Input input, Object message) throws IOException
        {
                FlagInfo me = (FlagInfo)message;
                // Stops when readFieldNumber returns 0; a repeated tag overwrites the earlier
                // value, and an unknown tag goes to handleUnknownField instead of stopping the
                // loop.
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
                                case 40:
                                        // Tag 40 is the only bool field; the other three are
                                        // unsigned 32-bit, so wire values above Integer.MAX_VALUE
                                        // arrive as negative ints.
                                        me.enabled = input.readBool();
                                        break;
                                default:
                                        input.handleUnknownField(number, this);
                        }   
                }
        }
    
        
        public final void writeTo(Output output, Object message) throws IOException
        {
                FlagInfo me = (FlagInfo)message;
                
                // Only non-null fields are written, each marked non-repeated by the false
                // argument, in ascending tag order.
                if(me.primary != null)
                   output.writeUInt32(10, me.primary, false);
                if(me.secondary != null)
                   output.writeUInt32(20, me.secondary, false);
                if(me.tertiary != null)
                   output.writeUInt32(30, me.tertiary, false);
                if(me.enabled != null)
                   output.writeBool(40, me.enabled, false);
        }

}
