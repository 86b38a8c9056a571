package com.branelia.kf7.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.branelia.kf7.model.ItemStack;
import com.branelia.kf7.model.LevelCache;
import com.branelia.kf7.model.MergeEntry;
import com.branelia.kf7.model.SlotGroup;
import com.branelia.kf7.proto.CountMessage;
import com.branelia.kf7.proto.ItemInfoHolder;
import com.branelia.kf7.proto.ItemInfoMessage;
import com.branelia.kf7.proto.ItemsMessage;
import com.branelia.kf7.proto.PageHeader;
import com.branelia.kf7.proto.RoleMessage;
import com.branelia.kf7.proto.Summary;
import com.branelia.kf7.proto.SummaryListMessage;
import com.branelia.kf7.proto.UserDataMessage;
import com.branelia.kf7.proto.VersionMessage;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/**
 * ProtoConverter.fillUserData: the sections of a player's data reply into a SlotGroup.
 */
public class ProtoConverterTest {

	/** Reply messages have getters only, so the test fills their fields by name. */
	private static <T> T with(T message, String field, Object value) throws Exception {
		Field f = message.getClass().getDeclaredField(field);
		f.setAccessible(true);
		f.set(message, value);
		return message;
	}

	@Test
	public void sentSectionsReplaceTheirFieldsAndAbsentOnesStay() throws Exception {
		SlotGroup holder = new SlotGroup();
		MergeEntry[] heroes = new MergeEntry[0];
		MergeEntry[] itemList = new MergeEntry[0];
		MergeEntry spare = new MergeEntry();
		holder.slotsH = heroes;
		holder.slotsG = itemList;
		holder.spare = spare;
		holder.version = 3;
		// The reply holds the player, one bag item and a new item version without an item list.
		UserDataMessage msg = new UserDataMessage();
		with(msg, "header", with(new CountMessage(), "count", 2));
		with(msg, "role", with(new RoleMessage(), "id", 10001));
		ItemInfoMessage item = with(with(with(new ItemInfoMessage(), "id", 1001L), "slot", 4),
				"quantity", 5);
		Summary bagSlot = with(with(new Summary(), "ref",
				with(with(new PageHeader(), "kind", 2), "index", 0)), "info",
				with(new ItemInfoHolder(), "item", item));
		with(msg, "slotsB", with(new SummaryListMessage(), "entries",
				new ArrayList(Arrays.asList(bagSlot))));
		with(msg, "items", with(new ItemsMessage(), "version", with(new VersionMessage(), "value", 9)));

		assertSame(holder, ProtoConverter.fillUserData(msg, holder));

		assertEquals(2, holder.count);
		assertEquals(10001, ((LevelCache) holder.head.getValue()).getCacheId());
		assertEquals(1, holder.slotsB.length);
		assertEquals(2, holder.slotsB[0].getKind());
		ItemStack stack = (ItemStack) holder.slotsB[0].getValue();
		assertEquals(1001L, stack.getId());
		assertEquals(4, stack.getSlot());
		assertEquals(5, stack.getQuantity());
		assertEquals(9, holder.version);
		// Absent sections, and the item list that did not come with its version, keep their values.
		assertSame(itemList, holder.slotsG);
		assertSame(heroes, holder.slotsH);
		assertSame(spare, holder.spare);
		assertNull(holder.slotsA);
		assertNull(holder.focus);
	}
}
