package com.branelia.kf7.cache;

/**
 * The defence template of each formation (CacheMgr.formationTemplateCache):
 * formation_template.csv holds pairs of formation id and battle skill id.
 */
public final class FormationTemplateTable extends IntPairTable {

	@Override
	public final String getFileName() {
		return "formation_template.csv";
	}

	/**
	 * The template of that formation, 0 when it has none.
	 */
	public final int getTemplateId(int formationId) {
		return valueOf(formationId, 0);
	}
}
