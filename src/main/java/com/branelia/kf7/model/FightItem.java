package com.branelia.kf7.model;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.proto.FlagInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One arm prop of a fight record: the attribute (primary), its value (secondary), the value it
 * may reach (tertiary), and whether it is done, that is filled and extended (enabled). A record
 * carries no extension, another property than its value: none (0).
 */
public final class FightItem extends DataUtil {
	private int id;
	private int value;
	private int maxValue;
	private boolean done;

	/**
	 * One item per entry, in order, done when the entry is enabled.
	 */
	public static List fromProtoList(List infos) {
		List result = new ArrayList();
		for (Iterator it = infos.iterator(); it.hasNext();) {
			FlagInfo info = (FlagInfo) it.next();
			FightItem item = new FightItem();
			item.id = info.getPrimary().intValue();
			item.value = info.getSecondary().intValue();
			item.maxValue = info.getTertiary().intValue();
			item.done = info.getEnabled().booleanValue();
			result.add(item);
		}
		return result;
	}

	public final boolean isDone() {
		return done;
	}

	public final int getId() {
		return id;
	}

	public final int getValue() {
		return value;
	}

	public final int getMaxValue() {
		return maxValue;
	}

	public final SkillDef getPropType() {
		try {
			return (SkillDef) CacheMgr.armPropCache.get(Integer.valueOf(id));
		} catch (GameException e) {
			return null;
		}
	}

	public final boolean isExtendable() {
		return done;
	}

	public final int getExtendValue() {
		return 0;
	}
}
