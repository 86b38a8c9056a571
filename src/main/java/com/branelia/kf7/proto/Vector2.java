/*
 * Holds three optional numbers, one unsigned 64-bit value under tag 10 and two unsigned 32-bit
 * values under tags 20 and 30, and encodes them for the protostuff wire format. The class acts as
 * its own schema through the shared SCHEMA instance. There are no setters, so the fields are
 * filled only by mergeFrom, reached from a parent schema or from readExternal. They are read back
 * through getters that report 0 for anything absent.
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
 * Nested message of BattleUnit, SkillEffect and TaskInfo. Carries a hero entry: its id, type and template index.
 */
public final class Vector2 implements Message, Schema, Externalizable {

    /**
     * One shared instance serves as the schema for all Vector2 messages; writeTo and mergeFrom
     * work on the message argument.
     */
    static final Vector2 SCHEMA = new Vector2();

    private Long id;
    private Integer type;
    private Integer findex;

    public static Schema getSchema() {
        return SCHEMA;
    }

    public Vector2() {
    }

    /**
     * Returns a boxed value but never null. An absent id comes back as 0, the same as an id of 0
     * that was sent.
     */
    public final Long getId() {
        return id == null ? 0L : id;
    }

    public final Integer getType() {
        return type == null ? 0 : type;
    }

    public final Integer getFindex() {
        return findex == null ? 0 : findex;
    }

    /**
     * Reads the length-delimited record that writeExternal produces and merges it into this
     * instance.
     */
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
        return new Vector2();
    }

    public final Class typeClass() {
        return Vector2.class;
    }

    public final String messageName() {
        return Vector2.class.getSimpleName();
    }

    public final String messageFullName() {
        return Vector2.class.getName();
    }

    public final boolean isInitialized(Object message) {
        return true;
    }

    /**
     * Loops until tag 0 ends the message. A repeated tag overwrites the earlier value, and unknown
     * tags go to handleUnknownField.
     */
    public final void mergeFrom(Input input, Object message) throws IOException {
        Vector2 m = (Vector2) message;
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    // readUInt64 returns a signed long, so a wire value above 9223372036854775807
                    // is held as a negative number.
                    m.id = Long.valueOf(input.readUInt64());
                    break;
                case 20:
                    m.type = Integer.valueOf(input.readUInt32());
                    break;
                case 30:
                    m.findex = Integer.valueOf(input.readUInt32());
                    break;
                default:
                    input.handleUnknownField(number, this);
            }
        }
    }

    /**
     * Only non-null fields are written, so a message filled by mergeFrom re-encodes with the same
     * known tags it was read with.
     */
    public final void writeTo(Output output, Object message) throws IOException {
        Vector2 m = (Vector2) message;
        if (m.id != null) {
            output.writeUInt64(10, m.id.longValue(), false);
        }
        if (m.type != null) {
            output.writeUInt32(20, m.type.intValue(), false);
        }
        if (m.findex != null) {
            output.writeUInt32(30, m.findex.intValue(), false);
        }
    }

    public final String getFieldName(int number) {
        return Integer.toString(number);
    }

    /**
     * Names are decimal tag numbers, so "20" maps to 20. Integer.parseInt throws
     * NumberFormatException for any other text.
     */
    public final int getFieldNumber(String name) {
        return Integer.parseInt(name);
    }
}
