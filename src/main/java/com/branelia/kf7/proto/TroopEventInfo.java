/*
 * Carries a troop event as three optional unsigned fields: id as 64-bit at tag 10, and type and
 * findex as 32-bit at tags 20 and 30. The getters give 0 for any unset field, so through them zero
 * and missing look alike. findex has a getter but no setter, so the code here fills it only from
 * the wire. The class is its own protostuff schema and routes Java serialization through writeTo
 * and mergeFrom in delimited graph form.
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
 * One troop event: its id, type and template index.
 */
public final class TroopEventInfo implements Message, Schema, Externalizable {

    static final TroopEventInfo SCHEMA = new TroopEventInfo();

    private Long id;
    private Integer type;
    private Integer findex;

    public static Schema getSchema() {
        return SCHEMA;
    }

    public final Long getId() {
        return id == null ? 0L : id;
    }

    public final TroopEventInfo setId(Long id) {
        this.id = id;
        return this;
    }

    public final Integer getType() {
        return type == null ? 0 : type;
    }

    public final TroopEventInfo setType(Integer type) {
        this.type = type;
        return this;
    }

    public final Integer getFindex() {
        return findex == null ? 0 : findex;
    }

    @Override
    public final void writeTo(Output output, Object obj) throws IOException {
        TroopEventInfo m = (TroopEventInfo) obj;
        if (m.id != null) {
            // writeUInt64 sends the long's bits as unsigned, so an id of -1 goes out as
            // 18446744073709551615 and reads back as -1.
            output.writeUInt64(10, m.id.longValue(), false);
        }
        if (m.type != null) {
            output.writeUInt32(20, m.type.intValue(), false);
        }
        if (m.findex != null) {
            output.writeUInt32(30, m.findex.intValue(), false);
        }
    }

    @Override
    public final void mergeFrom(Input input, Object obj) throws IOException {
        TroopEventInfo m = (TroopEventInfo) obj;
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    // Boxing each value read leaves null free to mean "absent", which the getters
                    // then turn into 0.
                    m.id = Long.valueOf(input.readUInt64());
                    break;
                case 20:
                    m.type = Integer.valueOf(input.readUInt32());
                    break;
                case 30:
                    m.findex = Integer.valueOf(input.readUInt32());
                    break;
                default:
                    // Unknown tags are skipped by the input, so extra fields leave id, type and
                    // findex unchanged.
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
        return TroopEventInfo.class.getName();
    }

    @Override
    public final String messageName() {
        return TroopEventInfo.class.getSimpleName();
    }

    @Override
    public final Class typeClass() {
        return TroopEventInfo.class;
    }

    @Override
    public final Object newMessage() {
        return new TroopEventInfo();
    }

    @Override
    public final boolean isInitialized(Object obj) {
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
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    @Override
    public final void readExternal(ObjectInput in) throws IOException {
        // Fields already set on this instance stay unless the stream carries the same tag.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }
}
