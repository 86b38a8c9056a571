package com.branelia.kf7.cache;

import com.branelia.kf7.model.TaskStep;
import com.branelia.kf7.util.ArmyText;

/**
 * The rewards of each quest (CacheMgr.questStepCache): TaskStep rows of quest_step.csv, grouped
 * by quest code (the index column), in file order. Columns in this order: quest code, state (2 an
 * item, 4 a troop, 5 a unit: see QuestProgress), count (the id of what is given), order (how
 * many).
 */
public final class QuestStepTable extends CsvPropLoader {

	@Override
	public final Object parseRow(String line) {
		TaskStep step = new TaskStep();
		StringBuilder sb = new StringBuilder(line);
		step.setIndex(ArmyText.readInt(sb));
		step.setState(ArmyText.readInt(sb));
		step.setCount(ArmyText.readInt(sb));
		step.setOrder(ArmyText.readInt(sb));
		return step;
	}

	@Override
	public final String getFileName() {
		return "quest_step.csv";
	}

	@Override
	public final long getKey(Object row) {
		return ((TaskStep) row).getIndex();
	}

	@Override
	public final long getOrder(Object row) {
		return 0L;
	}
}
