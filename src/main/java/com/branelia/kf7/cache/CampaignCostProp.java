/*
 * Parses rows of the campaign cost table into CampaignCost entries by reading four integers in
 * column order: campaign id, level, item id and amount. The loader is given each entry's campaign
 * id as its key and its level as its order value.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.model.CampaignCost;
import com.branelia.kf7.util.ArmyText;

public final class CampaignCostProp extends CsvPropLoader {
	public static String fileName = "prop_campaign_cost.csv";

	@Override
	public Object parseRow(String mLine) {
		StringBuilder fmtLine = new StringBuilder(mLine);
		CampaignCost entry = new CampaignCost();
		entry.setCampaignId(ArmyText.readInt(fmtLine));
		entry.setLevel(ArmyText.readInt(fmtLine));
		entry.setItemId(ArmyText.readInt(fmtLine));
		entry.setAmount(ArmyText.readInt(fmtLine));
		return entry;
	}

	@Override
	public String getFileName() {
		return fileName;
	}

	@Override
	public long getKey(Object cacheIndex) {
		CampaignCost c = (CampaignCost) cacheIndex;
		return c.getCampaignId();
	}

	@Override
	public long getOrder(Object cacheIndex) {
		CampaignCost c = (CampaignCost) cacheIndex;
		return c.getLevel();
	}
}
