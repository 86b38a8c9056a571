/*
 * Parses rows of the campaign table into CampaignInfo entries keyed by campaign id. Each row is
 * read left to right from one builder: two ids, three text columns, the level, the cost id, an
 * enabled flag and the step id.
 */
package com.branelia.kf7.cache;

import com.branelia.kf7.model.CampaignInfo;
import com.branelia.kf7.util.ArmyText;

public final class CampaignProp extends CsvPropTable {
	public static String fileName = "prop_campaign.csv";

	@Override
	public Object getKey(Object dataUnit) {
		CampaignInfo item = (CampaignInfo) dataUnit;
		return item.getCampaignId();
	}

	@Override
	public Object parseRow(String mLine) {
		StringBuilder fmtLine = new StringBuilder(mLine);
		CampaignInfo entry = new CampaignInfo();
		entry.setCampaignId(ArmyText.readInt(fmtLine));
		entry.setChapterId(ArmyText.readInt(fmtLine));
		entry.setName(ArmyText.readString(fmtLine));
		entry.setDescription(ArmyText.readString(fmtLine));
		entry.setIcon(ArmyText.readString(fmtLine));
		entry.setLevel(ArmyText.readInt(fmtLine));
		entry.setCostId(ArmyText.readInt(fmtLine));
		// Only the value 1 marks the campaign enabled; 0 or any other number leaves it disabled.
		entry.setEnabled(1 == ArmyText.readInt(fmtLine));
		// An optional last column: the guide event of the battle's setup.
		entry.setStepId(ArmyText.readInt(fmtLine));
		return entry;
	}

	@Override
	public String getFileName() {
		return fileName;
	}
}
