/*
 * Carries two unsigned 32-bit fields, numbered 10 and 20, and one unsigned 64-bit field numbered
 * 30, with the class acting as its own schema. mergeFrom assigns each field as it is read until
 * field number 0, so the last occurrence wins. writeTo writes the non-null fields in ascending
 * number order. Java serialization passes this object to GraphIOUtil as both message and schema.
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

public final class UIntTripleAltMessage implements Message, Schema, Externalizable {

  /**
   * Schema handed out by cachedSchema; mergeFrom and writeTo use their message argument, not this
   * instance.
   */
  static final UIntTripleAltMessage SCHEMA = new UIntTripleAltMessage();
  

  private Integer first;
      
  /**
   * Declared before second but carried in field 30 as an unsigned 64-bit value, so it is read and
   * written last.
   */
  private Long third;
      
  /**
   * Field 20, an unsigned 32-bit value.
   */
  private Integer second;
      

  public UIntTripleAltMessage()
  {
    
  }
  
  
  //setters

  public UIntTripleAltMessage setFirst(Integer value){
    this.first=value;
    return this;
  }
  
  public UIntTripleAltMessage setThird(Long value){
    this.third=value;
    return this;
  }
  
  public UIntTripleAltMessage setSecond(Integer value){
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
    // Names are the decimal field numbers, such as "30"; anything else makes parseInt throw.
    return Integer.parseInt(name);
  }
  
  public boolean isInitialized(Object message)
  {
    // Always true, so a message with every field null is valid and encodes to no fields.
    return true;
  }
  
  
  public void mergeFrom(Input input, Object message) throws IOException
  {
    final UIntTripleAltMessage m = (UIntTripleAltMessage)message;
    // Stops at field number 0; numbers other than 10, 20 and 30 go to the unknown-field handler.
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
          m.second = input.readUInt32();
          break;
        case 30:
          // A Java long is signed, so an unsigned value above Long.MAX_VALUE comes back negative.
          m.third = input.readUInt64();
          break;
        default:
          input.handleUnknownField(number, this);
      }   
    }
  }
  
  
  public void writeTo(Output output, Object message) throws IOException
  {
    UIntTripleAltMessage m = (UIntTripleAltMessage)message;

    // Null fields are skipped, so reading the output back leaves them null.
    if(m.first != null)
      output.writeUInt32(10, m.first, false);
    if(m.second != null)
      output.writeUInt32(20, m.second, false);
    if(m.third != null)
      output.writeUInt64(30, m.third, false);
  }
  
  
  
  public String messageFullName(){
    return UIntTripleAltMessage.class.getName();
  }

  public String messageName(){
    return UIntTripleAltMessage.class.getSimpleName();
  }

  public Object newMessage(){
    return new UIntTripleAltMessage();
  }

  public Class typeClass(){
    return UIntTripleAltMessage.class;
  }
  
  
  public void writeExternal(ObjectOutput out) throws IOException
  {
    GraphIOUtil.writeDelimitedTo(out, this, this);
  } 
  
  public void readExternal(ObjectInput in) throws IOException
  {
    // Merges into this object; fields absent from the stream keep their current values.
    GraphIOUtil.mergeDelimitedFrom(in, this, this);
  }
}
