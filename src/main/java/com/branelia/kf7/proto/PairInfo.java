/*
 * Carries two optional unsigned 32-bit numbers with chaining setters, and acts as its own
 * protostuff schema. writeTo sends each set value under tag 10 or 20, and mergeFrom reads them
 * back until the end marker. Java serialization uses the same schema in length-delimited form.
 * Getters return 0 for an unset value.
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

public final class PairInfo implements 
    Message, Schema, Externalizable
{
        /**
         * Singleton returned by getSchema and cachedSchema; the schema methods use their message
         * argument, not this instance's fields.
         */
        static final PairInfo schema = new PairInfo();
        
        private Integer first;
        private Integer second;
        
        public PairInfo() {}
    
        public static Schema getSchema()
        {
                return schema;
        }
    
        public final Integer getFirst()
        {
                return first == null ? 0 : first;
        }
        
        public final Integer getSecond()
        {
                return second == null ? 0 : second;
        }

        /**
         * Returns this so that calls chain, as in new PairInfo().setFirst(3).setSecond(7); passing
         * null clears the field, after which writeTo omits it and getFirst returns 0.
         */
        public final PairInfo setFirst(Integer first)
        {
                this.first = first;
                return this;
        }

        public final PairInfo setSecond(Integer second)
        {
                this.second = second;
                return this;
        }
        
        public final Schema cachedSchema()
        {
                return schema;
        }
        
        public final String getFieldName(int number)
        {
                return Integer.toString(number);
        }
        
        /**
         * Inverse of getFieldName: "10" gives tag 10, and a non-numeric name such as "first"
         * throws NumberFormatException.
         */
        public final int getFieldNumber(String name)
        {
                return Integer.parseInt(name);
        }
        
        // java serialization
        
        public final void readExternal(ObjectInput in) throws IOException
        {
                // Merges into this instance, so a value not present in the stream keeps whatever a
                // setter stored before.
                GraphIOUtil.mergeDelimitedFrom(in, this, this);
        }
        
        public final void writeExternal(ObjectOutput out) throws IOException
        {
                GraphIOUtil.writeDelimitedTo(out, this, this);
        }
    
        // message method
    
        public final Object newMessage()
        {
                return new PairInfo();
        }
        
        public final Class typeClass()
        {
                return PairInfo.class;
        }
        
        public final String messageName()
        {
                return PairInfo.class.getSimpleName();
        }
        
        public final String messageFullName()
        {
                return PairInfo.class.getName();
        }
        
        public final boolean isInitialized(Object message)
        {
                return true;
        }
        
        public final void mergeFrom(Input input, Object message) throws IOException
        {
                PairInfo me = (PairInfo)message;
                // Stops when readFieldNumber returns 0; a repeated tag overwrites the earlier
                // value, and other tags go to handleUnknownField without ending the loop.
                for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
                {
                        switch(number)
                        {
                                case 0:
                                        return;
                                case 10:
                                        // readUInt32 yields an int, so a wire value above
                                        // Integer.MAX_VALUE is stored as a negative number.
                                        me.first = input.readUInt32();
                                        break;
                                case 20:
                                        me.second = input.readUInt32();
                                        break;
                                default:
                                        input.handleUnknownField(number, this);
                        }   
                }
        }
    
        
        public final void writeTo(Output output, Object message) throws IOException
        {
                PairInfo me = (PairInfo)message;
                
                // Null fields are skipped and the false argument marks each field as non-repeated;
                // a pair with neither value set writes no bytes.
                if(me.first != null)
                   output.writeUInt32(10, me.first, false);
                if(me.second != null)
                   output.writeUInt32(20, me.second, false);
        }

}
