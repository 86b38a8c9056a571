package com.branelia.kf7.cache;

import com.branelia.kf7.model.DecomposeDrop;

import java.util.List;

/**
 * What decomposing a hero may give (CacheMgr.decomposeCache): hero_decompose.csv holds
 * DecomposeDrop rows, grouped by hero kind in file order.
 */
public final class DecomposeTable extends CsvPropLoader {

	@Override
	public final String getFileName() {
		return "hero_decompose.csv";
	}

	@Override
	public final Object parseRow(String line) {
		return DecomposeDrop.parse(line);
	}

	@Override
	public final long getKey(Object row) {
		return ((DecomposeDrop) row).getTypeId();
	}

	@Override
	public final long getOrder(Object row) {
		return 0;
	}

	/**
	 * The drops of a hero kind; none when the kind has no row.
	 */
	public final List getDrops(int typeId) {
		return getGroup(typeId);
	}
}
