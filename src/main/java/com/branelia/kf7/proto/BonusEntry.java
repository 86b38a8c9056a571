/*
 * Holds three unsigned 32-bit values, id (field 10), type (field 20) and amount (field 30), and is
 * its own protostuff schema through SCHEMA. Values are set either by the chaining setters or by
 * mergeFrom. mergeFrom reads until field number 0, keeps the last value seen for each field and
 * skips unknown ones. writeTo writes only the non-null fields, in the order 10, 20, 30. Java
 * serialization goes through GraphIOUtil with this same schema.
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
 * A bonus of a troop: the troop id, the attribute type and the amount added.
 */
public final class BonusEntry implements Message, Schema, Externalizable {

    /**
     * A single codec shared by getSchema and cachedSchema; entry data is held in separate
     * instances.
     */
    static final BonusEntry SCHEMA = new BonusEntry();

    public static Schema getSchema() {
        return SCHEMA;
    }

    private Integer id;
    private Integer type;
    private Integer amount;

    public BonusEntry() {
    }

    public final Integer getId() {
        // Returns 0 when unset, so through this getter an unset id and an id of 0 look the same.
        return id == null ? 0 : id;
    }

    /**
     * Returns this so that calls chain, as in new BonusEntry().setId(5).setType(2).setAmount(100).
     * Passing null clears the field, and writeTo then omits it.
     */
    public final BonusEntry setId(Integer id) {
        this.id = id;
        return this;
    }

    public final Integer getType() {
        return type == null ? 0 : type;
    }

    public final BonusEntry setType(Integer type) {
        this.type = type;
        return this;
    }

    public final Integer getAmount() {
        return amount == null ? 0 : amount;
    }

    public final BonusEntry setAmount(Integer amount) {
        this.amount = amount;
        return this;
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
        return new BonusEntry();
    }

    public final Class typeClass() {
        return BonusEntry.class;
    }

    public final String messageName() {
        return BonusEntry.class.getSimpleName();
    }

    public final String messageFullName() {
        return BonusEntry.class.getName();
    }

    public final boolean isInitialized(Object message) {
        return true;
    }

    public final void mergeFrom(Input input, Object message) throws IOException {
        BonusEntry instance = (BonusEntry) message;
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    // readUInt32 yields a Java int, so a wire value of 4294967295 is stored as -1.
                    instance.id = input.readUInt32();
                    break;
                case 20:
                    instance.type = input.readUInt32();
                    break;
                case 30:
                    instance.amount = input.readUInt32();
                    break;
                default:
                    input.handleUnknownField(number, this);
            }
        }
    }

    public final void writeTo(Output output, Object message) throws IOException {
        BonusEntry instance = (BonusEntry) message;
        if (instance.id != null) {
            // In protobuf encoding this field's tag is (10 << 3) | 0 = 80, the varint wire type. A
            // value of 300 then takes two bytes.
            output.writeUInt32(10, instance.id, false);
        }
        if (instance.type != null) {
            output.writeUInt32(20, instance.type, false);
        }
        if (instance.amount != null) {
            output.writeUInt32(30, instance.amount, false);
        }
    }

    public final String getFieldName(int number) {
        return Integer.toString(number);
    }

    public final int getFieldNumber(String name) {
        return Integer.parseInt(name);
    }
}
