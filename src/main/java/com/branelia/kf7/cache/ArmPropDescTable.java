package com.branelia.kf7.cache;

import com.branelia.kf7.model.ArmPropDesc;
import com.branelia.kf7.util.ArmyText;

/**
 * What the props of the soldiers mean (CacheMgr.emblemCache), for the props' introduction:
 * ArmPropDesc rows of arm_prop_desc.csv (order, title, text), keyed by their order.
 */
public final class ArmPropDescTable extends CsvPropTable {

	@Override
	public final Object parseRow(String line) {
		StringBuilder sb = new StringBuilder(line);
		ArmPropDesc n = new ArmPropDesc();
		n.setLevel(ArmyText.readInt(sb));
		n.setTitle(ArmyText.readString(sb));
		n.setContent(ArmyText.readString(sb));
		return n;
	}

	@Override
	public final Object getKey(Object row) {
		return Integer.valueOf(((ArmPropDesc) row).getLevel());
	}

	@Override
	public final String getFileName() {
		return "arm_prop_desc.csv";
	}
}
