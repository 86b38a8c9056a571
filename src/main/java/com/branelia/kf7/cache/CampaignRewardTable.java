package com.branelia.kf7.cache;

import com.branelia.kf7.util.ArmyText;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * What a campaign battle gives when it is swept (CacheMgr.campaignRewardCache):
 * prop_campaign_reward.csv holds one thing a line, grouped by battle id. A row is an int[] of the
 * columns: battle id, mode, tier, ThingType number, thing id, amount.
 */
public final class CampaignRewardTable extends CsvPropLoader {

	@Override
	public final String getFileName() {
		return "prop_campaign_reward.csv";
	}

	@Override
	public final Object parseRow(String line) {
		StringBuilder sb = new StringBuilder(line);
		int[] row = new int[6];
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
		return ((int[]) row)[2];
	}

	/**
	 * The rows of one battle, mode and tier; none when the battle has no such rewards.
	 */
	public final List getRewards(int battleId, int mode, int tier) {
		List result = new ArrayList();
		for (Iterator it = getGroup(battleId).iterator(); it.hasNext();) {
			int[] row = (int[]) it.next();
			if (row[1] == mode && row[2] == tier) {
				result.add(row);
			}
		}
		return result;
	}
}
