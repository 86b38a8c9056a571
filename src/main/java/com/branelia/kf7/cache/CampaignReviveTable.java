package com.branelia.kf7.cache;

import com.branelia.kf7.util.ArmyText;

import java.util.Iterator;

/**
 * How many of the troops lost in a campaign battle come back (CacheMgr.campaignReviveCache):
 * prop_campaign_revive.csv holds one line per battle and mode. A row is an int[] of the columns:
 * battle id, mode, revival rate and revival bonus, both in percent.
 */
public final class CampaignReviveTable extends CsvPropLoader {

	@Override
	public final String getFileName() {
		return "prop_campaign_revive.csv";
	}

	@Override
	public final Object parseRow(String line) {
		StringBuilder sb = new StringBuilder(line);
		int[] row = new int[4];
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
	public final int[] getRevive(int battleId, int mode) {
		for (Iterator it = getGroup(battleId).iterator(); it.hasNext();) {
			int[] row = (int[]) it.next();
			if (row[1] == mode) {
				return row;
			}
		}
		return null;
	}
}
