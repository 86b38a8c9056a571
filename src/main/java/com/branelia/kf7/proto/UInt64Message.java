/*
 * Carries a single unsigned 64-bit value in protostuff field 10, and the class is its own schema.
 * mergeFrom reads until field number 0, and writeTo writes the value only when it is non-null.
 * Java serialization goes through GraphIOUtil, using this object as both message and schema.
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

public final class UInt64Message implements Message, Schema, Externalizable {

  /**
   * Shared schema instance; mergeFrom and writeTo never touch its own value.
   */
  static final UInt64Message SCHEMA = new UInt64Message();
  

  /**
   * Null means field 10 is absent and is not written.
   */
  private Long value;
      

  public UInt64Message()
  {
    
  }
  
  
  //setters

  public UInt64Message setValue(Long value){
    this.value=value;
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
    // Field names are decimal numbers, so parseInt throws on a non-numeric name.
    return Integer.parseInt(name);
  }
  
  public boolean isInitialized(Object message)
  {
    return true;
  }
  
  
  public void mergeFrom(Input input, Object message) throws IOException
  {
    final UInt64Message m = (UInt64Message)message;
    // Stops at field number 0; a repeated field 10 overwrites the earlier value, so the last one
    // wins.
    for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
    {
      switch(number)
      {
        case 0:
          return;
        case 10:
          // A value above Long.MAX_VALUE arrives as a negative long, since Java has no unsigned
          // long.
          m.value = input.readUInt64();
          break;
        default:
          input.handleUnknownField(number, this);
      }   
    }
  }
  
  
  public void writeTo(Output output, Object message) throws IOException
  {
    UInt64Message m = (UInt64Message)message;

    // The boolean false marks the field as not repeated.
    if(m.value != null)
      output.writeUInt64(10, m.value, false);
  }
  
  
  
  public String messageFullName(){
    return UInt64Message.class.getName();
  }

  public String messageName(){
    return UInt64Message.class.getSimpleName();
  }

  public Object newMessage(){
    return new UInt64Message();
  }

  public Class typeClass(){
    return UInt64Message.class;
  }
  
  
  public void writeExternal(ObjectOutput out) throws IOException
  {
    GraphIOUtil.writeDelimitedTo(out, this, this);
  } 
  
  public void readExternal(ObjectInput in) throws IOException
  {
    // Merges into this object, so an existing value survives if the stream has no field 10.
    GraphIOUtil.mergeDelimitedFrom(in, this, this);
  }
}
