/*
 * Holds a list of unsigned 32-bit integers under repeated protostuff field 10, and the class acts
 * as its own schema. Reading appends every field-10 value to the list; writing emits each non-null
 * element in list order. writeExternal and readExternal hand this object to GraphIOUtil as both
 * message and schema, which routes Java serialization through the same code.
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

public final class RepeatedUint32Message implements Message, Schema, Externalizable {

  /**
   * Shared schema instance; schema calls operate on their message argument, not on this object's
   * fields.
   */
  static final RepeatedUint32Message SCHEMA = new RepeatedUint32Message();
  

  /**
   * Raw list of Integer, left null until setValues runs or a field-10 value is read.
   */
  private List values;
      

  public RepeatedUint32Message()
  {
    
  }
  
  
  //setters

  public RepeatedUint32Message setValues(List value){
    // Stores the caller's list itself, so later changes to that list show up in the next write.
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
    return Integer.parseInt(name);
  }
  
  /**
   * Always true: no field is required, so an empty message is valid.
   */
  public boolean isInitialized(Object message)
  {
    return true;
  }
  
  
  public void mergeFrom(Input input, Object message) throws IOException
  {
    final RepeatedUint32Message m = (RepeatedUint32Message)message;
    // The loop ends only when the input returns field number 0; each field 10 creates the list if
    // needed and then appends to it.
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
          input.handleUnknownField(number, this);
      }   
    }
  }
  
  
  public void writeTo(Output output, Object message) throws IOException
  {
    RepeatedUint32Message m = (RepeatedUint32Message)message;

    if(m.values != null)
    {
      // The boolean true passed to writeUInt32 marks the field as repeated; null elements are
      // skipped.
      for(Integer values : (List<Integer>) m.values)
      {
        if(values != null)
          output.writeUInt32(10, values, true);
      }
    }
  }
  
  
  
  public String messageFullName(){
    return RepeatedUint32Message.class.getName();
  }

  public String messageName(){
    return RepeatedUint32Message.class.getSimpleName();
  }

  public Object newMessage(){
    return new RepeatedUint32Message();
  }

  public Class typeClass(){
    return RepeatedUint32Message.class;
  }
  
  
  public void writeExternal(ObjectOutput out) throws IOException
  {
    GraphIOUtil.writeDelimitedTo(out, this, this);
  } 
  
  public void readExternal(ObjectInput in) throws IOException
  {
    // Merges into this object, so values already in the list are kept and the new ones are added
    // after them.
    GraphIOUtil.mergeDelimitedFrom(in, this, this);
  }
}
