/*
 * Carries two optional unsigned 32-bit numbers and a repeated list of HonorEntry messages, and
 * acts as its own protostuff schema. mergeFrom appends each nested message found under tag 100 to
 * the list, creating the list on first use, and writeTo writes every non-null list element back
 * under that same tag. The two numbers travel under tags 10 and 20. Java serialization reuses the
 * schema through a length-delimited protostuff form.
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

public final class HonorList implements 
    Message, Schema, Externalizable
{
        /**
         * Singleton returned by getSchema and cachedSchema; the schema methods act on their
         * message argument.
         */
        static final HonorList schema = new HonorList();
        
        private Integer primary;
        private Integer secondary;
        /**
         * Raw list that mergeFrom fills only with objects built from HonorEntry.getSchema();
         * writeTo casts it to List<HonorEntry>, so any other element type would throw
         * ClassCastException there.
         */
        private List items;
        
        public HonorList() {}
    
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
        
        /**
         * When no items were read, returns a new empty list that is not stored in the message, so
         * adding to it leaves the message unchanged.
         */
        public final List getItems()
        {
                return items == null ? new ArrayList() : items;
        }
        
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
                GraphIOUtil.mergeDelimitedFrom(in, this, this);
        }
        
        public final void writeExternal(ObjectOutput out) throws IOException
        {
                GraphIOUtil.writeDelimitedTo(out, this, this);
        }
    
        // message method
    
        public final Object newMessage()
        {
                return new HonorList();
        }
        
        public final Class typeClass()
        {
                return HonorList.class;
        }
        
        public final String messageName()
        {
                return HonorList.class.getSimpleName();
        }
        
        public final String messageFullName()
        {
                return HonorList.class.getName();
        }
        
        public final boolean isInitialized(Object message)
        {
                return true;
        }
        
        public final void mergeFrom(Input input, Object message) throws IOException
        {
                HonorList me = (HonorList)message;
                // Runs until readFieldNumber returns 0; the scalar tags keep their last value,
                // while each tag-100 occurrence adds one more entry.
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
                                case 100:
                                        // The list is created lazily, so a message with no tag-100
                                        // fields keeps items null and writeTo emits no entries.
                                        if(me.items == null)
                                                me.items = new ArrayList();
                                        // Passing null makes mergeObject build a fresh entry from
                                        // the HonorEntry schema for every occurrence; entries keep
                                        // wire order, so three tag-100 fields give a three-element
                                        // list.
                                        me.items.add(input.mergeObject(null, HonorEntry.getSchema()));
                                        break;
                                default:
                                        input.handleUnknownField(number, this);
                        }   
                }
        }
    
        
        public final void writeTo(Output output, Object message) throws IOException
        {
                HonorList me = (HonorList)message;
                
                if(me.primary != null)
                   output.writeUInt32(10, me.primary, false);
                if(me.secondary != null)
                   output.writeUInt32(20, me.secondary, false);
                if(me.items != null)
                {
                        for(HonorEntry item : (List<HonorEntry>) me.items)
                        {
                                // Null elements are skipped rather than written; the true argument
                                // marks tag 100 as repeated.
                                if(item != null)
                                   output.writeObject(100, item, HonorEntry.getSchema(), true);
                        }
                }
        }

}
