package com.branelia.kf7.cache;

import com.branelia.kf7.model.CampaignInfo;
import com.branelia.kf7.util.ArmyText;

/**
 * Rows are keyed by campaign id.
 */
public final class CampaignProp extends CsvPropTable {
	public static String fileName = "prop_campaign.csv";

	@Override
	public Object extractRecord(Object dataUnit) {
		CampaignInfo item = (CampaignInfo) dataUnit;
		return item.getCampaignId();
	}

	@Override
	public Object parseRecord(String mLine) {
		// Columns are read in this fixed order, and each call consumes one field.
		StringBuilder fmtLine = new StringBuilder(mLine);
		CampaignInfo entry = new CampaignInfo();
		entry.setCampaignId(ArmyText.nextInt(fmtLine));
		entry.setChapterId(ArmyText.nextInt(fmtLine));
		entry.setName(ArmyText.nextField(fmtLine));
		entry.setDescription(ArmyText.nextField(fmtLine));
		entry.setIcon(ArmyText.nextField(fmtLine));
		entry.setLevel(ArmyText.nextInt(fmtLine));
		entry.setCostId(ArmyText.nextInt(fmtLine));
		// Only a column value of exactly 1 enables the campaign.
		entry.setEnabled(1 == ArmyText.nextInt(fmtLine));
		return entry;
	}

	@Override
	public String getFileName() {
		return fileName;
	}
}
