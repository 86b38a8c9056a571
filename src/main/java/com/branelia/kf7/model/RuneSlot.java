package com.branelia.kf7.model;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.proto.CountInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One rune slot of a hero: its id, its level and the rune inlaid in it (0 when empty).
 */
public final class RuneSlot {
	private int id;
	private int level;
	private int runeId;

	/**
	 * One slot per entry, in order: primary is the id, secondary the level and tertiary the rune.
	 */
	public static List fromList(List infos) {
		List result = new ArrayList();
		if (infos != null) {
			for (Iterator it = infos.iterator(); it.hasNext();) {
				CountInfo info = (CountInfo) it.next();
				RuneSlot slot = new RuneSlot();
				slot.id = info.getPrimary().intValue();
				slot.level = info.getSecondary().intValue();
				slot.runeId = info.getTertiary().intValue();
				result.add(slot);
			}
		}
		return result;
	}

	public final int getId() {
		return id;
	}

	/**
	 * Takes over the level and rune of the other slot, as the server now has them; null changes
	 * nothing.
	 */
	public final void update(RuneSlot other) {
		if (other != null) {
			id = other.id;
			level = other.level;
			runeId = other.runeId;
		}
	}

	public final int getLevel() {
		return level;
	}

	public final int getRuneId() {
		return runeId;
	}

	public final boolean isSlotFilled() {
		return runeId != 0;
	}

	/**
	 * A slot is open once it has a level; a locked slot has none.
	 */
	public final boolean isUnlocked() {
		return level > 0;
	}

	/**
	 * The rune inlaid in the slot, or null when it is empty or the rune is not in the rune table.
	 */
	public final RuneDefine getSkill() {
		return runeId == 0 ? null : CacheMgr.runeDefineCache.findById(runeId);
	}
}
