/*
 * Holds two optional nested messages, a BattleLog under field 10 and a SkillEffect under field 20,
 * and is its own protostuff schema. writeTo writes each nested message only when it is present.
 * mergeFrom merges every occurrence of a field into the value already held, creating that value on
 * first sight. The target can be set from outside. Within this class only mergeFrom assigns
 * timeInfo, and hasTimeInfo reports whether it did.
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
 * A city reference: the war record of its target and the time information.
 */
public final class CityRefInfo implements Message, Schema, Externalizable {

    static final CityRefInfo SCHEMA = new CityRefInfo();

    /**
     * Both fields stay null until set or decoded, and writeTo relies on that to leave them out of
     * the encoded form.
     */
    private BattleLog target;
    private SkillEffect timeInfo;

    public static Schema getSchema() {
        return SCHEMA;
    }

    public final BattleLog getTarget() {
        // A new, unstored BattleLog when absent.
        return target == null ? new BattleLog() : target;
    }

    public final CityRefInfo setTarget(BattleLog target) {
        this.target = target;
        return this;
    }

    /**
     * Needed because getTimeInfo returns a SkillEffect even when none was received.
     */
    public final boolean hasTimeInfo() {
        return timeInfo != null;
    }

    public final SkillEffect getTimeInfo() {
        // A new, unstored SkillEffect when absent.
        return timeInfo == null ? new SkillEffect() : timeInfo;
    }

    @Override
    public final void writeTo(Output output, Object obj) throws IOException {
        CityRefInfo m = (CityRefInfo) obj;
        if (m.target != null) {
            output.writeObject(10, m.target, BattleLog.getSchema(), false);
        }
        if (m.timeInfo != null) {
            // Field 20 follows field 10 in the output, but mergeFrom accepts them in either order.
            output.writeObject(20, m.timeInfo, SkillEffect.getSchema(), false);
        }
    }

    @Override
    public final void mergeFrom(Input input, Object obj) throws IOException {
        CityRefInfo m = (CityRefInfo) obj;
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    // A second field 10 merges into the BattleLog read from the first, so the two
                    // are combined instead of one replacing the other.
                    m.target = input.mergeObject(m.target, BattleLog.getSchema());
                    break;
                case 20:
                    m.timeInfo = input.mergeObject(m.timeInfo, SkillEffect.getSchema());
                    break;
                default:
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
        return CityRefInfo.class.getName();
    }

    @Override
    public final String messageName() {
        return CityRefInfo.class.getSimpleName();
    }

    @Override
    public final Class typeClass() {
        return CityRefInfo.class;
    }

    @Override
    public final Object newMessage() {
        return new CityRefInfo();
    }

    @Override
    public final boolean isInitialized(Object obj) {
        // No field is required, so an instance with neither message set is complete.
        return true;
    }

    @Override
    public final String getFieldName(int number) {
        return Integer.toString(number);
    }

    @Override
    public final int getFieldNumber(String name) {
        return Integer.parseInt(name);
    }

    @Override
    public final void writeExternal(ObjectOutput out) throws IOException {
        // Writes a length prefix and the graph-format body, which readExternal merges back into
        // this object.
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    @Override
    public final void readExternal(ObjectInput in) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }
}
