package com.branelia.kf7.model;

import com.branelia.kf7.proto.EntryPage;
import com.branelia.kf7.proto.PageLayout;
import com.branelia.kf7.proto.StatsSummary;

/**
 * Holder with only public mutable fields. Nothing here sets or checks them, so arrays and
 * references start null.
 */
public final class SlotGroup {

	public int version;

	public int count;

	public MergeEntry[] slotsA;

	public MergeEntry[] slotsB;

	public MergeEntry[] slotsC;

	public MergeEntry[] slotsD;

	public MergeEntry[] slotsE;

	public EntryPage primaryFrame;

	public MergeEntry[] slotsF;

	public MergeEntry[] slotsG;

	public PageLayout layout;

	public MergeEntry head;

	public MergeEntry tail;

	public MergeEntry spare;

	public MergeEntry[] slotsH;

	public MergeEntry focus;

	public EntryPage secondaryFrame;

	public int capacity;

	/** The chat lines since the last chat id; null when the reply had none. */
	public BuildingEvent[] messages;

	/** The chats with new lines to fetch, or null. */
	public StatsSummary chats;

	/** The announcements of the notice version (capacity); null when the reply had none. */
	public ExpiringItem[] notices;
}
