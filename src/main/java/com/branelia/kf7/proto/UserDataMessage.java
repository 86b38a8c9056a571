/*
 * Bundles sixteen optional nested section messages, a list of chat events, a chat summary, a list
 * of notices and a notice version into one protostuff message with tags 10 to 200. The class has
 * no setters, so its fields are filled only by mergeFrom, either directly or through readExternal.
 * Single sections are merged into any object already held, while each entry of the two repeated
 * fields becomes a new list element. Every object getter except getChats substitutes a new empty
 * instance for an absent value, and that instance is not kept.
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
import java.util.ArrayList;
import java.util.List;

/**
 * The player's data sections (SlotRequest and the heartbeat). An absent section leaves the client's copy unchanged.
 */
public final class UserDataMessage implements Message, Schema, Externalizable {

	/**
	 * Shared schema instance. Every schema method reads or fills the message argument, not this
	 * object.
	 */
	static final UserDataMessage SCHEMA = new UserDataMessage();

	public static Schema<UserDataMessage> getSchema() {
		return SCHEMA;
	}

	private CountMessage header;
	private RoleMessage role;
	private SlotListMessage slotsA;
	private SummaryListMessage slotsB;
	private StampListMessage slotsC;
	private ShapeListMessage slotsE;
	private TailMessage tail;
	private AttributeListMessage attributes;
	private FoodMessage food;
	private TeamListMessage teams;
	private ItemsMessage items;
	private SpareMessage spare;
	private MapListMessage maps;
	private EntryPage primaryFrame;
	private EntryPage secondaryFrame;
	private PageLayout layout;
	private List messages;
	private StatsSummary chats;
	private List notices;
	private Integer noticeVersion;

	public UserDataMessage() {
	}

	/**
	 * header and role have no has-method, so a caller cannot tell an absent section from one sent
	 * empty. The new CountMessage returned here is not stored.
	 */
	public CountMessage getHeader() {
		return header == null ? new CountMessage() : header;
	}

	public RoleMessage getRole() {
		return role == null ? new RoleMessage() : role;
	}

	/**
	 * The has-methods are the way to tell a missing section apart from an empty one, because the
	 * getters substitute a new instance.
	 */
	public boolean hasSlotsA() {
		return slotsA != null;
	}

	/**
	 * Changes made to the substitute instance are lost; only a section read from the wire is kept
	 * in the field.
	 */
	public SlotListMessage getSlotsA() {
		return slotsA == null ? new SlotListMessage() : slotsA;
	}

	public boolean hasSlotsB() {
		return slotsB != null;
	}

	public SummaryListMessage getSlotsB() {
		return slotsB == null ? new SummaryListMessage() : slotsB;
	}

	public boolean hasSlotsC() {
		return slotsC != null;
	}

	public StampListMessage getSlotsC() {
		return slotsC == null ? new StampListMessage() : slotsC;
	}

	public boolean hasSlotsE() {
		return slotsE != null;
	}

	public ShapeListMessage getSlotsE() {
		return slotsE == null ? new ShapeListMessage() : slotsE;
	}

	public boolean hasTail() {
		return tail != null;
	}

	public TailMessage getTail() {
		return tail == null ? new TailMessage() : tail;
	}

	public boolean hasAttributes() {
		return attributes != null;
	}

	public AttributeListMessage getAttributes() {
		return attributes == null ? new AttributeListMessage() : attributes;
	}

	public boolean hasFood() {
		return food != null;
	}

	public FoodMessage getFood() {
		return food == null ? new FoodMessage() : food;
	}

	public boolean hasTeams() {
		return teams != null;
	}

	public TeamListMessage getTeams() {
		return teams == null ? new TeamListMessage() : teams;
	}

	public boolean hasItems() {
		return items != null;
	}

	public ItemsMessage getItems() {
		return items == null ? new ItemsMessage() : items;
	}

	public boolean hasSpare() {
		return spare != null;
	}

	public SpareMessage getSpare() {
		return spare == null ? new SpareMessage() : spare;
	}

	public boolean hasMaps() {
		return maps != null;
	}

	public MapListMessage getMaps() {
		return maps == null ? new MapListMessage() : maps;
	}

	public boolean hasPrimaryFrame() {
		return primaryFrame != null;
	}

	public EntryPage getPrimaryFrame() {
		return primaryFrame == null ? new EntryPage() : primaryFrame;
	}

	public boolean hasSecondaryFrame() {
		return secondaryFrame != null;
	}

	public EntryPage getSecondaryFrame() {
		return secondaryFrame == null ? new EntryPage() : secondaryFrame;
	}

	public boolean hasLayout() {
		return layout != null;
	}

	public PageLayout getLayout() {
		return layout == null ? new PageLayout() : layout;
	}

	/**
	 * The chat lines said to the player or in the world chat since the chat id the heartbeat
	 * sent (BuildingEventMsg); empty when absent.
	 */
	public List getMessages() {
		// The new list returned when messages is null is not stored, so adding to it has no effect
		// on this message.
		return messages == null ? new ArrayList() : messages;
	}

	/**
	 * The chats with new lines to fetch (its records: the guild ids), or null.
	 */
	public StatsSummary getChats() {
		// Unlike the other object getters, this one returns the field as it is, so callers must
		// check for null.
		return chats;
	}

	/**
	 * The announcements (TypedEntry: its duration, start time, kind and text) of the notice
	 * version; empty when absent.
	 */
	public List getNotices() {
		return notices == null ? new ArrayList() : notices;
	}

	public int getNoticeVersion() {
		// An absent version reads as 0, so a version of 0 and one never sent look the same to
		// callers.
		return noticeVersion == null ? 0 : noticeVersion.intValue();
	}

	public Schema cachedSchema() {
		return SCHEMA;
	}

	public String getFieldName(int number) {
		return Integer.toString(number);
	}

	public int getFieldNumber(String name) {
		return Integer.parseInt(name);
	}

	public boolean isInitialized(Object message) {
		return true;
	}

	/**
	 * Reads tags until 0 ends the message, dispatching each tag to the matching field.
	 */
	public void mergeFrom(Input input, Object message) throws IOException {
		UserDataMessage m = (UserDataMessage) message;
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
			switch (number) {
				case 0:
					return;
				case 10:
					// Passing the current header means a repeated tag-10 entry merges into the
					// same object rather than replacing it. The cast restores the section type
					// from mergeObject's result.
					m.header = (CountMessage) input.mergeObject(m.header, CountMessage.getSchema());
					break;
				case 20:
					m.role = (RoleMessage) input.mergeObject(m.role, RoleMessage.getSchema());
					break;
				case 30:
					m.slotsA = (SlotListMessage) input.mergeObject(m.slotsA, SlotListMessage.getSchema());
					break;
				case 40:
					m.slotsB = (SummaryListMessage) input.mergeObject(m.slotsB, SummaryListMessage.getSchema());
					break;
				case 50:
					m.slotsC = (StampListMessage) input.mergeObject(m.slotsC, StampListMessage.getSchema());
					break;
				case 60:
					m.slotsE = (ShapeListMessage) input.mergeObject(m.slotsE, ShapeListMessage.getSchema());
					break;
				case 70:
					m.tail = (TailMessage) input.mergeObject(m.tail, TailMessage.getSchema());
					break;
				case 80:
					m.attributes = (AttributeListMessage) input.mergeObject(m.attributes, AttributeListMessage.getSchema());
					break;
				case 90:
					m.food = (FoodMessage) input.mergeObject(m.food, FoodMessage.getSchema());
					break;
				case 100:
					m.teams = (TeamListMessage) input.mergeObject(m.teams, TeamListMessage.getSchema());
					break;
				case 110:
					m.items = (ItemsMessage) input.mergeObject(m.items, ItemsMessage.getSchema());
					break;
				case 120:
					m.spare = (SpareMessage) input.mergeObject(m.spare, SpareMessage.getSchema());
					break;
				case 130:
					m.maps = (MapListMessage) input.mergeObject(m.maps, MapListMessage.getSchema());
					break;
				case 140:
					m.primaryFrame = (EntryPage) input.mergeObject(m.primaryFrame, EntryPage.getSchema());
					break;
				case 150:
					m.secondaryFrame = (EntryPage) input.mergeObject(m.secondaryFrame, EntryPage.getSchema());
					break;
				case 160:
					m.layout = (PageLayout) input.mergeObject(m.layout, PageLayout.getSchema());
					break;
				case 170:
					// The list is created on the first tag-170 entry. With no entries the field
					// stays null, and getMessages hands back an empty list.
					if (m.messages == null) {
						m.messages = new ArrayList();
					}
					// Each tag-170 entry is read as a fresh BuildingEventMsg and appended, so
					// three entries give three elements in wire order.
					m.messages.add(input.mergeObject(null, BuildingEventMsg.getSchema()));
					break;
				case 180:
					// The nested schema comes straight from StatsSummary's SCHEMA field rather
					// than from a getSchema call. Otherwise this field merges like the single
					// sections.
					m.chats = (StatsSummary) input.mergeObject(m.chats, StatsSummary.SCHEMA);
					break;
				case 190:
					if (m.notices == null) {
						m.notices = new ArrayList();
					}
					// Each tag-190 entry is read as a fresh TypedEntry and appended after any
					// notices already held.
					m.notices.add(input.mergeObject(null, TypedEntry.getSchema()));
					break;
				case 200:
					// readUInt32 yields a signed int, so a wire value above 2147483647 is stored
					// as a negative Integer.
					m.noticeVersion = Integer.valueOf(input.readUInt32());
					break;
				default:
					input.handleUnknownField(number, this);
			}
		}
	}

	/**
	 * Writes the present fields in ascending tag order. Null sections are left out, and a reader
	 * sees them as absent.
	 */
	public void writeTo(Output output, Object message) throws IOException {
		UserDataMessage m = (UserDataMessage) message;
		if (m.header != null)
			output.writeObject(10, m.header, CountMessage.getSchema(), false);
		if (m.role != null)
			output.writeObject(20, m.role, RoleMessage.getSchema(), false);
		if (m.slotsA != null)
			output.writeObject(30, m.slotsA, SlotListMessage.getSchema(), false);
		if (m.slotsB != null)
			output.writeObject(40, m.slotsB, SummaryListMessage.getSchema(), false);
		if (m.slotsC != null)
			output.writeObject(50, m.slotsC, StampListMessage.getSchema(), false);
		if (m.slotsE != null)
			output.writeObject(60, m.slotsE, ShapeListMessage.getSchema(), false);
		if (m.tail != null)
			output.writeObject(70, m.tail, TailMessage.getSchema(), false);
		if (m.attributes != null)
			output.writeObject(80, m.attributes, AttributeListMessage.getSchema(), false);
		if (m.food != null)
			output.writeObject(90, m.food, FoodMessage.getSchema(), false);
		if (m.teams != null)
			output.writeObject(100, m.teams, TeamListMessage.getSchema(), false);
		if (m.items != null)
			output.writeObject(110, m.items, ItemsMessage.getSchema(), false);
		if (m.spare != null)
			output.writeObject(120, m.spare, SpareMessage.getSchema(), false);
		if (m.maps != null)
			output.writeObject(130, m.maps, MapListMessage.getSchema(), false);
		if (m.primaryFrame != null)
			output.writeObject(140, m.primaryFrame, EntryPage.getSchema(), false);
		if (m.secondaryFrame != null)
			output.writeObject(150, m.secondaryFrame, EntryPage.getSchema(), false);
		if (m.layout != null)
			output.writeObject(160, m.layout, PageLayout.getSchema(), false);
		// Each list element goes out as its own tag-170 entry with repeated set to true, matching
		// the append in mergeFrom.
		if (m.messages != null)
			for (Object o : m.messages)
				output.writeObject(170, o, BuildingEventMsg.getSchema(), true);
		if (m.chats != null)
			output.writeObject(180, m.chats, StatsSummary.SCHEMA, false);
		// Notices follow the same one-entry-per-element scheme under tag 190.
		if (m.notices != null)
			for (Object o : m.notices)
				output.writeObject(190, o, TypedEntry.getSchema(), true);
		// Written last because it has the highest tag, 200.
		if (m.noticeVersion != null)
			output.writeUInt32(200, m.noticeVersion.intValue(), false);
	}

	public String messageFullName() {
		return UserDataMessage.class.getName();
	}

	public String messageName() {
		return UserDataMessage.class.getSimpleName();
	}

	public Object newMessage() {
		return new UserDataMessage();
	}

	public Class typeClass() {
		return UserDataMessage.class;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
}
