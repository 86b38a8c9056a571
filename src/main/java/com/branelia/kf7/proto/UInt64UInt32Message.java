/*
 * Holds an unsigned 64-bit value in protostuff field 10 and an unsigned 32-bit value in field 20,
 * with the class serving as its own schema. mergeFrom assigns each field as it arrives until field
 * number 0; writeTo writes field 10 and then field 20, skipping nulls. Java serialization hands
 * this object to GraphIOUtil as both message and schema.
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

public final class UInt64UInt32Message implements Message, Schema, Externalizable {

  /**
   * Schema returned by cachedSchema; its fields are not used by the schema methods.
   */
  static final UInt64UInt32Message SCHEMA = new UInt64UInt32Message();
  

  /**
   * Field 10; null means not present and not written.
   */
  private Long longValue;
      
  /**
   * Field 20; null means not present and not written.
   */
  private Integer intValue;
      

  public UInt64UInt32Message()
  {
    
  }
  
  
  //setters

  public UInt64UInt32Message setLongValue(Long value){
    this.longValue=value;
    return this;
  }
  
  public UInt64UInt32Message setIntValue(Integer value){
    this.intValue=value;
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
    // Always true: neither field is required.
    return true;
  }
  
  
  public void mergeFrom(Input input, Object message) throws IOException
  {
    final UInt64UInt32Message m = (UInt64UInt32Message)message;
    // Returns at field number 0. A field that appears more than once keeps its last value.
    for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
    {
      switch(number)
      {
        case 0:
          return;
        case 10:
          m.longValue = input.readUInt64();
          break;
        case 20:
          // An unsigned value above 2147483647 shows up as a negative int, since a Java int is
          // signed.
          m.intValue = input.readUInt32();
          break;
        default:
          // Every number other than 0, 10 and 20 is passed to the input's unknown-field handling.
          input.handleUnknownField(number, this);
      }   
    }
  }
  
  
  public void writeTo(Output output, Object message) throws IOException
  {
    UInt64UInt32Message m = (UInt64UInt32Message)message;

    // Writing in ascending field order, 10 then 20, matches the numbering used by mergeFrom.
    if(m.longValue != null)
      output.writeUInt64(10, m.longValue, false);
    if(m.intValue != null)
      output.writeUInt32(20, m.intValue, false);
  }
  
  
  
  public String messageFullName(){
    return UInt64UInt32Message.class.getName();
  }

  public String messageName(){
    return UInt64UInt32Message.class.getSimpleName();
  }

  public Object newMessage(){
    return new UInt64UInt32Message();
  }

  public Class typeClass(){
    return UInt64UInt32Message.class;
  }
  
  
  public void writeExternal(ObjectOutput out) throws IOException
  {
    GraphIOUtil.writeDelimitedTo(out, this, this);
  } 
  
  public void readExternal(ObjectInput in) throws IOException
  {
    // Merges into this object; a field missing from the stream keeps its prior value.
    GraphIOUtil.mergeDelimitedFrom(in, this, this);
  }
}
