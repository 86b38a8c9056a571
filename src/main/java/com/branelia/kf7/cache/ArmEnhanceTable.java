package com.branelia.kf7.cache;

import com.branelia.kf7.model.ArmPropLevel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The enhance table of the kinds of soldier (CacheMgr.armEnhanceCache): ArmPropLevel rows of
 * arm_enhance.csv, grouped by arm id and ordered by prop, then level.
 */
public final class ArmEnhanceTable extends CsvPropLoader {

	@Override
	public final Object parseRow(String line) {
		return ArmPropLevel.parse(line);
	}

	@Override
	public final String getFileName() {
		return "arm_enhance.csv";
	}

	@Override
	public final long getKey(Object row) {
		return ((ArmPropLevel) row).getArmId();
	}

	@Override
	public final long getOrder(Object row) {
		ArmPropLevel l = (ArmPropLevel) row;
		return l.getPropId() * 1000L + l.getLevel();
	}

	/**
	 * The arms (Integer) that can be enhanced, in file order.
	 */
	public final List getArmIds() {
		List ids = new ArrayList();
		for (Iterator it = rows.iterator(); it.hasNext();) {
			Integer id = Integer.valueOf(((ArmPropLevel) it.next()).getArmId());
			if (!ids.contains(id)) {
				ids.add(id);
			}
		}
		return ids;
	}

	/**
	 * The levels of every prop of an arm, by prop and level.
	 */
	public final List getLevels(int armId) {
		return getGroup(armId);
	}

	/**
	 * That level of a prop of an arm, or null past its last level.
	 */
	public final ArmPropLevel getLevel(int armId, int propId, int level) {
		return (ArmPropLevel) find(armId, propId * 1000L + level);
	}
}
