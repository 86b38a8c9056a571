/*
 * Holds two unsigned 32-bit values in protostuff fields 10 and 20 and one unsigned 64-bit value in
 * field 30, and the class acts as its own schema. mergeFrom reads until field number 0 and
 * overwrites a field each time it appears. writeTo writes the non-null fields as 10, 20, 30.
 * GraphIOUtil carries Java serialization, with this object supplied as both message and schema.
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

public final class UIntTripleMessage implements Message, Schema, Externalizable {

  /**
   * Shared schema from cachedSchema; its own fields are never filled by schema calls.
   */
  static final UIntTripleMessage SCHEMA = new UIntTripleMessage();
  

  private Integer first;
      
  /**
   * Field 30, an unsigned 64-bit value; although declared second, it is written after second.
   */
  private Long third;
      
  /**
   * Field 20, an unsigned 32-bit value.
   */
  private Integer second;
      

  public UIntTripleMessage()
  {
    
  }
  
  
  //setters

  public UIntTripleMessage setFirst(Integer value){
    this.first=value;
    return this;
  }
  
  public UIntTripleMessage setThird(Long value){
    this.third=value;
    return this;
  }
  
  public UIntTripleMessage setSecond(Integer value){
    this.second=value;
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
    // Always true: none of the three fields is required.
    return true;
  }
  
  
  public void mergeFrom(Input input, Object message) throws IOException
  {
    final UIntTripleMessage m = (UIntTripleMessage)message;
    // Returns at field number 0. If a field repeats in the stream, its last value is the one kept.
    for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
    {
      switch(number)
      {
        case 0:
          return;
        case 10:
          m.first = input.readUInt32();
          break;
        case 20:
          // An unsigned value above 2147483647 is stored as a negative Integer, since a Java int
          // is signed.
          m.second = input.readUInt32();
          break;
        case 30:
          m.third = input.readUInt64();
          break;
        default:
          // Any field number outside 10, 20 and 30 is handed to the input's unknown-field
          // handling.
          input.handleUnknownField(number, this);
      }   
    }
  }
  
  
  public void writeTo(Output output, Object message) throws IOException
  {
    UIntTripleMessage m = (UIntTripleMessage)message;

    // The boolean false marks each field as not repeated; null fields are left out.
    if(m.first != null)
      output.writeUInt32(10, m.first, false);
    if(m.second != null)
      output.writeUInt32(20, m.second, false);
    if(m.third != null)
      output.writeUInt64(30, m.third, false);
  }
  
  
  
  public String messageFullName(){
    return UIntTripleMessage.class.getName();
  }

  public String messageName(){
    return UIntTripleMessage.class.getSimpleName();
  }

  public Object newMessage(){
    return new UIntTripleMessage();
  }

  public Class typeClass(){
    return UIntTripleMessage.class;
  }
  
  
  public void writeExternal(ObjectOutput out) throws IOException
  {
    GraphIOUtil.writeDelimitedTo(out, this, this);
  } 
  
  public void readExternal(ObjectInput in) throws IOException
  {
    // Merges into this object, so a field missing from the stream keeps its earlier value.
    GraphIOUtil.mergeDelimitedFrom(in, this, this);
  }
}
