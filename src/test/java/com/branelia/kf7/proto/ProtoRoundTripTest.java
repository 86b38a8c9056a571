/*
 * Checks that protostuff messages survive protobuf encoding: each message serves as its own
 * Schema, is written to bytes and merged into a new, empty instance, and the copy is then compared
 * field by field. Messages without setters are filled by reflection through `with`, which returns
 * its argument so that calls can nest. The first test sends a deeply nested reply and a request
 * built with setters. The second test covers repeated Integer and Long lists.
 */
package com.branelia.kf7.proto;

import static org.junit.Assert.assertEquals;

import com.dyuproject.protostuff.LinkedBuffer;
import com.dyuproject.protostuff.ProtobufIOUtil;
import com.dyuproject.protostuff.Schema;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Writes messages through their own schemas as protobuf and reads them back into fresh instances.
 */
public class ProtoRoundTripTest {

    /** Response messages have getters only, so the test fills their fields by name. */
    private static <T> T with(T message, String field, Object value) throws Exception {
        // getDeclaredField searches only the message's own class, so a misspelled or inherited
        // field name throws NoSuchFieldException and fails the test.
        Field f = message.getClass().getDeclaredField(field);
        // This lets the write reach a field that is not public.
        f.setAccessible(true);
        f.set(message, value);
        return message;
    }

    @SuppressWarnings("unchecked")
    private static <T> T roundTrip(T message, T fresh) {
        // The message must implement Schema for its own type, or this cast throws
        // ClassCastException.
        Schema<T> schema = (Schema<T>) message;
        // The 256 bytes are only the first buffer; protostuff links more buffers when a message is
        // larger.
        byte[] bytes = ProtobufIOUtil.toByteArray(message, schema, LinkedBuffer.allocate(256));
        // Merging into an unused instance means every value asserted below came from the bytes and
        // not from the sent object.
        ProtobufIOUtil.mergeFrom(bytes, fresh, schema);
        return fresh;
    }

    @Test
    public void nestedRepeatedAndScalarFieldsComeBack() throws Exception {
        // A reply as the city sync sends it: header, building state with nested lists, heroes.
        Header2 header = with(new Header2(), "userId", 42);
        with(header, "deltas", new ArrayList<ResourceDelta>(Arrays.asList(
                with(with(new ResourceDelta(), "type", 1), "amount", 300))));
        SyncState state = with(new SyncState(), "timestamp", 7L);
        with(state, "name", "keep");
        with(state, "detail", new Detail2().setItems(new ArrayList<CountEntry>(Arrays.asList(
                with(new CountEntry(), "id", 3).setCount(5)))));
        with(state, "items", new ArrayList<BuildingEffectInfo>(Arrays.asList(
                with(with(new BuildingEffectInfo(), "type", 2), "value", 9))));
        ProfileInfo profile = with(new ProfileInfo(), "lastLogin", 1700000000123L);
        with(profile, "level", 12);
        StateSyncMsg sent = with(new StateSyncMsg(), "profile", header);
        with(sent, "stats", with(new BuildingMsg(), "syncState", state));
        // The second Avatar stays empty, so the count of 2 checked below shows an empty element is
        // still written and read.
        with(sent, "units", new ArrayList<Avatar>(Arrays.asList(
                with(new Avatar(), "profile", profile), new Avatar())));

        StateSyncMsg got = roundTrip(sent, new StateSyncMsg());

        assertEquals(42, got.getProfile().getUserId().intValue());
        ResourceDelta delta = (ResourceDelta) got.getProfile().getDeltas().get(0);
        assertEquals(1, delta.getType().intValue());
        assertEquals(300, delta.getAmount().intValue());
        SyncState gotState = got.getStats().getSyncState();
        assertEquals(7L, gotState.getTimestamp().longValue());
        assertEquals("keep", gotState.getName());
        CountEntry arm = gotState.getDetail().getItems().get(0);
        assertEquals(3, arm.getId());
        assertEquals(5, arm.getCount().intValue());
        BuildingEffectInfo effect = (BuildingEffectInfo) gotState.getItems().get(0);
        assertEquals(2, effect.getType());
        assertEquals(9, effect.getValue());
        assertEquals(2, got.getUnitsCount());
        // 1700000000123 is above 2147483647, so this value proves the field keeps all 64 bits.
        assertEquals(1700000000123L, got.getUnits(0).getProfile().getLastLogin().longValue());
        assertEquals(12, got.getUnits(0).getProfile().getLevel().intValue());

        // A request as the client builds it, through setters only.
        List<BonusEntry> bonuses = new ArrayList<BonusEntry>();
        bonuses.add(new BonusEntry().setId(11).setType(1).setAmount(250));
        bonuses.add(new BonusEntry().setId(12).setType(1).setAmount(-1));
        // The count is set apart from the list, so the size check below tests the repeated field
        // on its own.
        ItemList3 list = roundTrip(new ItemList3().setCount(2).setItems(bonuses), new ItemList3());
        assertEquals(2, list.getCount().intValue());
        assertEquals(2, list.getItems().size());
        assertEquals(12, list.getItems().get(1).getId().intValue());
        // uint32 keeps all 32 bits, so -1 comes back as -1.
        assertEquals(-1, list.getItems().get(1).getAmount().intValue());
    }

    @Test
    public void unpackedListsComeBackAsWritten() throws Exception {
        UserRankInfo sent = with(new UserRankInfo(), "rankList", new ArrayList<Integer>(Arrays.asList(5, 200)));
        with(sent, "rank", 3);
        UserRankInfo got = roundTrip(sent, new UserRankInfo());
        // The list is read back by reflection, the same way `with` wrote it.
        Field list = UserRankInfo.class.getDeclaredField("rankList");
        list.setAccessible(true);
        assertEquals(Arrays.asList(5, 200), list.get(got));
        assertEquals(3, got.getRank().intValue());
        // the ids a bag request refused, as the reply carries them
        IdListMsg ids = with(new IdListMsg(), "ids", new ArrayList<Long>(Arrays.asList(1001L, 7L)));
        // Asserting 1001 before 7 checks that repeated elements come back in their written order,
        // not sorted.
        assertEquals(Arrays.asList(1001L, 7L), roundTrip(ids, new IdListMsg()).getIds());
    }
}
