/*
 * Carries two optional nested messages, a ProductionInfo under tag 10 and a BaseInfo under tag 20,
 * and serves as its own protostuff schema and Java Externalizable. Writing sends each set part as
 * a sub-message with that part's schema. Reading merges into parts already present rather than
 * replacing them. The getter for info never returns null, but what it returns when info is unset
 * is not kept in the message.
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
 * Nested message of SyncDataMessage and FullStateMsg, read by ProductionTask.fromMessage: the
 * production info and the base of the record.
 */
public final class BattleInfo implements Message, Schema, Externalizable {

    /**
     * Shared instance used as the schema; writeTo and mergeFrom work on the message passed in, not
     * on this object.
     */
    static final BattleInfo SCHEMA = new BattleInfo();

    public static Schema getSchema() {
        return SCHEMA;
    }

    private ProductionInfo info;
    private BaseInfo base;

    public BattleInfo() {
    }

    /**
     * When info is unset, this returns a fresh ProductionInfo that is not stored, so changes made
     * to it are lost and writeTo still sends nothing under tag 10.
     */
    public final ProductionInfo getInfo() {
        return info == null ? new ProductionInfo() : info;
    }

    /**
     * Stores the given object as is, without copying it; null unsets the field so it is not
     * written.
     */
    public final BattleInfo setBase(BaseInfo base) {
        this.base = base;
        return this;
    }

    public final void readExternal(ObjectInput in) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    /**
     * Length-delimited form with this object as its own schema, the same form readExternal
     * expects.
     */
    public final void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    public final Schema cachedSchema() {
        return SCHEMA;
    }

    public final Object newMessage() {
        return new BattleInfo();
    }

    public final Class typeClass() {
        return BattleInfo.class;
    }

    public final String messageName() {
        return BattleInfo.class.getSimpleName();
    }

    public final String messageFullName() {
        return BattleInfo.class.getName();
    }

    public final boolean isInitialized(Object message) {
        return true;
    }

    /**
     * Each nested field is merged into its existing object, so a second tag 10 in the stream adds
     * to the first ProductionInfo instead of starting a new one.
     */
    public final void mergeFrom(Input input, Object message) throws IOException {
        BattleInfo instance = (BattleInfo) message;
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    instance.info = (ProductionInfo) input.mergeObject(instance.info, ProductionInfo.getSchema());
                    break;
                case 20:
                    instance.base = (BaseInfo) input.mergeObject(instance.base, BaseInfo.getSchema());
                    break;
                default:
                    input.handleUnknownField(number, this);
            }
        }
    }

    /**
     * Only non-null parts are written; false marks each as a single, non-repeated field.
     */
    public final void writeTo(Output output, Object message) throws IOException {
        BattleInfo instance = (BattleInfo) message;
        if (instance.info != null) {
            output.writeObject(10, instance.info, ProductionInfo.getSchema(), false);
        }
        if (instance.base != null) {
            output.writeObject(20, instance.base, BaseInfo.getSchema(), false);
        }
    }

    public final String getFieldName(int number) {
        return Integer.toString(number);
    }

    public final int getFieldNumber(String name) {
        return Integer.parseInt(name);
    }
}
