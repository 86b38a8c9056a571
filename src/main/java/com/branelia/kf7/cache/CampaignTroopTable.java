package com.branelia.kf7.cache;

import com.branelia.kf7.util.ArmyText;

import java.util.Iterator;

/**
 * Who fights in a campaign battle (CacheMgr.campaignTroopCache): prop_campaign_troop.csv holds one
 * line per battle and mode. A row is an int[] of the columns: battle id, mode, most troops the
 * player may send, restricted (1: only the troops the battle lends may go), enemy troop count,
 * boss count, hero limit (a hero prop id, 0 for none), and the arm id and count the battle lends
 * (0 for none), and how many bosses fight in all when some are picked at random.
 */
public final class CampaignTroopTable extends CsvPropLoader {

	@Override
	public final String getFileName() {
		return "prop_campaign_troop.csv";
	}

	@Override
	public final Object parseRow(String line) {
		StringBuilder sb = new StringBuilder(line);
		int[] row = new int[10];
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
	 * The row of one battle and mode, or null when the battle has none for the mode.
	 */
	public final int[] getTroop(int battleId, int mode) {
		for (Iterator it = getGroup(battleId).iterator(); it.hasNext();) {
			int[] row = (int[]) it.next();
			if (row[1] == mode) {
				return row;
			}
		}
		return null;
	}
}
