package com.branelia.kf7.model;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.proto.HeroInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One arm prop of a fight record, as the hero's own props are (ArmProp): the attribute (id), its
 * value, the value it may reach (required), its extension (current), and whether it is done, that
 * is filled and extended (flag).
 */
public final class FightItem extends DataUtil {
	private int id;
	private int value;
	private int maxValue;
	private boolean done;
	private int extension;

	/**
	 * One item per entry, in order, done when the entry is flagged.
	 */
	public static List fromProtoList(List infos) {
		List result = new ArrayList();
		for (Iterator it = infos.iterator(); it.hasNext();) {
			HeroInfo info = (HeroInfo) it.next();
			FightItem item = new FightItem();
			item.id = info.getId();
			item.value = info.getValue().intValue();
			item.maxValue = info.getRequired();
			item.extension = info.getCurrent();
			item.done = info.getFlag() != 0;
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
		return extension;
	}
}
