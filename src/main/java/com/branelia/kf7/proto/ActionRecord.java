/*
 * Holds an action as four optional fields (kind, text, amount, limit) and is its own protostuff
 * schema, so one class both carries the data and encodes and decodes it. The chained setters fill
 * an instance. writeTo emits each non-null field under tags 10 to 40, and mergeFrom reads tags
 * back into an existing instance until the end marker. The Externalizable hooks route Java
 * serialization through the same two methods using length-delimited graph encoding.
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

public final class ActionRecord implements Message, Schema, Externalizable {
    /**
     * cachedSchema hands out this instance as the schema. It is shared, so any field set on it
     * would be seen by every caller.
     */
    static final ActionRecord SCHEMA = new ActionRecord();
    private ActionKind kind;
    private Integer amount;
    private String text;
    private Integer limit;

    public final ActionRecord setKind(ActionKind actionKind) {
        this.kind = actionKind;
        return this;
    }

    public final ActionRecord setAmount(Integer num) {
        this.amount = num;
        return this;
    }

    public final ActionRecord setText(String str) {
        this.text = str;
        return this;
    }

    public final ActionRecord setLimit(Integer num) {
        this.limit = num;
        return this;
    }

    /**
     * Fields are written in tag order, so text (20) comes before amount (30). A null field is left
     * out entirely, and the reader then keeps whatever value it already had for that field.
     */
    @Override
    public final void writeTo(Output output, Object obj) throws IOException {
        ActionRecord actionRecord = (ActionRecord) obj;
        if (actionRecord.kind != null) {
            // The enum goes on the wire as its numeric value field, not its ordinal or name.
            output.writeEnum(10, actionRecord.kind.value, false);
        }
        if (actionRecord.text != null) {
            output.writeString(20, actionRecord.text, false);
        }
        if (actionRecord.amount != null) {
            // The int is sent as an unsigned varint, and mergeFrom reads it back into an int with
            // readUInt32.
            output.writeUInt32(30, actionRecord.amount.intValue(), false);
        }
        if (actionRecord.limit != null) {
            output.writeUInt32(40, actionRecord.limit.intValue(), false);
        }
    }

    /**
     * Reads one field number at a time, and 0 means the message has ended. A tag that appears
     * twice overwrites the earlier value. Unknown tags are handed to handleUnknownField, so data
     * carrying extra tags still decodes.
     */
    @Override
    public final void mergeFrom(Input input, Object obj) throws IOException {
        ActionRecord actionRecord = (ActionRecord) obj;
        int readFieldNumber = input.readFieldNumber(this);
        while (true) {
            switch (readFieldNumber) {
                case 0:
                    return;
                case 10:
                    actionRecord.kind = ActionKind.fromValue(input.readEnum());
                    break;
                case 20:
                    actionRecord.text = input.readString();
                    break;
                case 30:
                    actionRecord.amount = Integer.valueOf(input.readUInt32());
                    break;
                case 40:
                    actionRecord.limit = Integer.valueOf(input.readUInt32());
                    break;
                default:
                    input.handleUnknownField(readFieldNumber, this);
                    break;
            }
            readFieldNumber = input.readFieldNumber(this);
        }
    }

    @Override
    public final Schema cachedSchema() {
        return SCHEMA;
    }

    @Override
    public final String messageFullName() {
        return ActionRecord.class.getName();
    }

    @Override
    public final String messageName() {
        return ActionRecord.class.getSimpleName();
    }

    @Override
    public final Class typeClass() {
        return ActionRecord.class;
    }

    @Override
    public final Object newMessage() {
        return new ActionRecord();
    }

    /**
     * Always true: no field is required, so a record with every field null counts as complete.
     */
    @Override
    public final boolean isInitialized(Object obj) {
        return true;
    }

    /**
     * Field names are the decimal tag, so tag 30 maps to "30". getFieldNumber reverses this and
     * throws NumberFormatException for any non-numeric name.
     */
    @Override
    public final String getFieldName(int i) {
        return Integer.toString(i);
    }

    @Override
    public final int getFieldNumber(String str) {
        return Integer.parseInt(str);
    }

    /**
     * Writes a length prefix before the message, so readExternal can find where it ends in a
     * shared stream.
     */
    @Override
    public final void writeExternal(ObjectOutput objectOutput) throws IOException {
        GraphIOUtil.writeDelimitedTo(objectOutput, this, this);
    }

    @Override
    public final void readExternal(ObjectInput objectInput) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(objectInput, this, this);
    }
}
