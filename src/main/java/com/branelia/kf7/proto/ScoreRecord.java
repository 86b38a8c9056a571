/*
 * Keeps a rank, score and bonus as optional integers and is its own protostuff schema. The chained
 * setters fill an instance, and writeTo writes each non-null value as an unsigned varint under
 * tags 10, 20 and 30. mergeFrom reads them back until the end tag, and the Externalizable methods
 * reuse this pair for Java serialization.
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

public final class ScoreRecord implements Message, Schema, Externalizable {
    /**
     * Shared through cachedSchema, so values set on it would be visible to every caller.
     */
    static final ScoreRecord SCHEMA = new ScoreRecord();
    private Integer rank;
    private Integer score;
    private Integer bonus;

    public final ScoreRecord setRank(Integer num) {
        this.rank = num;
        return this;
    }

    public final ScoreRecord setScore(Integer num) {
        this.score = num;
        return this;
    }

    public final ScoreRecord setBonus(Integer num) {
        this.bonus = num;
        return this;
    }

    /**
     * Rank, score and bonus go out in that tag order. A zero value is still written, because only
     * null is left out.
     */
    @Override
    public final void writeTo(Output output, Object obj) throws IOException {
        ScoreRecord scoreRecord = (ScoreRecord) obj;
        if (scoreRecord.rank != null) {
            output.writeUInt32(10, scoreRecord.rank.intValue(), false);
        }
        if (scoreRecord.score != null) {
            output.writeUInt32(20, scoreRecord.score.intValue(), false);
        }
        if (scoreRecord.bonus != null) {
            output.writeUInt32(30, scoreRecord.bonus.intValue(), false);
        }
    }

    /**
     * Loops on readFieldNumber until it returns 0. The last copy of a repeated tag wins, and
     * unknown tags are handed to handleUnknownField.
     */
    @Override
    public final void mergeFrom(Input input, Object obj) throws IOException {
        ScoreRecord scoreRecord = (ScoreRecord) obj;
        int readFieldNumber = input.readFieldNumber(this);
        while (true) {
            switch (readFieldNumber) {
                case 0:
                    return;
                case 10:
                    scoreRecord.rank = Integer.valueOf(input.readUInt32());
                    break;
                case 20:
                    // The score comes back through readUInt32 as an int, so an unsigned value
                    // above Integer.MAX_VALUE reads as negative.
                    scoreRecord.score = Integer.valueOf(input.readUInt32());
                    break;
                case 30:
                    scoreRecord.bonus = Integer.valueOf(input.readUInt32());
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
        return ScoreRecord.class.getName();
    }

    @Override
    public final String messageName() {
        return ScoreRecord.class.getSimpleName();
    }

    @Override
    public final Class typeClass() {
        return ScoreRecord.class;
    }

    @Override
    public final Object newMessage() {
        return new ScoreRecord();
    }

    /**
     * Always true, because no field is required.
     */
    @Override
    public final boolean isInitialized(Object obj) {
        return true;
    }

    /**
     * Names and numbers map one-to-one as decimal text, for example tag 30 is "30". getFieldNumber
     * throws NumberFormatException for non-numeric input.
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
     * Wraps the message in length-delimited graph form for ObjectOutput, and readExternal reads it
     * back the same way.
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
