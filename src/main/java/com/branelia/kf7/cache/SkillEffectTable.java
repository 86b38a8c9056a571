package com.branelia.kf7.cache;

import com.branelia.kf7.model.SkillEffect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Skill costs by row id (prop_skill_effect_client.csv).
 */
public final class SkillEffectTable extends CsvPropTable {
	public static String fileName = "prop_skill_effect_client.csv";

	@Override
	public final Object parseRow(String line) {
		return SkillEffect.parse(line);
	}

	@Override
	public final String getFileName() {
		return fileName;
	}

	@Override
	public final Object getKey(Object row) {
		return ((SkillEffect) row).getKey();
	}

	/**
	 * The rows for the given ids, in the ids' order; ids with no row are skipped.
	 */
	public final List findEffects(List ids) {
		List list = new ArrayList();
		for (Iterator it = ids.iterator(); it.hasNext();) {
			Object row = dataMap.get(it.next());
			if (row != null) {
				list.add(row);
			}
		}
		return list;
	}
}
