/*
 * Holds the game session as static state: the player record, the id lists for heroes and items,
 * quests, the bag, the city, and the managers built from server snapshots. applyData rebuilds
 * these lists and managers from a full snapshot, and applyUpdate then merges later deltas into the
 * same objects. load reads local preferences and creates the stores, and saveAll writes them back.
 * Many readers and writers of the lists synchronize on the player object, so player must be
 * assigned before they run. applyUpdate, getUnreadIds and canBuild also rely on managers that only
 * applyData creates.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.data.ArmPropStore;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.invoker.LoadRewardInvoker;
import com.branelia.kf7.model.ActType;
import com.branelia.kf7.model.Army;
import com.branelia.kf7.model.ArmyStats;
import com.branelia.kf7.model.BagStore;
import com.branelia.kf7.model.ArmItem;
import com.branelia.kf7.model.BlackListEntry;
import com.branelia.kf7.model.CityInfo;
import com.branelia.kf7.model.FoodStore;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.model.ItemRecord;
import com.branelia.kf7.model.ItemRef;
import com.branelia.kf7.model.ItemStack;
import com.branelia.kf7.model.LevelCache;
import com.branelia.kf7.model.Mission;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.PagedList;
import com.branelia.kf7.model.ParsedItem;
import com.branelia.kf7.model.QuestProgress;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.model.SlotGroup;
import com.branelia.kf7.model.SlotInfo2;
import com.branelia.kf7.model.StageProgress;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.proto.BonusEntry;
import com.branelia.kf7.proto.Header2;
import com.branelia.kf7.proto.ItemList3;
import com.branelia.kf7.util.TimeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class GameSession {
	/**
	 * Set from the snapshot's capacity in applyData and written to preferences as NOTICE_VER by
	 * saveAll.
	 */
	public static int noticeVersion;
	/**
	 * Created by load(); pickMainCity keeps the chosen city id in its timeN field, and saveAll
	 * saves it.
	 */
	public static ReadLog settings;
	/**
	 * Integer hero ids; applyData builds this list without duplicates, getPagedItems pages it, and
	 * mergeOrderList may replace it with a reordered list.
	 */
	public static List ownedIds;
	/**
	 * Integer ids paged by fillItemList; markItemDone moves an id here from ownedIds.
	 */
	public static List itemIds;
	/**
	 * Sorted ascending when applyData builds it.
	 */
	public static List tagIds;
	/**
	 * QuestProgress entries; the task readers lock on player, and some of them iterate a copy.
	 */
	public static List taskList;
	public static CityInfo cityInfo;
	/**
	 * Replaced by a new bag on each applyData; applyResponse and applyUpdate add to it.
	 */
	public static BagStore heroes = new BagStore();
	/**
	 * Long ids set by blockId and cleared by unblockId; loadBlockedIds may replace the whole list
	 * with the server's.
	 */
	private static ArrayList pendingIds = new ArrayList();
	/**
	 * SlotInfo2 entries held by reference from setOrderList; getOrderList and mergeOrderList sort
	 * this list in place.
	 */
	private static List orderList;
	/**
	 * Read from the MAXIDREALLOG preference in load and written back by saveAll.
	 */
	public static long maxRealLogId;
	public static FileCache fileStore;
	public static LevelCache player;
	public static FoodStore territoryData;
	public static RecordManager fiefManager;
	public static EmptyHolder armyManager;
	public static BattleInfoCache missionManager;
	public static MapCache protectionState;
	public static PropActManager statusData;
	public static CollectStore pendingCollect;
	public static SaveManager saveManager;
	public static EmptyHolder recordCache;
	public static WorldData worldData;
	/** The commander whose bonuses the troop lists show; null for none. */
	public static com.branelia.kf7.model.CommanderInfo flSource;
	/**
	 * loadBlockedIds asks the server only while loaded is false or reloadNeeded is true, and it
	 * resets both flags after its request.
	 */
	public static boolean loaded = false;
	public static boolean reloadNeeded = false;
	public static long lastId = 0;
	/** The guild's entry (GuildLoadTask, ClanInfoTask) or its new chief (TransferChiefTask); nothing reads it. */
	public static Object currentEntry = null;
	public static Army currentItem = null;
	/**
	 * Not rebuilt by applyData; both snapshot paths only hand it the city slots.
	 */
	public static HeroEntryManager cityStore = new HeroEntryManager();

	public static com.branelia.kf7.model.CommanderInfo getFlSource() {
		return flSource;
	}

	/**
	 * Second-type stages get the maximum level of the player's level config; all other stages get
	 * its minimum.
	 */
	public static int getCapacity(StageProgress c) {
		return c.isSecondType() ? player.getLevelConfig().getMaxLevel()
				: player.getLevelConfig().getMinLevel();
	}

	// Picks the remembered city if it still matches, otherwise the first one by order, and remembers the choice.
	public static Officer pickMainCity(long cid) {
		long nid = settings.timeN;
		Officer officer;
		// The remembered entry is reused only while its timestamp equals cid; a missing entry or a
		// different timestamp falls back to the sorted list.
		if (nid != 0 && cityStore.findById(nid) != null && cityStore.findById(nid).getTimestamp() == cid) {
			officer = cityStore.findById(nid).duplicate();
		} else {
			// Candidates are the entries matching the city's building id, sorted by
			// AmountComparator; when there are none, a fresh Officer is made.
			List vlist = cityStore.filterByType(cityInfo.getBuildingId());
			Collections.sort(vlist, new AmountComparator(cityStore));
			if (vlist.size() > 0)
				officer = ((Officer) vlist.get(0)).duplicate();
			else
				officer = Officer.create();
		}
		// Storing the id makes the next call with the same cid return this entry again.
		settings.timeN = officer.getId();
		return officer;
	}

	/**
	 * Runs under the player lock and returns a new list, so sorting it leaves taskList untouched.
	 */
	public static List getArmyByType(int type) {
		synchronized (player) {
			List temp = new ArrayList();
			for (int i = 0; i < taskList.size(); ++i) {
				QuestProgress quest = (QuestProgress) taskList.get(i);
				if (quest.getQuest().getType() != type || !quest.isAvailable()) {
					continue;
				}
				temp.add(quest);
			}

			Collections.sort(temp, new QuestComparator());
			return temp;
		}
	}

	public static List getPagedItems(PagedList pl) throws GameException {
        synchronized (player) {
            // The page is the window [from, from + count) clamped to the list; with 25 ids, from
            // 20 and count 10, it covers indexes 20 to 24.
            int from = pl.getProgress();
            int count = pl.getPageSize();
            List items = null;
            int cutIndex = from + count;
            if (cutIndex > ownedIds.size())
                cutIndex = ownedIds.size();
            // Only a start past the end takes this branch; a from equal to the size yields an
            // empty subList on the path below.
            if (from > cutIndex) {
                pl.setItems(new ArrayList());
                pl.setTotal(ownedIds.size());
                return new ArrayList();
            } else {
                // subList is a view backed by ownedIds; the held player lock keeps locked writers
                // from changing it while the page is built.
                List lst = ownedIds.subList(from, cutIndex);
                List ulst = CacheMgr.resolveUsers(lst);
                Collections.sort(ulst, new HeroComparator());

                List temp = new ArrayList();
                List val = buildItemList(ulst);
                // keep the page in the order of the id list
                for (int i = 0; i < lst.size(); ++i) {
                    for (Iterator itr = val.iterator(); itr.hasNext();) {
                        BlackListEntry ve = (BlackListEntry) itr.next();
                        if (ve.getHero().getId() != ((Integer) lst.get(i)).intValue())
                            continue;
                        temp.add(ve);
                        break;
                    }

                }

                items = temp;
                pl.setItems(items);
                pl.setTotal(ownedIds.size());
                return items;
            }
        }
	}

	public static void load() {
		// Reads the saved log id first; the stores below are keyed by the player's cache id, so
		// player must already be set.
		maxRealLogId = GameContext.getInstance().getContext().getSharedPreferences(
				"com.branelia.kf7.sharedPreferences", 0).getLong("MAXIDREALLOG",
				0);
		fileStore = FileCache.create(player.getCacheId());
		long cacheId = player.getCacheId();
		saveManager = SaveManager.getInstance();
		recordCache = new EmptyHolder();
		// settings is loaded here, so pickMainCity needs load to have run.
		settings = ReadLog.load();
		worldData = WorldData.create(cacheId);
	}

	public static void removeTask(QuestProgress quest) {
		synchronized (player) {
			taskList.remove(quest);
		}
	}

	/**
	 * A null response is ignored. The resource deltas of its headers go to the player's store; stock
	 * is only added when territory data is already present.
	 */
	public static void applyResponse(Reward3 ir) {
		if (ir != null) {
			// The whole response is applied under the player lock, so readers that lock on player
			// never see it half applied.
			synchronized (player) {
				player.updateGuideFlags(ir.getGuideFlags());
				for (Iterator itr = ir.getHeaders().iterator(); itr.hasNext();)
					player.addResources((Header2) itr.next());
				List ils = ir.getItemStacks();
				if (ils != null) {
					for (Iterator itr = ils.iterator(); itr.hasNext();) {
						ItemStack is = (ItemStack) itr.next();
						heroes.addStack(is);
					}
				}
				// An empty item list is skipped as well as a null one.
				if (ir.getItems() != null && !ir.getItems().isEmpty() && territoryData != null)
					territoryData.addStock(ir.getItems());
			}
		}
	}

	public static void applyData(SlotGroup dm) {
		// Rebuilds the session from a full snapshot; player must be non-null because the
		// snapshot's data is merged into it rather than replacing it.
		noticeVersion = dm.capacity;
		if (dm.head != null)
			player.mergeFrom((com.branelia.kf7.model.LevelCache) dm.head.getValue());
		ownedIds = new ArrayList();
		if (dm.slotsA != null) {
			// Duplicate ids are kept once, in first-seen order: slots 5, 7, 5 give [5, 7].
			for (int i = 0; i < dm.slotsA.length; ++i) {
				Integer hid = (Integer) dm.slotsA[i].getValue();
				if (!ownedIds.contains(hid))
					ownedIds.add(hid);
			}

		}
		itemIds = new ArrayList();
		if (dm.slotsE != null) {
			// Unlike ownedIds, item ids are added without a duplicate check.
			for (int i = 0; i < dm.slotsE.length; ++i)
				itemIds.add(((ItemRef) dm.slotsE[i].getValue()).getInfo().getId().intValue());

		}
		heroes = new BagStore();
		if (dm.slotsB != null) {
			for (int i = 0; i < dm.slotsB.length; ++i)
				heroes.addItem((ItemStack) dm.slotsB[i].getValue());

		}
		// Without a tail slot the city becomes an empty CityInfo, so later readers get a non-null
		// city.
		if (dm.tail != null)
			cityInfo = (CityInfo) dm.tail.getValue();
		else
			cityInfo = new CityInfo();
		tagIds = new ArrayList();
		if (dm.slotsC != null) {
			for (int i = 0; i < dm.slotsC.length; ++i) {
				tagIds.add(dm.slotsC[i].getValue());
			}
		}
		Collections.sort(tagIds);
		taskList = new ArrayList();
		if (dm.slotsD != null) {
			for (int i = 0; i < dm.slotsD.length; ++i) {
				taskList.add(dm.slotsD[i].getValue());
			}
		}
		// Without a focus slot the previous territoryData is kept, not cleared.
		if (dm.focus != null)
			territoryData = (FoodStore) dm.focus.getValue();
		fiefManager = new RecordManager();
		if (dm.slotsF != null) {
			fiefManager.applyChanges(dm.slotsF);
		}
		// The default record is set up after the snapshot's changes are applied.
		fiefManager.initDefaultRecord();
		missionManager = BattleInfoCache.createEmpty();
		// The snapshot version is stored before the mission ids are merged.
		missionManager.state = dm.version;
		if (dm.slotsG != null) {
			missionManager.mergeIds(dm.slotsG);
		}
		armyManager = new EmptyHolder();
		protectionState = new MapCache();
		if (dm.spare != null)
			protectionState.setCityId(((Integer) dm.spare.getValue()).intValue());
		if (dm.slotsH != null)
			cityStore.applyAll(dm.slotsH);
		// The campaign stages are built from the tables, which are loaded before any snapshot.
		try {
			statusData = new PropActManager();
		} catch (GameException e) {
			e.printStackTrace();
		}
		// statusData and pendingCollect read the whole snapshot themselves rather than single
		// slots.
		statusData.applyAll(dm);
		pendingCollect = new CollectStore();
		pendingCollect.apply(dm);
	}

	public static void setOrderList(List vals) {
		// Keeps the caller's list itself, so later sorts and removals change that same list.
		orderList = vals;
	}

	public static boolean hasCompletedId(Hero cm) {
		// The int id is boxed, so contains matches an Integer element by value.
		return ownedIds.contains(cm.getId().intValue());
	}

	public static boolean isBlocked(Long mid) {
		// A null list counts as nothing blocked.
		return pendingIds != null && pendingIds.contains(mid);
	}

	public static QuestProgress findTaskById(int qid) {
		// Returns the first available quest with the id, or null when none matches.
		synchronized (player) {
			for (Iterator itr = taskList.iterator(); itr.hasNext();) {
				QuestProgress quest = (QuestProgress) itr.next();
				if (quest.getId() == qid && quest.isAvailable()) {
					return quest;
				}
			}

			return null;
		}
	}

	public static List buildItemList(List hlst) throws GameException {
		// Works in two passes; the first gathers the distinct cost ids of heroes with gain so that
		// stats are resolved in one call, e.g. heroes with costs 3, 3 and 8 ask for [3, 8].
		List vlist = new ArrayList();
		List bids = new ArrayList();
		for (Iterator itr = hlst.iterator(); itr.hasNext();) {
			Hero hm = (Hero) itr.next();
			if (!hm.hasGain() || bids.contains(hm.getCost()))
				continue;
			bids.add(hm.getCost());
		}

		List bos = CacheMgr.resolveBos(bids);
		for (Iterator itr = hlst.iterator(); itr.hasNext();) {
			Hero hm = (Hero) itr.next();
			// Every hero gets an entry, in input order, with stats and tier attached only where
			// the hero has them.
			BlackListEntry ve = new BlackListEntry();
			ve.setHero(hm);
			if (hm.hasGain()) {
				for (Iterator itr2 = bos.iterator(); itr2.hasNext();) {
					ArmyStats bo = (ArmyStats) itr2.next();
					if (hm.getCost().intValue() != bo.getTypeId())
						continue;
					ve.setArmyStats(bo);
					break;
				}

			}
			if (hm.hasTier())
				ve.setTier(CacheMgr.tierCache.getByTier(hm
						.getTier().intValue()));
			vlist.add(ve);
		}

		return vlist;
	}

	public static void mergeOrderList() {
		synchronized (player) {
			// The result lists the order-list ids first, in SlotInfoComparator order, then the
			// owned ids not yet listed; sorted order [9, 4] and owned [4, 6, 9] give [9, 4, 6].
			ArrayList temp = new ArrayList();
			if (orderList != null) {
				Collections.sort(orderList, new SlotInfoComparator());
			}
			// With no order list, ownedIds is left as it is.
			if (orderList != null) {
				for (Iterator itr = orderList.iterator(); itr.hasNext();) {
					SlotInfo2 vo = (SlotInfo2) itr.next();
					temp.add(Integer.valueOf(vo.getId()));
				}
				if (ownedIds != null) {
					for (int i = 0; i < ownedIds.size(); ++i) {
						int did = ((Integer) ownedIds.get(i)).intValue();
						if (!temp.contains(Integer.valueOf(did)))
							temp.add(Integer.valueOf(did));
					}
				}
				// Order ids absent from ownedIds are added too, since every order id goes in
				// first.
				ownedIds = temp;
			}
		}
	}

	public static void addCompletedId(Hero hm) {
		synchronized (player) {
			// getId gives an Integer, so contains and add work on the element value.
			if (!ownedIds.contains(hm.getId())) {
				ownedIds.add(hm.getId());
			}
		}
	}

	public static void fillItemList(PagedList pl) throws GameException {
		synchronized (player) {
			// Uses the same clamped window as getPagedItems, but the entries keep the order
			// resolveUsers returns and are not matched back to the ids.
			int from = pl.getProgress();
			int count = pl.getPageSize();
			int cutIndex = from + count;
			if (cutIndex > itemIds.size())
				cutIndex = itemIds.size();
			if (from > cutIndex) {
				pl.setItems(new ArrayList());
				pl.setTotal(itemIds.size());
				return;
			}

			List lst = itemIds.subList(from, cutIndex);
			List ulst = CacheMgr.resolveUsers(lst);
			pl.setItems(buildItemList(ulst));
			pl.setTotal(itemIds.size());
		}
	}

	public static void updateEntries(SlotGroup dm) {
		// Merges only the quest slots, and unlike applyUpdate it takes no player lock.
		if (dm.slotsD != null)
			for (int i = 0; i < dm.slotsD.length; ++i)
				dm.slotsD[i].mergeInto(taskList);

	}

	public static void blockId(Long mid) {
		// Recreates the list if it was set to null; an id already present is not added again.
		if (pendingIds == null) {
			pendingIds = new ArrayList(1);
		}
		if (!pendingIds.contains(mid))
			pendingIds.add(mid);
	}

	public static ItemList3 getEnhancedBuilding(int comp) {
		// The returned reward gets one extra type-1 entry for comp, whose amount is the record's
		// costC times the city's arm HP bonus, e.g. 20 × 3 = 60.
		ItemList3 val = null;
		if (pendingCollect != null) {
			val = pendingCollect.getBuildingReward(comp);
			if (cityInfo != null)
				if (val != null) {
					List items = val.getItems();
					try {
						ItemRecord field = (ItemRecord) CacheMgr.fieldCache.get(comp);
						BonusEntry vi = new BonusEntry();
						vi.setId(Integer.valueOf(comp)).setType(Integer.valueOf(1))
								.setAmount(Integer.valueOf(field.getCostC()
										* cityInfo.getArmHpAdd()));
						items.add(vi);
					} catch (GameException ex) {
						// without the record the list stays as it is
					}
					val.setItems(items);
				}
		}
		// Returns an empty ItemList3 when there is no reward.
		return val != null ? val : new ItemList3();
	}

	public static List getOrderList() {
		// Sorts the stored list in place, and returns null when none was set.
		if (orderList != null)
			Collections.sort(orderList, new SlotInfoComparator());
		return orderList;
	}

	public static void removeOrder(Hero hm) {
		synchronized (player) {
			// getId is an Integer, so this removes that element, not the entry at an index.
			ownedIds.remove(hm.getId());
			if (orderList != null && !orderList.isEmpty())
				for (Iterator itr = orderList.iterator(); itr.hasNext();) {
					SlotInfo2 vo = (SlotInfo2) itr.next();
					// Only the first order entry with the hero's id is removed.
					if (vo.getId() != hm.getId().intValue())
						continue;
					itr.remove();
					break;
				}

		}
	}

	public static void applyUpdate(SlotGroup dm) {
		// Merges a delta into the state built by applyData; missionManager, statusData and
		// pendingCollect are used without null checks, so applyData must run first.
		synchronized (player) {
			if (dm.head != null) {
				player.mergeFrom((com.branelia.kf7.model.LevelCache) dm.head.getValue());
			}
			if (dm.slotsA != null) {
				for (int i = 0; i < dm.slotsA.length; ++i) {
					dm.slotsA[i].mergeInto(ownedIds);
				}
			}
			if (dm.slotsB != null) {
				for (int i = 0; i < dm.slotsB.length; ++i) {
					// Each stack is merged into the bag's list for its detail level.
					dm.slotsB[i].mergeInto(heroes.getItemsByType(((ItemStack) dm.slotsB[i]
							.getValue()).getDetail().getLevel()));
				}
			}
			// Unlike applyData, an absent tail leaves cityInfo unchanged.
			if (dm.tail != null)
				cityInfo = (CityInfo) dm.tail.getValue();

			if (dm.slotsC != null) {
				for (int i = 0; i < dm.slotsC.length; ++i) {
					dm.slotsC[i].mergeInto(tagIds);
				}
			}
			if (dm.slotsD != null) {
				for (int i = 0; i < dm.slotsD.length; ++i) {
					dm.slotsD[i].mergeInto(taskList);
				}
			}
			if (dm.focus != null)
				territoryData = (FoodStore) dm.focus.getValue();
			if (dm.slotsF != null)
				fiefManager.applyChanges(dm.slotsF);
			// Called even without mission slots, so the version is passed on every update.
			missionManager.applyUpdate(dm.version, dm.slotsG);
			// The spare slot is handed over as a change here, rather than read as a city id.
			if (dm.spare != null)
				protectionState.applyChange(dm.spare);
			if (dm.slotsH != null)
				cityStore.applyAll(dm.slotsH);
			statusData.applyAll(dm);
			pendingCollect.apply(dm);
		}
	}

	public static void unblockId(Long mid) {
		if (pendingIds != null && pendingIds.contains(mid)) {
			pendingIds.remove(mid);
		}
	}

	public static List getActiveTasks() {
		// Filters a copy, so the result is a new list of the available quests of types 0 to 3.
		synchronized (player) {
			List temp = copyTaskList();
			List result = new ArrayList();
			for (int i = 0; i < temp.size(); ++i) {
				QuestProgress quest = (QuestProgress) temp.get(i);
				boolean matches = (quest.getQuest().getType() == 0)
						|| (quest.getQuest().getType() == 1)
						|| (quest.getQuest().getType() == 2)
						|| (quest.getQuest().getType() == 3);
				if (!matches || !quest.isAvailable()) {
					continue;
				}
				result.add(quest);
			}

			return result;
		}
	}

	// Sets the given bit in the player's flags and sends the new value.
	public static void addFlag(int bitPos) {
		// ORs the bit into the current flags, e.g. bit 3 on flags 1 gives 9; the local value is
		// set before it is sent.
		long current = (1L << bitPos) | player.getGuideFlags();
		player.updateGuideFlags(current);
		new LoadRewardInvoker(current).start2();
	}

	public static void updateOrder(Hero hm) {
		// Updates the level of the entry with the hero's id, or appends a new entry; nothing
		// happens when either the list or the hero is null.
		synchronized (player) {
			if (orderList != null && hm != null) {
				for (Iterator itr = orderList.iterator(); itr.hasNext();) {
					SlotInfo2 vo = (SlotInfo2) itr.next();
					if (vo.getId() == hm.getId().intValue()) {
						vo.setLevel(hm.getRank().intValue());
						return;
					}
				}
				SlotInfo2 added = new SlotInfo2();
				added.setId(hm.getId().intValue());
				added.setLevel(hm.getRank().intValue());
				orderList.add(added);
			}
		}
	}

	public static List getReadyTasks() {
		// Returns the available quests marked final, taken from a copy of taskList.
		synchronized (player) {
			List temp = copyTaskList();
			List result = new ArrayList();
			for (int i = 0; i < temp.size(); ++i) {
				QuestProgress quest = (QuestProgress) temp.get(i);
				if (!quest.isFinalQuest() || !quest.isAvailable()) {
					continue;
				}
				result.add(quest);
			}

			return result;
		}
	}

	public static boolean hasItemId(Hero hm) {
		return itemIds.contains(hm.getId());
	}

	private static List copyTaskList() {
		// Java monitors are reentrant, so callers that already hold the player lock can call this.
		synchronized (player) {
			return new ArrayList(taskList);
		}
	}

	public static void markItemDone(Hero hm) {
		// Moves the hero's id from ownedIds to itemIds and drops its order entries.
		synchronized (player) {
			if (!itemIds.contains(hm.getId())) {
				itemIds.add(hm.getId());
			}
			if (ownedIds.contains(hm.getId())) {
				ownedIds.remove(hm.getId());
			}
			boolean bool = true;
			// bool stays true when there is no order list or it is empty, which skips the removal
			// loop.
			if (orderList != null && orderList.size() != 0)
				bool = false;

			if (!bool) {
				for (Iterator itr = orderList.iterator(); itr.hasNext();) {
					SlotInfo2 rc = (SlotInfo2) itr.next();
					if (rc.getId() != hm.getId().intValue())
						continue;
					// No break follows, so every order entry with this id is removed.
					itr.remove();
				}

			}
		}
	}

	public static boolean hasPendingTask() {
		// Returns true at the first available, non-final quest that counts as pending; otherwise
		// it returns false, including when there are no tasks.
		synchronized (player) {
			if (taskList == null || taskList.size() == 0) {
				return false;
			} else {
				for (Iterator i = taskList.iterator(); i.hasNext();) {
					QuestProgress quest = (QuestProgress) i.next();
					if (quest.isFinalQuest()
							|| !quest.isAvailable()) {
						continue;
					} else {
						// Type 11 ignores the quest's own completion and counts only while the
						// unit bonus act is open and act points reach its requirement, e.g. 120
						// points against 100.
						if (quest.getQuest().getType() == 11) {
							ActType at = CacheMgr.actCache.findUnitBonus();
							if (at != null
									&& !at.isClosed() && com.branelia.kf7.invoker.ActInvoker.actPoints >= at.getRequiredPoints()) {
								return true;
							}
							continue;
						}
						if (quest.getQuest().getType() == 15
								&& GameContext.isSpecialQuestEnabled()) {
							if (quest.isCompleted())
								return true;
							continue;
						}
						// Any other type counts once completed.
						if (quest.isCompleted())
							return true;
					}
				}

				return false;
			}
		}
	}

	public static QuestProgress getFirstTask() {
		// Applies only to a player at or below the levelCache limit with a level config id of 0 or
		// less; the result is then the first type-13 quest after sorting, or null.
		if (player.getLevel() <= CacheMgr.levelCache.getValue(
				1420, 1)
				&& player.getLevelConfig().getId() <= 0) {
			List temp = getArmyByType(13);
			if (!temp.isEmpty()) {
				return (QuestProgress) temp.get(0);
			}
		}
		return null;
	}

	public static void removeItemId(Hero hm) {
		synchronized (player) {
			itemIds.remove(hm.getId());
		}
	}

	public static void saveAll() {
		// Nothing is written before player exists; each preference write is committed on its own.
		if (player != null) {
			int ver = noticeVersion;
			GameContext.getInstance().getContext().getSharedPreferences(
					"com.branelia.kf7.sharedPreferences", 0).edit()
					.putInt("NOTICE_VER", ver).commit();

			long ltag = maxRealLogId;
			GameContext.getInstance().getContext().getSharedPreferences(
					"com.branelia.kf7.sharedPreferences", 0).edit()
					.putLong("MAXIDREALLOG", ltag).commit();
			// The farms preferences are cleared before the time offset and login time are written,
			// so older keys there do not survive.
			GameContext.getInstance().getContext().getSharedPreferences(
					"com.branelia.kf7.farms", 0).edit().clear()
					.putLong("TIMEOFFSET", GameContext.serverTimeOffset)
					.putLong("loginTime", GameContext.getServerTime()).commit();
			if (fiefManager != null) {
				int ds = fiefManager.getRecordIds().size();
				GameContext.getInstance().getContext().getSharedPreferences(
						"com.branelia.kf7.sharedPreferences", 0).edit()
						.putInt("FIEF_COUNT", ds).commit();
			}
			AesKeyCache.saveKey();
			if (fileStore != null)
				fileStore.save();
			if (saveManager != null)
				saveManager.save();
			if (settings != null)
				settings.save();
			if (CacheMgr.addressCache != null)
				CacheMgr.addressCache.save();
			if (missionManager != null)
				missionManager.saveToFile();
			// The player record is stored last, under the account key.
			LevelCache save = player;
			GameContext.getInstance().getStorage().save(save, GameContext.accountKey);
		}
	}

	public static ArrayList getUnreadIds() {
		ArrayList unreads = new ArrayList();
		// Collects blocked ids without a fief record; fiefManager must exist when the list is
		// non-empty.
		if (pendingIds != null && !pendingIds.isEmpty()) {
			for (Iterator itr = pendingIds.iterator(); itr.hasNext();) {
				Long mid = (Long) itr.next();
				if (!fiefManager.hasRecord(mid.longValue()))
					unreads.add(mid);
			}
		}
		return unreads;
	}

	public static void loadBlockedIds() throws GameException {
		// A null or empty reply keeps the current list but still marks it loaded, so no new
		// request is made until reloadNeeded is set.
		if (!loaded || reloadNeeded) {
			ArrayList rl = (ArrayList) GameServerClient.getInstance()
					.requestRanks();
			if (rl != null && rl.size() > 0) {
				pendingIds = rl;
			}
			loaded = true;
			reloadNeeded = false;
		}
	}

	public static boolean hasUnread() {
		ArrayList unreads = getUnreadIds();
		return unreads.size() > 0;
	}

	public static ParsedItem getCityInfo() {
		return player.getLevelConfig();
	}

	public static boolean hasResources() {
		return player.getLevelConfig().getId() > 0;
	}

	public static boolean hasEnoughResources() {
		// A level config id equal to the VIP table maximum already counts as enough.
		return player.getLevelConfig().getId() >= CacheMgr.vipCache.getMaxLevel();
	}

	public static boolean isWithinWindow() {
		// The store limit is scaled by 1000 before TimeUtil.isWithin checks it; the long literal
		// keeps the product from overflowing int.
		long current = player.getStoreLimit().intValue() * 1000L;
		return TimeUtil.isWithin(current);
	}

	public static List getTerritories() {
		// Prefers the territory stock and falls back to the city's items; a non-null list is
		// sorted in place by IdComparator, and the result may be null.
		List lst = null;
		if (territoryData != null)
			lst = territoryData.getStock();
		else
			lst = cityInfo.getItems();
		if (lst != null)
			Collections.sort(lst, new IdComparator());
		return lst;
	}

	public static int sumTerritoryValues() {
		List vlist = getTerritories();
		// Sums the counts of every territory, e.g. counts 3 and 5 give 8; no list gives 0.
		int ts = 0;
		if (vlist != null && vlist.size() != 0) {
			for (Iterator itr = vlist.iterator(); itr.hasNext();) {
				ArmItem territory = (ArmItem) itr.next();
				ts = territory.getCount() + ts;
			}
		}
		return ts;
	}

	public static List getSortedCityIds() {
		// Sorts the list that getAll returns, in place.
		List lst = cityStore.getAll();
		Collections.sort(lst);
		return lst;
	}

	public static boolean canBuild() {
		// Both this check and canUpgrade look up a battle in stage 5101 and test it against the
		// stage's mode number.
		StageProgress sp = statusData.getById(5101);
		boolean value = sp.findBattle(11061).isReached(
				sp.getMode().number);
		return value;
	}

	public static boolean canUpgrade() {
		StageProgress sp = statusData.getById(5101);
		boolean should_too = sp.findBattle(11021).isReached(
				sp.getMode().number);
		return should_too;
	}

	public static boolean hasRequiredLevel() {
		// Compares the player level with the hp value of the first mission in group 1; an empty
		// group gives false.
		List vlist = CacheMgr.mapCache.getGroup(1L);
		if (!vlist.isEmpty()) {
			Mission cs = (Mission) vlist.get(0);
			return player.getLevel() >= cs.getHp();
		}
		return false;
	}

	public static int getSurplus() {
		// Sell price minus the available amount, never below 0: 50 and 20 give 30, while 50 and 60
		// give 0; without a level config or territory data the result is 0.
		int mval = 0;
		ParsedItem item = player.getLevelConfig();
		if (item != null && territoryData != null)
			mval = item.getSellPrice() - territoryData.getAvailable();
		return mval >= 0 ? mval : 0;
	}

	public static boolean hasTerritoryData() {
		// True only when territory data exists and has effects.
		return territoryData != null && !territoryData.getEffects().isEmpty();
	}

	// Bit 14 of the player's flags must still be clear.
	public static boolean canShowGuide() {
		// Also needs level 15 or more, a valid player and no protected city; flags of 16384 have
		// bit 14 set and return false.
		return player.getLevel() >= 15 && player.isValid()
				&& (protectionState == null || !protectionState.hasCity())
				&& (player.getGuideFlags() >> 14 & 1L) != 1;
	}

	public static ItemList3 getCityBonus() {
		ItemList3 val = null;
		if (pendingCollect != null) {
			val = pendingCollect.getCityReward();
			// Only a positive arm HP bonus adds entries; otherwise the reward is returned
			// unchanged.
			if (cityInfo != null && cityInfo.getArmHpAdd() > 0) {
				if (val != null) {
					List items = CacheMgr.fieldCache.getAll();
					List valueItms = val.getItems();
					ItemRecord item;
					// The update clause runs after each next(), so every field record adds one
					// type-1 entry of costC times the bonus; three records add three entries.
					for (Iterator itr = items.iterator(); itr.hasNext(); valueItms
							.add(new BonusEntry()
									.setId(
											Integer.valueOf(item.getItemId()))
									.setType(Integer.valueOf(1))
									.setAmount(
											Integer.valueOf(item.getCostC()
													* cityInfo.getArmHpAdd())))) {
						item = (ItemRecord) itr.next();
					}

					val.setItems(valueItms);
				}
			}
		}
		return val != null ? val : new ItemList3();
	}

	/** The enhanced props of the player's kinds of soldier. */
	public static ArmPropStore armPropStore = new ArmPropStore();

	/** What the player waits on from the server; the heartbeat polls fast while any is pending. */
	public static PendingState pendingState = new PendingState();

	/** The player's battle under way, if any; the heartbeat polls fast during one. */
	public static BattleState battleState = new BattleState();

	/**
	 * Takes the player of a heartbeat's data into the session (the other sections are left to
	 * applyUpdate).
	 */
	public static void updatePlayer(SlotGroup dm) {
		// Only the player section is merged, and without the player lock that applyUpdate takes.
		if (dm.head != null) {
			player.mergeFrom((com.branelia.kf7.model.LevelCache) dm.head.getValue());
		}
	}
}
