/*
 * Holds five optional unsigned 32-bit values in fields 10 to 50, read as id, value, current,
 * required and flag, and acts as its own protostuff schema. It has no setters, so instances get
 * their data from mergeFrom, which reads until field 0. writeTo emits each field only when set, in
 * field-number order. Getters turn unset fields into 0, and the Externalizable methods send Java
 * serialization through the same read and write pair in length-delimited form.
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

/**
 * Nested message of ProfileInfo. An equipment attribute of a hero: its id, value, current and required progress, and a flag.
 */
public final class HeroInfo implements Message, Schema, Externalizable {

    /**
     * Shared instance returned by getSchema and cachedSchema. Schema methods act on the message
     * argument, so this object carries no data of its own unless merged into.
     */
    static final HeroInfo SCHEMA = new HeroInfo();

    /**
     * Each field stays null until its number is read; null means absent on the wire, while the
     * getters report 0.
     */
    private Integer id;
    private Integer value;
    private Integer current;
    private Integer required;
    private Integer flag;

    public static Schema getSchema() {
        return SCHEMA;
    }

    public HeroInfo() {
    }

    public final int getId() {
        return id == null ? 0 : id;
    }

    /**
     * Unlike the other getters this returns a boxed Integer, but it gives 0 rather than null for
     * an absent field 20.
     */
    public final Integer getValue() {
        return value == null ? 0 : value;
    }

    public final int getCurrent() {
        return current == null ? 0 : current;
    }

    public final int getRequired() {
        return required == null ? 0 : required;
    }

    public final int getFlag() {
        return flag == null ? 0 : flag;
    }

    public final void readExternal(ObjectInput in) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public final void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    public final Schema cachedSchema() {
        return SCHEMA;
    }

    public final Object newMessage() {
        return new HeroInfo();
    }

    public final Class typeClass() {
        return HeroInfo.class;
    }

    public final String messageName() {
        return HeroInfo.class.getSimpleName();
    }

    public final String messageFullName() {
        return HeroInfo.class.getName();
    }

    /**
     * No field is required, so a message with none of the five set counts as complete.
     */
    public final boolean isInitialized(Object message) {
        return true;
    }

    public final void mergeFrom(Input input, Object message) throws IOException {
        HeroInfo m = (HeroInfo) message;
        // Field number 0 ends the loop. A field seen twice keeps its last value, and unknown
        // numbers are handed to the input.
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    // readUInt32 yields a Java int, so a wire value of 4294967295 becomes -1 here
                    // and in getId.
                    m.id = Integer.valueOf(input.readUInt32());
                    break;
                case 20:
                    m.value = Integer.valueOf(input.readUInt32());
                    break;
                case 30:
                    m.current = Integer.valueOf(input.readUInt32());
                    break;
                case 40:
                    m.required = Integer.valueOf(input.readUInt32());
                    break;
                case 50:
                    m.flag = Integer.valueOf(input.readUInt32());
                    break;
                default:
                    input.handleUnknownField(number, this);
            }
        }
    }

    public final void writeTo(Output output, Object message) throws IOException {
        HeroInfo m = (HeroInfo) message;
        // Only set fields are written, so an object with just id and flag set produces two fields.
        if (m.id != null) {
            output.writeUInt32(10, m.id.intValue(), false);
        }
        if (m.value != null) {
            output.writeUInt32(20, m.value.intValue(), false);
        }
        if (m.current != null) {
            output.writeUInt32(30, m.current.intValue(), false);
        }
        if (m.required != null) {
            output.writeUInt32(40, m.required.intValue(), false);
        }
        if (m.flag != null) {
            output.writeUInt32(50, m.flag.intValue(), false);
        }
    }

    public final String getFieldName(int number) {
        // Names are decimal field numbers, "30" for 30; getFieldNumber throws
        // NumberFormatException for other names.
        return Integer.toString(number);
    }

    public final int getFieldNumber(String name) {
        return Integer.parseInt(name);
    }
}
