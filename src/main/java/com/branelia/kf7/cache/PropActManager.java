/*
 * Keeps one StageProgress per chapter id, each built against a shared list of Battle objects made
 * from every battle id, and applies server updates to them. applyAll() handles status pages, while
 * applyDetail(), applyProgress() and applyUpdate() handle single entries. getAvailable() lists a
 * chapter's stages that are not time locked and whose parent stage has the required completions.
 * The battle and chapter id caches in CacheMgr are read once, at construction.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.Battle;
import com.branelia.kf7.model.SlotGroup;
import com.branelia.kf7.model.StageProgress;
import com.branelia.kf7.proto.EntryItem;
import com.branelia.kf7.proto.EntryPage;
import com.branelia.kf7.proto.HeroInfo2;
import com.branelia.kf7.proto.ItemEntry;

import java.util.ArrayList;
import java.util.Iterator;

public final class PropActManager {
	/**
	 * Filled once in the constructor in chapterIdCache key order; every lookup scans it linearly.
	 */
	private ArrayList stages = new ArrayList();

	public PropActManager() throws GameException {
		ArrayList battles = new ArrayList();

		for (Object item : CacheMgr.battleIdCache.getKeys()) {
			battles.add(new Battle((Integer) item));
		}

		for (Object item : CacheMgr.chapterIdCache.getKeys()) {
			stages.add(new StageProgress((Integer) item, battles));
		}
	}

	/**
	 * Returns the first stage with that id, or null; item is reset on each miss so that a failed
	 * search does not return the last stage scanned.
	 */
	private static StageProgress findById(int id, ArrayList stages) {
		StageProgress item = null;

		for (Object obj : stages) {
			item = (StageProgress) obj;
			if (item.getId() == id) {
				break;
			}
			item = null;
		}

		return item;
	}

	private void applyStatus(EntryPage page) {
		if (page != null) {
			Iterator itor = page.getItems().iterator();
			EntryItem dItem = null;
			StageProgress sgp;
			while (itor.hasNext()) {
				dItem = (EntryItem) itor.next();

				sgp = findById(dItem.getInfo().getId().intValue(), stages);
				if (sgp != null) {
					// Header types 0, 1 and 3 update the stage from the entry's info, and type 2
					// clears its flags. Any other type, or an entry for an unknown stage, is
					// ignored.
					switch (dItem.getHeader().getType().byteValue()) {
					case 0:
					case 1:
					case 3:
						sgp.applyUpdate(dItem.getInfo());
						break;
					case 2:
						dItem.getInfo();
						sgp.resetFlags();
						break;
					}
				}
			}
		}
	}

	/**
	 * Works in two passes: first the chapter's stages that are not time locked, then, of those,
	 * the roots with parent id 0 plus the stages whose parent is also in the first pass and has
	 * every required completion.
	 */
	public ArrayList getAvailable(int chapter) {
		ArrayList source0 = new ArrayList();

		for (Object stage : stages) {
			if (((StageProgress) stage).getChapterConfig().getChapter() != chapter) {
				continue;
			}

			if (!((StageProgress) stage).isTimeLocked()) {
				source0.add(stage);
			}
		}

		ArrayList source = new ArrayList();

		for (Object stage0 : source0) {
			if (((StageProgress) stage0).getChapterConfig().getParentId() == 0) {
				source.add(stage0);
				continue;
			}

			// The parent is searched only among the chapter's unlocked stages, so a stage whose
			// parent is locked or in another chapter is left out.
			StageProgress preStage = findById(
					((StageProgress) stage0).getChapterConfig().getParentId(),
					source0);
			int flags = ((StageProgress) stage0).getChapterConfig().getFlags();

			// each set bit of flags names a completion the parent stage needs
			boolean done = true;
			// Bit j asks for isCompleted(2^j): flags 5 sets bits 0 and 2, so the parent needs
			// isCompleted(1) and isCompleted(4). Flags 0 needs nothing beyond the parent being
			// present.
			for (int j = 0; j < 3; j++) {
				if (preStage != null && (flags >> j & 1) == 1) {
					done &= preStage.isCompleted((int) Math.pow(2, j));
				}
			}

			if (preStage != null && done) {
				source.add(stage0);
			}
		}

		return source;
	}

	/**
	 * Only the stage with dungeonId is searched; an unknown stage or battle changes nothing.
	 */
	public void applyDetail(int dungeonId, ItemEntry dungeon) {
		StageProgress sgp = findById(dungeonId, stages);
		if (sgp != null) {
			Battle battle = sgp.findBattle(dungeon.getBattleId().intValue());
			if (battle != null) {
				battle.applyProgress(dungeon);
			}
		}
	}

	/**
	 * Applies the primary frame, then the secondary; a null frame is skipped.
	 */
	public void applyAll(SlotGroup grp) {
		applyStatus(grp.primaryFrame);
		applyStatus(grp.secondaryFrame);
	}

	/**
	 * Only the first stage with the matching id is updated.
	 */
	public void applyUpdate(HeroInfo2 heroInfo2) {
		for (Object stage : stages) {
			if (((StageProgress) stage).getId() == heroInfo2.getId().intValue()) {
				((StageProgress) stage).applyProgress(heroInfo2);
				break;
			}
		}
	}

	public StageProgress getById(int id) {
		return findById(id, stages);
	}

	/**
	 * Hands a battle entry to its battle, in whichever stage holds it; an entry of no known battle
	 * changes nothing.
	 */
	public void applyProgress(ItemEntry entry) {
		// The loop does not stop at a match, so every stage that finds the battle passes the entry
		// on.
		for (Object stage : stages) {
			Battle battle = ((StageProgress) stage).findBattle(entry.getBattleId().intValue());
			if (battle != null) {
				battle.applyProgress(entry);
			}
		}
	}
}
