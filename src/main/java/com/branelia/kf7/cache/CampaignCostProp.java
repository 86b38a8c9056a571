package com.branelia.kf7.cache;

import com.branelia.kf7.model.CampaignCost;
import com.branelia.kf7.util.ArmyText;

public final class CampaignCostProp extends CsvPropLoader {
	public static String fileName = "prop_campaign_cost.csv";

	@Override
	public Object parseRecord(String mLine) {
		// Columns are read in order: campaign id, level, item id, amount.
		StringBuilder fmtLine = new StringBuilder(mLine);
		CampaignCost entry = new CampaignCost();
		entry.setCampaignId(ArmyText.nextInt(fmtLine));
		entry.setLevel(ArmyText.nextInt(fmtLine));
		entry.setItemId(ArmyText.nextInt(fmtLine));
		entry.setAmount(ArmyText.nextInt(fmtLine));
		return entry;
	}

	@Override
	public String getFileName() {
		return fileName;
	}

	@Override
	public long getMinCost(Object cacheIndex) {
		CampaignCost c = (CampaignCost) cacheIndex;
		return c.getCampaignId();
	}

	@Override
	public long getMaxCost(Object cacheIndex) {
		CampaignCost c = (CampaignCost) cacheIndex;
		return c.getCampaignId();
	}
}
