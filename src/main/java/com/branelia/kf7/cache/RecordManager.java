/*
 * Keeps the player's fief records in two maps keyed by record id: recordsById holds FamilyInfo
 * records, cardsById the SiegeEntry cards built for them. Server syncs, change lists and single
 * updates write both maps under the object's lock; change kind 2 removes from both, while kinds 0,
 * 1 and 3 store a record. Writers that change what is shown tell the record listener and post a
 * RefreshTask so the main screen and castle panel redraw. Counting methods walk the cards and
 * classify them by their record's type.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.BuildingHolder;
import com.branelia.kf7.model.FamilyInfo;
import com.branelia.kf7.model.MergeEntry;
import com.branelia.kf7.model.ProductionTask;
import com.branelia.kf7.model.SiegeEntry;
import com.branelia.kf7.net.GameServerClient;
import com.branelia.kf7.proto.BaseInfo;
import com.branelia.kf7.proto.BattleInfo;
import com.branelia.kf7.message.RecordSyncResponse;
import com.branelia.kf7.proto.SiegeEntryMsg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class RecordManager {

	Map cardsById = new HashMap();

	private Map recordsById = new HashMap();

	synchronized void applySync(RecordSyncResponse tmpList) throws GameException {
		// A card is stored only when it has a record, and listeners get such a card while the main
		// screen exists; one without a record has no army to report.
		for (SiegeEntryMsg entry : (List<SiegeEntryMsg>) tmpList.getRecords()) {
			SiegeEntry card = SiegeEntry.fromMessage(entry);
			if (card.getRecord() != null) {
				cardsById.put(entry.getId(), card);
			}
			if (card.getRecord() != null && GameContext.getInstance().getMainScreen() != null) {
				GameContext.getInstance().getRecordListener().onUpdate(card.toReport());
			}
		}

		// Changes apply after the cards, so a kind 2 change also drops a card stored by the loop
		// above.
		for (MergeEntry sync : tmpList.getChanges()) {
			switch (sync.getKind()) {
			case 3:
			case 1:
			case 0:
				recordsById.put(((FamilyInfo) sync.getValue()).getId(),
						sync.getValue());
				break;
			case 2:
				recordsById.remove(((FamilyInfo) sync.getValue()).getId());
				cardsById.remove(((FamilyInfo) sync.getValue()).getId());
			}
		}
	}

	public final synchronized void initDefaultRecord() {
		try {
			// Seeds a default record when the player has none yet.
			if (GameSession.cityInfo.getId() == 0
					&& recordsById.size() == 0) {
				// The new record's id becomes both its map key and the id in the card's base info,
				// so the seeded pair stays matched.
				FamilyInfo tmpInfo = new FamilyInfo((byte) 0);

				recordsById.put(tmpInfo.getId(), tmpInfo);

				ProductionTask task = ProductionTask
						.fromMessage(new BattleInfo()
								.setBase(new BaseInfo()
										.setUserId(Integer.valueOf(GameSession.player
												.getCacheId()))
										.setType(Integer.valueOf(1001))
										.setId(Long.valueOf(tmpInfo.getId()))));
				cardsById.put(tmpInfo.getId(), new SiegeEntry(task));
			}
		} catch (GameException e) {
			e.printStackTrace();
		}
	}

	public final synchronized void removeRecord(long tmpId) {
		recordsById.remove(Long.valueOf(tmpId));
		cardsById.remove(Long.valueOf(tmpId));

		// Listener and refresh run even when the id was not stored.
		GameContext.getInstance().getRecordListener().onRemove(tmpId);

		GameContext.getInstance().post(new RefreshTask(this, (byte) 0));
	}

	public final synchronized void applyUpdate(FamilyInfo tmpInfo, ProductionTask task) {
		// A task whose getLevel value is not the player's cache id is dropped along with the info
		// passed with it.
		if (task != null && task.getLevel() != GameSession.player.getCacheId()) {
			return;
		}
		long tmpId = 0L;
		if (tmpInfo != null) {
			recordsById.put(tmpInfo.getId(), tmpInfo);
			tmpId = tmpInfo.getId();
		}
		if (task != null) {
			cardsById.put(task.getUid(), new SiegeEntry(task));
			// With both arguments given, the task's uid wins as the id to report.
			tmpId = task.getUid();
			GameSession.cityStore.applyUpdates(task);
		}
		// Example: info with id 5, no task and no card for 5 stored, so the record is kept but
		// nobody is told.
		SiegeEntry card = (SiegeEntry) cardsById.get(tmpId);
		if (card != null) {
			GameContext.getInstance().getRecordListener().onUpdate(card.toReport());

			GameContext.getInstance().post(new RefreshTask(this, (byte) 0));
		}
	}

	public final synchronized void applyChanges(MergeEntry[] tmpChanges) {
		if (tmpChanges == null) {
			return;
		}
		// Collects ids of stored records for the ItemDef below; removed ones are not in it.
		ArrayList tmpSyncIds = new ArrayList();

		for (int i = 0; i < tmpChanges.length; i++) {
			byte type = tmpChanges[i].getKind();
			FamilyInfo tmpInfo = (FamilyInfo) tmpChanges[i].getValue();
			// Kinds outside 0 to 3 are skipped.
			switch (type) {
			case 0:
			case 1:
			case 3:
				recordsById.put(tmpInfo.getId(), tmpInfo);
				tmpSyncIds.add(Long.valueOf(tmpInfo.getId()));
				break;
			case 2:
				recordsById.remove(Long.valueOf(tmpInfo.getId()));
				cardsById.remove(Long.valueOf(tmpInfo.getId()));
			}
		}

		if (tmpSyncIds.size() > 0) {
			// ItemDef gets this manager and runs on a new thread, so this method returns without
			// waiting for it.
			new Thread(new ItemDef(this, tmpSyncIds)).start();
		}
	}

	/**
	 * Fetches every known record with its siege card again and applies them, as a data update
	 * does (the refresh of the fief map).
	 */
	public final void syncFromServer() throws GameException {
		// The server call runs before applySync takes the lock; the ids are a snapshot from
		// getRecordIds.
		applySync(GameServerClient.getInstance().fetchRecords(getRecordIds()));
	}

	public final synchronized SiegeEntry getCard(long tmpId) {
		return (SiegeEntry) cardsById.get(Long.valueOf(tmpId));
	}

	public final synchronized ArrayList getCards() {
		// Returns a new list, so later map changes do not show in it.
		return new ArrayList(cardsById.values());
	}

	public final synchronized int countActive() {
		int tmpCount = 0;
		for (Iterator it = cardsById.values().iterator(); it.hasNext();) {
			SiegeEntry card = (SiegeEntry) it.next();
			// A record is active while its troop stands in a city, its own or another's.
			if (!card.getRecord().getType().isNeutralKind()) {
				tmpCount += 1;
			}
		}
		return tmpCount;
	}

	public final boolean hasRecord(long tmpId) {
		return recordsById.containsKey(Long.valueOf(tmpId));
	}

	public final synchronized List getRecordIds() {
		return new ArrayList(recordsById.keySet());
	}

	public final List getRecordList(long tmpId) {
		// An unknown id gives an empty list rather than null.
		if (!recordsById.containsKey(tmpId)) {
			return new ArrayList();
		}
		return ((FamilyInfo) recordsById.get(tmpId)).getMembers();
	}

	public final BuildingHolder getRecordInfo(long tmpId) {
		// An unknown id gives null.
		if (!recordsById.containsKey(tmpId)) {
			return null;
		}
		return ((FamilyInfo) recordsById.get(tmpId)).getInfo();
	}

	public final synchronized boolean hasPending() {
		// True at the first card whose record has a non-zero cost; cards without a record are
		// skipped.
		for (Iterator it = cardsById.values().iterator(); it.hasNext();) {
			SiegeEntry card = (SiegeEntry) it.next();
			if ((card.getRecord() != null)
					&& (card.getRecord().getCost() != 0)) {
				return true;
			}
		}
		return false;
	}

	public final int getRecordCount() {
		return recordsById.size() - 1;
	}

	public final int countReady() {
		int tmpCount = 0;
		for (Iterator it = cardsById.values().iterator(); it.hasNext();) {
			SiegeEntry card = (SiegeEntry) it.next();
			if ((card.getRecord() != null)
					&& (card.toReport().isActive())) {
				tmpCount++;
			}
		}
		return tmpCount;
	}

	public final void refresh() {
		// The card for the current city id, if any, is reported; the refresh is posted either way.
		if (getCard(GameSession.cityInfo.getId()) != null) {
			GameContext.getInstance().getRecordListener()
					.onUpdate(getCard(GameSession.cityInfo.getId()).toReport());
		}
		GameContext.getInstance().post(new RefreshTask(this, (byte) 0));
	}

	public final boolean isSynced() {
		// Compares sizes only: 3 records and 3 cards give true even if their ids differ.
		return cardsById.size() == recordsById.size();
	}

	/**
	 * How many of the player's fief records stand on NPC cities (secondary kind): what the
	 * city's site total caps.
	 */
	public final synchronized int getNpcFiefCount() {
		int count = 0;
		for (Iterator it = cardsById.values().iterator(); it.hasNext();) {
			SiegeEntry card = (SiegeEntry) it.next();
			if (card.getRecord() != null && card.getRecord().getType().isSecondaryKind()) {
				count++;
			}
		}
		return count;
	}

	/**
	 * How many of the player's fief records are plain land (neutral kind): what the city's
	 * fief total caps.
	 */
	public final synchronized int getFiefCount() {
		int count = 0;
		for (Iterator it = cardsById.values().iterator(); it.hasNext();) {
			SiegeEntry card = (SiegeEntry) it.next();
			if (card.getRecord() != null && card.getRecord().getType().isNeutralKind()) {
				count++;
			}
		}
		return count;
	}
}
