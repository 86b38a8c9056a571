/*
 * Holds one optional BuildingSlotMsg and is its own protostuff schema, so the same class carries
 * the data, encodes it and decodes it. writeTo emits the slot as field 10 only when it is set.
 * mergeFrom reads fields until readFieldNumber returns 0 and merges each field 10 into the slot it
 * already holds. Java serialization goes through writeExternal and readExternal, which reuse this
 * schema in protostuff's length-delimited graph format.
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
 * Wrapper of one troop slot, read by BuildingOrder.fromProto.
 */
public final class BuildingOrderMsg implements Message, Schema, Externalizable {

    /**
     * Shared schema instance handed out by getSchema and cachedSchema. writeTo and mergeFrom work
     * on the object passed in and never touch this instance's own slot.
     */
    static final BuildingOrderMsg SCHEMA = new BuildingOrderMsg();

    private BuildingSlotMsg slot;

    public static Schema getSchema() {
        return SCHEMA;
    }

    public final BuildingSlotMsg getSlot() {
        // A new, unstored BuildingSlotMsg when absent.
        return slot == null ? new BuildingSlotMsg() : slot;
    }

    /**
     * Returns this so calls can be chained. Passing null clears the slot, after which writeTo
     * emits no field 10.
     */
    public final BuildingOrderMsg setSlot(BuildingSlotMsg slot) {
        this.slot = slot;
        return this;
    }

    @Override
    public final void writeTo(Output output, Object obj) throws IOException {
        BuildingOrderMsg m = (BuildingOrderMsg) obj;
        if (m.slot != null) {
            output.writeObject(10, m.slot, BuildingSlotMsg.getSchema(), false);
        }
    }

    @Override
    public final void mergeFrom(Input input, Object obj) throws IOException {
        BuildingOrderMsg m = (BuildingOrderMsg) obj;
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    // mergeObject fills the slot already held, or a new one when it is null. A
                    // second field 10 in the same stream therefore merges into the first instead
                    // of replacing it.
                    m.slot = input.mergeObject(m.slot, BuildingSlotMsg.getSchema());
                    break;
                default:
                    // Any other field number goes to the input's unknown-field handling, so extra
                    // fields in the stream do not stop decoding.
                    input.handleUnknownField(number, this);
            }
        }
    }

    @Override
    public final Schema cachedSchema() {
        return SCHEMA;
    }

    @Override
    public final String messageFullName() {
        return BuildingOrderMsg.class.getName();
    }

    @Override
    public final String messageName() {
        return BuildingOrderMsg.class.getSimpleName();
    }

    @Override
    public final Class typeClass() {
        return BuildingOrderMsg.class;
    }

    @Override
    public final Object newMessage() {
        return new BuildingOrderMsg();
    }

    @Override
    public final boolean isInitialized(Object obj) {
        return true;
    }

    @Override
    public final String getFieldName(int number) {
        // Field names are just the decimal field numbers, so 10 maps to "10" and back. A
        // non-numeric name makes Integer.parseInt in getFieldNumber throw NumberFormatException.
        return Integer.toString(number);
    }

    @Override
    public final int getFieldNumber(String name) {
        return Integer.parseInt(name);
    }

    @Override
    public final void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    @Override
    public final void readExternal(ObjectInput in) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }
}
