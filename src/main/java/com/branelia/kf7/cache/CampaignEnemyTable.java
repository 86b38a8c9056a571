package com.branelia.kf7.cache;

import com.branelia.kf7.model.ArmItem;
import com.branelia.kf7.util.ArmyText;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The enemies of a campaign battle (CacheMgr.campaignEnemyCache): prop_campaign_enemy.csv holds
 * one line per enemy unit. A row is an int[] of the columns: battle id, mode, kind (1 a boss that
 * always fights, 2 a boss picked at random, 3 soldiers that always fight, 4 the hero that leads
 * them: its kind and level for arm id and count), arm id and count.
 */
public final class CampaignEnemyTable extends CsvPropLoader {

	@Override
	public final String getFileName() {
		return "prop_campaign_enemy.csv";
	}

	@Override
	public final Object parseRow(String line) {
		StringBuilder sb = new StringBuilder(line);
		int[] row = new int[5];
		for (int i = 0; i < row.length; i++) {
			row[i] = ArmyText.readInt(sb);
		}
		return row;
	}

	@Override
	public final long getKey(Object row) {
		return ((int[]) row)[0];
	}

	@Override
	public final long getOrder(Object row) {
		return ((int[]) row)[1];
	}

	/**
	 * The enemy units (ArmItem) of one battle, mode and kind, in table order.
	 */
	public final List getEnemies(int battleId, int mode, int kind) {
		List result = new ArrayList();
		for (Iterator it = getGroup(battleId).iterator(); it.hasNext();) {
			int[] row = (int[]) it.next();
			if (row[1] == mode && row[2] == kind) {
				result.add(new ArmItem(row[3], row[4]));
			}
		}
		return result;
	}
}
