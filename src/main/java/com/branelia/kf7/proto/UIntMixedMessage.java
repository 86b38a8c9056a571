/*
 * Carries three single unsigned 32-bit fields, numbered 10, 30 and 60, and a repeated unsigned
 * 32-bit list in field 20, with the class as its own schema. mergeFrom assigns single fields,
 * appends list items until field number 0, and writes nothing back on its own. writeTo emits the
 * fields in ascending number order and skips nulls, both whole fields and list entries. Java
 * serialization goes through GraphIOUtil with this object as both message and schema.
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

public final class UIntMixedMessage implements Message, Schema, Externalizable {

  /**
   * Shared schema; the schema methods modify only the message they receive.
   */
  static final UIntMixedMessage SCHEMA = new UIntMixedMessage();
  

  /**
   * Field 10.
   */
  private Integer first;
      
  /**
   * Raw list of Integer for repeated field 20; null until set or the first field-20 read.
   */
  private List items;
      
  /**
   * Field 30.
   */
  private Integer second;
      
  /**
   * Field 60; the numbers are not contiguous, so 40 and 50 fall to the unknown-field handler.
   */
  private Integer third;
      

  public UIntMixedMessage()
  {
    
  }
  
  
  //setters

  public UIntMixedMessage setFirst(Integer value){
    this.first=value;
    return this;
  }
  
  public UIntMixedMessage setItems(List value){
    // Keeps the caller's list reference, so later changes to that list are reflected in the next
    // write.
    this.items=value;
    return this;
  }
  
  public UIntMixedMessage setSecond(Integer value){
    this.second=value;
    return this;
  }
  
  public UIntMixedMessage setThird(Integer value){
    this.third=value;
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
    return true;
  }
  
  
  public void mergeFrom(Input input, Object message) throws IOException
  {
    final UIntMixedMessage m = (UIntMixedMessage)message;
    // Ends at field number 0. A single field seen twice keeps its last value, while each field 20
    // adds one more list item.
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
          if(m.items == null)
            m.items = new ArrayList();
          // The list is created only when the first item arrives, so a message with no field 20
          // keeps items null.
          m.items.add(input.readUInt32());
          break;
        case 30:
          m.second = input.readUInt32();
          break;
        case 60:
          m.third = input.readUInt32();
          break;
        default:
          input.handleUnknownField(number, this);
      }   
    }
  }
  
  
  public void writeTo(Output output, Object message) throws IOException
  {
    UIntMixedMessage m = (UIntMixedMessage)message;

    if(m.first != null)
      output.writeUInt32(10, m.first, false);
    // Items are written with the repeated flag true; a list of 4, null, 9 produces two field-20
    // entries.
    if(m.items != null)
    {
      for(Integer items : (List<Integer>) m.items)
      {
        if(items != null)
          output.writeUInt32(20, items, true);
      }
    }
    if(m.second != null)
      output.writeUInt32(30, m.second, false);
    if(m.third != null)
      output.writeUInt32(60, m.third, false);
  }
  
  
  
  public String messageFullName(){
    return UIntMixedMessage.class.getName();
  }

  public String messageName(){
    return UIntMixedMessage.class.getSimpleName();
  }

  public Object newMessage(){
    return new UIntMixedMessage();
  }

  public Class typeClass(){
    return UIntMixedMessage.class;
  }
  
  
  public void writeExternal(ObjectOutput out) throws IOException
  {
    GraphIOUtil.writeDelimitedTo(out, this, this);
  } 
  
  public void readExternal(ObjectInput in) throws IOException
  {
    // Merges into this object, so existing items are kept and new ones are appended after them.
    GraphIOUtil.mergeDelimitedFrom(in, this, this);
  }
}
