/*
 * Holds manor_draft_resource.csv boxes grouped by a key packing height and width; listByKey packs
 * kind and lv the same way, so kind matches height and lv matches width.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.model.IntBox;
import com.branelia.kf7.util.ArmyText;

import java.util.List;

public final class ManorDraftResourceTable extends CsvPropLoader {

	@Override
	public final Object parseRow(String row) {
		IntBox box = new IntBox();
		StringBuilder sb = new StringBuilder(row);
		box.setWidth(ArmyText.readInt(sb));
		box.setHeight(ArmyText.readInt(sb));
		box.setLeft(ArmyText.readInt(sb));
		box.setTop(ArmyText.readInt(sb));
		box.setDepth(ArmyText.readInt(sb));
		return box;
	}

	@Override
	public final String getFileName() {
		return "manor_draft_resource.csv";
	}

	public final List listByKey(int kind, int lv) {
		// kind 2, lv 7 gives (2 << 32) | 7 = 8589934599, the key getKey builds for height 2, width
		// 7.
		long key = ((long) (kind) << 32) | (((long) lv) );
		return getGroup(key);
	}

	@Override
	public final long getKey(Object val) {
		IntBox b = (IntBox) val;
		return ((long) (b.getHeight()) << 32)| (((long) b.getWidth()) );
	}

	@Override
	public final long getOrder(Object val) {
		IntBox b = (IntBox) val;
		// Left in the high bits and top in the low ones orders a group by left, then top.
		return ((long) (b.getLeft()) << 32)| (((long) b.getTop()) );

	}

}
