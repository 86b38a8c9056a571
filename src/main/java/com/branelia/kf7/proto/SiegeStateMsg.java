/*
 * Encodes with protostuff a uint64 id plus five nested messages: a CityRefHolder at field 20, two
 * TroopListMsg values at 30 and 40, an ExtraListMsg at 50 and a RewardMsg at 60. The two troop
 * fields share one schema type, so only their field numbers tell them apart on the wire. Getters
 * return a new empty object for absent fields, hasExtras and hasReward test presence, and only id,
 * city and reward have setters. writeTo and mergeFrom also carry Java serialization through
 * GraphIOUtil.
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
 * State of one siege: its id, the city, the troops of both sides, the extras and the reward.
 */
public final class SiegeStateMsg implements Message, Schema, Externalizable {

    static final SiegeStateMsg SCHEMA = new SiegeStateMsg();

    /**
     * Each field stays null until it is set or read, and a null field is left out of the output.
     */
    private Long id;
    private CityRefHolder city;
    private TroopListMsg sallyTroops;
    private TroopListMsg attackTroops;
    private ExtraListMsg extras;
    private RewardMsg reward;

    public static Schema getSchema() {
        return SCHEMA;
    }

    public final long getId() {
        // Absent and 0 both give 0L.
        return id == null ? 0L : id;
    }

    public final SiegeStateMsg setId(Long id) {
        this.id = id;
        return this;
    }

    public final CityRefHolder getCity() {
        // A new, unstored CityRefHolder when absent.
        return city == null ? new CityRefHolder() : city;
    }

    public final SiegeStateMsg setCity(CityRefHolder city) {
        // Keeps the reference given, and null clears field 20 from the next write.
        this.city = city;
        return this;
    }

    /**
     * No setter exists for either troop field, so here mergeFrom is the only path that fills them.
     */
    public final TroopListMsg getSallyTroops() {
        // A new, unstored TroopListMsg when absent.
        return sallyTroops == null ? new TroopListMsg() : sallyTroops;
    }

    public final TroopListMsg getAttackTroops() {
        // A new, unstored TroopListMsg when absent.
        return attackTroops == null ? new TroopListMsg() : attackTroops;
    }

    public final boolean hasExtras() {
        // Only extras and reward have presence checks. For the troop fields, absence looks like an
        // empty list through the getters.
        return extras != null;
    }

    public final ExtraListMsg getExtras() {
        // A new, unstored ExtraListMsg when absent.
        return extras == null ? new ExtraListMsg() : extras;
    }

    public final boolean hasReward() {
        return reward != null;
    }

    public final RewardMsg getReward() {
        // A new, unstored RewardMsg when absent.
        return reward == null ? new RewardMsg() : reward;
    }

    public final SiegeStateMsg setReward(RewardMsg reward) {
        // Null drops the reward from the next write.
        this.reward = reward;
        return this;
    }

    @Override
    public final void writeTo(Output output, Object obj) throws IOException {
        SiegeStateMsg m = (SiegeStateMsg) obj;
        if (m.id != null) {
            output.writeUInt64(10, m.id.longValue(), false);
        }
        if (m.city != null) {
            output.writeObject(20, m.city, CityRefHolder.getSchema(), false);
        }
        if (m.sallyTroops != null) {
            // Both troop fields use TroopListMsg's schema, so swapping 30 and 40 would swap which
            // field each list is read back into.
            output.writeObject(30, m.sallyTroops, TroopListMsg.getSchema(), false);
        }
        if (m.attackTroops != null) {
            output.writeObject(40, m.attackTroops, TroopListMsg.getSchema(), false);
        }
        if (m.extras != null) {
            output.writeObject(50, m.extras, ExtraListMsg.getSchema(), false);
        }
        if (m.reward != null) {
            output.writeObject(60, m.reward, RewardMsg.getSchema(), false);
        }
    }

    @Override
    public final void mergeFrom(Input input, Object obj) throws IOException {
        SiegeStateMsg m = (SiegeStateMsg) obj;
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    // A repeated id field keeps the last value read.
                    m.id = Long.valueOf(input.readUInt64());
                    break;
                case 20:
                    m.city = input.mergeObject(m.city, CityRefHolder.getSchema());
                    break;
                case 30:
                    // A second field-30 occurrence is merged into the existing TroopListMsg rather
                    // than replacing it, and the same holds for each nested field below.
                    m.sallyTroops = input.mergeObject(m.sallyTroops, TroopListMsg.getSchema());
                    break;
                case 40:
                    m.attackTroops = input.mergeObject(m.attackTroops, TroopListMsg.getSchema());
                    break;
                case 50:
                    m.extras = input.mergeObject(m.extras, ExtraListMsg.getSchema());
                    break;
                case 60:
                    m.reward = input.mergeObject(m.reward, RewardMsg.getSchema());
                    break;
                default:
                    // Unlisted field numbers are skipped by the input.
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
        return SiegeStateMsg.class.getName();
    }

    @Override
    public final String messageName() {
        return SiegeStateMsg.class.getSimpleName();
    }

    @Override
    public final Class typeClass() {
        return SiegeStateMsg.class;
    }

    @Override
    public final Object newMessage() {
        return new SiegeStateMsg();
    }

    @Override
    public final boolean isInitialized(Object obj) {
        // No field is required, so an empty state counts as complete.
        return true;
    }

    @Override
    public final String getFieldName(int number) {
        return Integer.toString(number);
    }

    @Override
    public final int getFieldNumber(String name) {
        // A non-numeric name throws NumberFormatException.
        return Integer.parseInt(name);
    }

    @Override
    public final void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    @Override
    public final void readExternal(ObjectInput in) throws IOException {
        // Merges into this instance, so fields already held stay or are combined with what is
        // read.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }
}
