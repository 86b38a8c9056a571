/*
 * Copies a decoded UserDataMessage into a caller-supplied SlotGroup, section by section. Each list
 * section becomes a MergeEntry array, one entry per message entry in order, whose kind comes from
 * toUnitRef on the entry's PageHeader and whose value is the converted payload; single sections
 * such as tail, food and spare become one MergeEntry. The private fill helpers each write one
 * array field, and fillMapList does the same for slotsF.
 */
package com.branelia.kf7.message;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.CityInfo;
import com.branelia.kf7.model.Cost;
import com.branelia.kf7.model.FamilyInfo;
import com.branelia.kf7.model.FlagByte;
import com.branelia.kf7.model.FoodStore;
import com.branelia.kf7.model.ItemRef;
import com.branelia.kf7.model.ItemStack;
import com.branelia.kf7.model.LevelCache;
import com.branelia.kf7.model.MergeEntry;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.QuestProgress;
import com.branelia.kf7.model.BuildingEvent;
import com.branelia.kf7.model.ExpiringItem;
import com.branelia.kf7.model.SlotGroup;
import com.branelia.kf7.proto.BuildingEventMsg;
import com.branelia.kf7.proto.TypedEntry;
import com.branelia.kf7.model.Stamp;
import com.branelia.kf7.proto.AttributeEntryMessage;
import com.branelia.kf7.proto.AttributeListMessage;
import com.branelia.kf7.proto.CostMessage;
import com.branelia.kf7.proto.FamilyEntryMessage;
import com.branelia.kf7.proto.FoodMessage;
import com.branelia.kf7.proto.ItemInfoMessage;
import com.branelia.kf7.proto.ItemsEntryMessage;
import com.branelia.kf7.proto.ItemsMessage;
import com.branelia.kf7.proto.MapListMessage;
import com.branelia.kf7.proto.PageHeader;
import com.branelia.kf7.proto.QuestEntryMessage;
import com.branelia.kf7.proto.QuestHolderMessage;
import com.branelia.kf7.proto.QuestProgressMessage;
import com.branelia.kf7.proto.ShapeEntryMessage;
import com.branelia.kf7.proto.SlotEntryMessage;
import com.branelia.kf7.proto.SpareMessage;
import com.branelia.kf7.proto.StampDataMessage;
import com.branelia.kf7.proto.StampEntryMessage;
import com.branelia.kf7.proto.Summary;
import com.branelia.kf7.proto.TailMessage;
import com.branelia.kf7.proto.TeamListMessage;
import com.branelia.kf7.proto.UserDataMessage;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class ProtoConverter {
	/**
	 * Builds the FlagByte kind used by every MergeEntry; the kind is narrowed to a byte, so 200
	 * becomes -56.
	 */
	private static FlagByte toUnitRef(PageHeader pg) {
		FlagByte r = new FlagByte();
		r.setKind((byte) pg.getKind().intValue());
		r.setIndex(pg.getIndex().intValue());
		return r;
	}

	public static SlotGroup fillUserData(UserDataMessage msg, SlotGroup holder)
			throws GameException {
		// count, head, chats and capacity are set on every call; the other fields change only when
		// their section is present, and a GameException from a later step leaves earlier fields
		// already written.
		holder.count = msg.getHeader().getCount();
		holder.head = new MergeEntry();
		// head gets only a value, the role converted by LevelCache; its kind stays unset.
		holder.head.setValue(LevelCache.fromMessage(msg.getRole()));
		MergeEntry m;
		if (msg.hasSlotsA()) {
			List<SlotEntryMessage> pa = msg.getSlotsA().getEntries();
			// Arrays are sized to the entry count, so an empty section yields a zero-length array,
			// not null.
			MergeEntry[] slotsA = new MergeEntry[pa.size()];
			for (int i = 0; i < pa.size(); i++) {
				m = new MergeEntry();
				SlotEntryMessage sa = pa.get(i);
				m.setKind(toUnitRef(sa.getRef()));
				m.setValue(sa.getValue().getPayload().getAmount());
				slotsA[i] = m;
			}
			holder.slotsA = slotsA;
		}
		if (msg.hasSlotsE()) {
			List<ShapeEntryMessage> pe = msg.getSlotsE().getEntries();
			MergeEntry[] slotsE = new MergeEntry[pe.size()];
			for (int i = 0; i < pe.size(); i++) {
				m = new MergeEntry();
				ShapeEntryMessage se = pe.get(i);
				m.setKind(toUnitRef(se.getRef()));
				ItemRef ir = new ItemRef();
				// Shape entries keep their info as received, inside an ItemRef, rather than
				// converting it.
				ir.setInfo(se.getInfo());
				m.setValue(ir);
				slotsE[i] = m;
			}
			holder.slotsE = slotsE;
		}
		if (msg.hasTail()) {
			TailMessage t = msg.getTail();
			m = new MergeEntry();
			m.setKind(toUnitRef(t.getRef()));
			m.setValue(CityInfo.parse(t.getBuilding()));
			holder.tail = m;
		}
		if (msg.hasSlotsB()) {
			List<Summary> pb = msg.getSlotsB().getEntries();
			MergeEntry[] slotsB = new MergeEntry[pb.size()];
			for (int i = 0; i < pb.size(); i++) {
				m = new MergeEntry();
				Summary s = pb.get(i);
				m.setKind(toUnitRef(s.getRef()));
				ItemInfoMessage ii = s.getInfo().getItem();
				ItemStack ei = new ItemStack();
				ei.setId(ii.getId().longValue());
				// Each item stack is marked loaded and its dirty state cleared before slot and
				// quantity are copied from the entry.
				ei.setLoaded(true);
				ei.clearDirty();
				ei.setSlot(ii.getSlot().intValue());
				ei.setQuantity(ii.getQuantity().intValue());
				m.setValue(ei);
				slotsB[i] = m;
			}
			holder.slotsB = slotsB;
		}
		if (msg.hasSlotsC()) {
			List<StampEntryMessage> pc = msg.getSlotsC().getEntries();
			MergeEntry[] slotsC = new MergeEntry[pc.size()];
			for (int i = 0; i < pc.size(); i++) {
				m = new MergeEntry();
				StampEntryMessage s = pc.get(i);
				m.setKind(toUnitRef(s.getRef()));
				StampDataMessage pg = s.getInfo().getHeader();
				Stamp st = new Stamp();
				st.setRank((short) pg.getRank().intValue());
				// the time is sent in seconds
				st.setTime(new Date(pg.getTime().intValue() * 1000L));
				m.setValue(st);
				slotsC[i] = m;
			}
			holder.slotsC = slotsC;
		}
		if (msg.hasAttributes()) {
			fillAttributes(msg.getAttributes(), holder);
		}
		if (msg.hasFood()) {
			FoodMessage pf = msg.getFood();
			FoodStore fs = FoodStore.parse(pf.getInfo());
			m = new MergeEntry();
			m.setKind(toUnitRef(pf.getRef()));
			m.setValue(fs);
			// The food section is stored in focus, a single entry rather than an array.
			holder.focus = m;
		}
		if (msg.hasTeams()) {
			fillTeamList(msg.getTeams(), holder);
		}
		if (msg.hasItems()) {
			// Version and item list are checked separately, so a message with only a version
			// updates version and leaves slotsG as it was.
			if (msg.getItems().hasVersion()) {
				holder.version = msg.getItems().getVersion().getValue();
			}
			if (msg.getItems().hasItemList()) {
				fillItemList(msg.getItems(), holder);
			}
		}
		if (msg.hasSpare()) {
			SpareMessage pv = msg.getSpare();
			m = new MergeEntry();
			m.setKind(toUnitRef(pv.getRef()));
			m.setValue(pv.getInfo().getPayload().getAmount());
			holder.spare = m;
		}
		if (msg.hasMaps()) {
			fillMapList(msg.getMaps(), holder);
		}
		if (msg.hasPrimaryFrame()) {
			holder.primaryFrame = msg.getPrimaryFrame();
		}
		if (msg.hasSecondaryFrame()) {
			holder.secondaryFrame = msg.getSecondaryFrame();
		}
		if (msg.hasLayout()) {
			holder.layout = msg.getLayout();
		}
		// Messages and notices are replaced only when non-empty; an empty list keeps the holder's
		// previous arrays.
		if (!msg.getMessages().isEmpty()) {
			holder.messages = new BuildingEvent[msg.getMessages().size()];
			for (int i = 0; i < holder.messages.length; i++) {
				holder.messages[i] = BuildingEvent.wrap((BuildingEventMsg) msg.getMessages().get(i), true);
			}
		}
		// chats takes the message's list as is on every call, even when empty.
		holder.chats = msg.getChats();
		// the notice version, and its announcements
		holder.capacity = msg.getNoticeVersion();
		if (!msg.getNotices().isEmpty()) {
			holder.notices = new ExpiringItem[msg.getNotices().size()];
			for (int i = 0; i < holder.notices.length; i++) {
				holder.notices[i] = ExpiringItem.wrap((TypedEntry) msg.getNotices().get(i));
			}
		}
		// Returns the same holder it was given, now filled.
		return holder;
	}

	/**
	 * Writes slotsG with one amount per item entry, in message order.
	 */
	private static void fillItemList(ItemsMessage is, SlotGroup holder) {
		List<ItemsEntryMessage> pb = is.getEntries();
		MergeEntry[] slots = new MergeEntry[pb.size()];
		for (int i = 0; i < pb.size(); i++) {
			MergeEntry m = new MergeEntry();
			ItemsEntryMessage id = pb.get(i);
			m.setKind(toUnitRef(id.getRef()));
			m.setValue(id.getValue().getPayload().getAmount());
			slots[i] = m;
		}
		holder.slotsG = slots;
	}

	/**
	 * Writes slotsH; Officer.fromData may throw GameException, which ends fillUserData with the
	 * sections before attributes already stored.
	 */
	private static void fillAttributes(AttributeListMessage msg,
			SlotGroup holder) throws GameException {
		List<AttributeEntryMessage> pb = msg.getEntries();
		MergeEntry[] slots = new MergeEntry[pb.size()];
		for (int i = 0; i < pb.size(); i++) {
			MergeEntry m = new MergeEntry();
			AttributeEntryMessage ae = pb.get(i);
			m.setKind(toUnitRef(ae.getRef()));
			m.setValue(Officer.fromData(ae.getData()));
			slots[i] = m;
		}
		holder.slotsH = slots;
	}

	/**
	 * Public so a map list can be applied on its own; a null list returns without touching slotsF.
	 */
	public static void fillMapList(MapListMessage ml, SlotGroup holder)
			throws GameException {
		if (ml == null) {
			return;
		}
		List<FamilyEntryMessage> pb = ml.getEntries();
		MergeEntry[] slots = new MergeEntry[pb.size()];
		for (int i = 0; i < pb.size(); i++) {
			MergeEntry m = new MergeEntry();
			FamilyEntryMessage ce = pb.get(i);
			m.setKind(toUnitRef(ce.getRef()));
			m.setValue(FamilyInfo.fromResponse(ce.getFamilyInfo()));
			slots[i] = m;
		}
		holder.slotsF = slots;
	}

	/**
	 * Writes slotsD, one entry per quest entry; an entry whose holder or quest is null gets a null
	 * value.
	 */
	private static void fillTeamList(TeamListMessage tmg, SlotGroup holder)
			throws GameException {
		List<QuestEntryMessage> pb = tmg.getEntries();
		MergeEntry[] slots = new MergeEntry[pb.size()];
		for (int i = 0; i < pb.size(); i++) {
			MergeEntry m = new MergeEntry();
			QuestEntryMessage ce = pb.get(i);
			m.setKind(toUnitRef(ce.getRef()));
			QuestHolderMessage ge = ce.getHolder();
			QuestProgress qp = null;
			if ((ge != null) && (ge.getQuest() != null)) {
				QuestProgressMessage gs = ge.getQuest();
				qp = new QuestProgress(gs.getQuest());
				qp.setStartTime(gs.getStartTime().longValue());
				qp.setStage(gs.getStage().intValue());
				qp.setCount(gs.getCount().intValue());
				qp.setStatus(gs.getStatus().intValue());
				// Steps become Cost objects in order; a null step still adds a Cost with default
				// fields, so the list length matches the step count.
				List extraList = new ArrayList();
				if (gs.hasSteps()) {
					for (CostMessage cm : gs.getSteps()) {
						Cost c = new Cost();
						if (cm != null) {
							c.setType(cm.getType().intValue());
							c.setCount(cm.getCount().intValue());
							c.setCost(cm.getCost().intValue());
						}
						extraList.add(c);
					}
				}
				// A quest with no steps gets an empty list, never null.
				qp.setExtraList(extraList);
			}
			m.setValue(qp);
			slots[i] = m;
		}
		holder.slotsD = slots;
	}
}
