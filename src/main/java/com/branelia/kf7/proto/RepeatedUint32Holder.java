/*
 * Carries a list of unsigned 32-bit integers as repeated protostuff field 10, with the class
 * acting as its own schema. mergeFrom appends each value it reads and writeTo writes every
 * non-null entry. Java serialization goes through GraphIOUtil, with this object passed as both the
 * message and the schema.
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

public final class RepeatedUint32Holder implements Message, Schema, Externalizable {

  /**
   * Schema returned by cachedSchema. mergeFrom and writeTo work on the message passed to them,
   * never on this instance's own list.
   */
  static final RepeatedUint32Holder SCHEMA = new RepeatedUint32Holder();
  

  /**
   * Raw list of Integer; it stays null until setValues is called or the first field-10 value is
   * read.
   */
  private List values;
      

  public RepeatedUint32Holder()
  {
    
  }
  
  
  //setters

  public RepeatedUint32Holder setValues(List value){
    this.values=value;
    return this;
  }
  
  
  //message method

  public Schema cachedSchema()
  {
    return SCHEMA;
  }

  
  /**
   * Field names are just the decimal number, so field 10 is named "10"; getFieldNumber parses that
   * back and throws NumberFormatException on a non-numeric name.
   */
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
    final RepeatedUint32Holder m = (RepeatedUint32Holder)message;
    // Field number 0 marks the end of the message. Each field 10 adds one element, so merging into
    // a message that already has values appends rather than replaces.
    for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
    {
      switch(number)
      {
        case 0:
          return;
        case 10:
          if(m.values == null)
            m.values = new ArrayList();
          m.values.add(input.readUInt32());
          break;
        default:
          // Any number other than 0 or 10 goes to the input's unknown-field handling.
          input.handleUnknownField(number, this);
      }   
    }
  }
  
  
  public void writeTo(Output output, Object message) throws IOException
  {
    RepeatedUint32Holder m = (RepeatedUint32Holder)message;

    if(m.values != null)
    {
      // Null entries are skipped, so a list of 5, null, 7 writes two field-10 values.
      for(Integer values : (List<Integer>) m.values)
      {
        if(values != null)
          output.writeUInt32(10, values, true);
      }
    }
  }
  
  
  
  public String messageFullName(){
    return RepeatedUint32Holder.class.getName();
  }

  public String messageName(){
    return RepeatedUint32Holder.class.getSimpleName();
  }

  public Object newMessage(){
    return new RepeatedUint32Holder();
  }

  public Class typeClass(){
    return RepeatedUint32Holder.class;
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
