package com.branelia.kf7.cache;

import com.branelia.kf7.model.QuestReward;
import com.branelia.kf7.util.ArmyText;

/**
 * The targets of each quest (CacheMgr.questRewardCache): QuestReward rows of quest_reward.csv, grouped
 * by quest code (the item id column) and ordered by amount. Columns in this order: quest code,
 * name (the icon), icon (the text), count (the cost type it counts), quality, kind (the cost
 * count it counts), amount (the order), rate (how many are needed).
 */
public final class QuestRewardTable extends CsvPropLoader {

	@Override
	public final Object parseRow(String line) {
		QuestReward r = new QuestReward();
		StringBuilder sb = new StringBuilder(line);
		r.setItemId(ArmyText.readInt(sb));
		r.setName(ArmyText.readString(sb));
		r.setIcon(ArmyText.readString(sb));
		r.setCount(ArmyText.readInt(sb));
		r.setQuality(ArmyText.readByte(sb));
		r.setKind(ArmyText.readInt(sb));
		r.setAmount(ArmyText.readInt(sb));
		r.setRate(ArmyText.readInt(sb));
		return r;
	}

	@Override
	public final String getFileName() {
		return "quest_reward.csv";
	}

	@Override
	public final long getKey(Object row) {
		return ((QuestReward) row).getItemId();
	}

	@Override
	public final long getOrder(Object row) {
		return ((QuestReward) row).getAmount();
	}
}
