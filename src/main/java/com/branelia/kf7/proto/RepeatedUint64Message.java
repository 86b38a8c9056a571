/*
 * Holds a list of unsigned 64-bit integers as repeated protostuff field 10, and the class serves
 * as its own schema. mergeFrom appends each value read until field number 0, and writeTo writes
 * each non-null element in list order. Java serialization delegates to GraphIOUtil, which uses
 * this object as both message and schema.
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

public final class RepeatedUint64Message implements Message, Schema, Externalizable {

  /**
   * Schema handed out by cachedSchema; it is never itself filled, since mergeFrom and writeTo act
   * on the message argument.
   */
  static final RepeatedUint64Message SCHEMA = new RepeatedUint64Message();
  

  /**
   * Raw list of Long; it stays null until it is set or the first field-10 read.
   */
  private List values;
      

  public RepeatedUint64Message()
  {
    
  }
  
  
  //setters

  public RepeatedUint64Message setValues(List value){
    this.values=value;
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
    // Names are decimal field numbers, so only a string such as "10" parses.
    return Integer.parseInt(name);
  }
  
  public boolean isInitialized(Object message)
  {
    return true;
  }
  
  
  public void mergeFrom(Input input, Object message) throws IOException
  {
    final RepeatedUint64Message m = (RepeatedUint64Message)message;
    // Reading stops at field number 0. A Java long is signed, so an unsigned value above
    // 9223372036854775807 appears here as a negative Long.
    for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
    {
      switch(number)
      {
        case 0:
          return;
        case 10:
          if(m.values == null)
            m.values = new ArrayList();
          m.values.add(input.readUInt64());
          break;
        default:
          // Numbers other than 0 and 10 are passed to the input's unknown-field handling.
          input.handleUnknownField(number, this);
      }   
    }
  }
  
  
  public void writeTo(Output output, Object message) throws IOException
  {
    RepeatedUint64Message m = (RepeatedUint64Message)message;

    if(m.values != null)
    {
      // Null elements are skipped; a list of 1, null, 2 produces two field-10 entries.
      for(Long values : (List<Long>) m.values)
      {
        if(values != null)
          output.writeUInt64(10, values, true);
      }
    }
  }
  
  
  
  public String messageFullName(){
    return RepeatedUint64Message.class.getName();
  }

  public String messageName(){
    return RepeatedUint64Message.class.getSimpleName();
  }

  public Object newMessage(){
    return new RepeatedUint64Message();
  }

  public Class typeClass(){
    return RepeatedUint64Message.class;
  }
  
  
  public void writeExternal(ObjectOutput out) throws IOException
  {
    GraphIOUtil.writeDelimitedTo(out, this, this);
  } 
  
  public void readExternal(ObjectInput in) throws IOException
  {
    GraphIOUtil.mergeDelimitedFrom(in, this, this);
  }
}
