/*
 * Carries one unsigned 32-bit value in protostuff field 10 and one unsigned 64-bit value in field
 * 20, with the class doubling as its own schema. mergeFrom overwrites each field as it is read
 * until field number 0, and writeTo writes only the non-null fields, in ascending field order.
 * Java serialization passes this object to GraphIOUtil as both message and schema.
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

public final class UInt32UInt64Message implements Message, Schema, Externalizable {

  /**
   * Schema returned by cachedSchema; schema calls change only the message passed in.
   */
  static final UInt32UInt64Message SCHEMA = new UInt32UInt64Message();
  

  /**
   * Written as field 10; null means absent.
   */
  private Integer intValue;
      
  /**
   * Written as field 20; null means absent.
   */
  private Long longValue;
      

  public UInt32UInt64Message()
  {
    
  }
  
  
  //setters

  public UInt32UInt64Message setIntValue(Integer value){
    this.intValue=value;
    return this;
  }
  
  public UInt32UInt64Message setLongValue(Long value){
    this.longValue=value;
    return this;
  }
  
  
  //message method

  public Schema cachedSchema()
  {
    return SCHEMA;
  }

  
  public String getFieldName(int number){
    return Integer.toString(number);
  }

  public int getFieldNumber(String name){
    return Integer.parseInt(name);
  }
  
  public boolean isInitialized(Object message)
  {
    // Always true, so a message with both fields null is still written, with nothing in it.
    return true;
  }
  
  
  public void mergeFrom(Input input, Object message) throws IOException
  {
    final UInt32UInt64Message m = (UInt32UInt64Message)message;
    // Field number 0 ends the read. A field seen twice keeps its last value, because each case
    // assigns rather than accumulates.
    for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
    {
      switch(number)
      {
        case 0:
          return;
        case 10:
          // A Java int is signed, so an unsigned value above 2147483647 is held as a negative
          // Integer.
          m.intValue = input.readUInt32();
          break;
        case 20:
          m.longValue = input.readUInt64();
          break;
        default:
          input.handleUnknownField(number, this);
      }   
    }
  }
  
  
  public void writeTo(Output output, Object message) throws IOException
  {
    UInt32UInt64Message m = (UInt32UInt64Message)message;

    // A null field is left out, and reading the result back leaves that field null.
    if(m.intValue != null)
      output.writeUInt32(10, m.intValue, false);
    if(m.longValue != null)
      output.writeUInt64(20, m.longValue, false);
  }
  
  
  
  public String messageFullName(){
    return UInt32UInt64Message.class.getName();
  }

  public String messageName(){
    return UInt32UInt64Message.class.getSimpleName();
  }

  public Object newMessage(){
    return new UInt32UInt64Message();
  }

  public Class typeClass(){
    return UInt32UInt64Message.class;
  }
  
  
  public void writeExternal(ObjectOutput out) throws IOException
  {
    GraphIOUtil.writeDelimitedTo(out, this, this);
  } 
  
  public void readExternal(ObjectInput in) throws IOException
  {
    // Merges into this object: a field absent from the stream keeps its current value.
    GraphIOUtil.mergeDelimitedFrom(in, this, this);
  }
}
