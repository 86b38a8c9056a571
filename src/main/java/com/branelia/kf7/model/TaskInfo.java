/*
 * Parses one text record into a task's rank, name, state, flag, description, cost, icon, tip, url,
 * level and quota, read in that fixed order. State thresholds at 100, 99, 0 and -1 choose an icon
 * and a color, and compareTo sorts by rank, highest first.
 */
package com.branelia.kf7.model;

import com.branelia.kf7.R;
import com.branelia.kf7.util.ArmyText;

public final class TaskInfo implements Comparable {
	private int rank;
	private String name;
	private int state;
	private int flag;
	private String desc;
	private int cost;
	private String icon;
	private String tip;
	private String url;
	private int level;
	private int quota;

	private final int fullState = 100;

	private final int midState = 99;

	private final int zeroState = 0;

	private final int noneState = -1;

	public final int getRank() {
		return rank;
	}

	public final String getName() {
		return name;
	}

	public static TaskInfo parse(String str) {
		TaskInfo info = new TaskInfo();
		StringBuilder sb = new StringBuilder(str);
		info.rank = ArmyText.readInt(sb);
		info.name = ArmyText.readString(sb);
		info.state = ArmyText.readInt(sb);
		info.flag = ArmyText.readInt(sb);
		info.desc = ArmyText.readString(sb);
		info.cost = ArmyText.readInt(sb);
		info.icon = ArmyText.readString(sb);
		info.tip = ArmyText.readString(sb);
		info.url = ArmyText.readString(sb);
		info.level = ArmyText.readInt(sb);
		info.quota = ArmyText.readInt(sb);
		return info;
	}

	public final String getDesc() {
		return desc;
	}

	@Override
	public final int compareTo(Object obj) {
		TaskInfo target = (TaskInfo) obj;
		// For ranks 5 and 2 the rank-5 task gets -3, so higher ranks sort first.
		return target.rank - this.rank;
	}

	public final int getCost() {
		return cost;
	}

	public final String getIcon() {
		return icon;
	}

	public final String getTip() {
		return tip;
	}

	public final String getUrl() {
		return url;
	}

	public final int getLevel() {
		return level;
	}

	public final int getQuota() {
		return quota;
	}

	/**
	 * Only a flag value of exactly 1 counts as set.
	 */
	public final boolean isFlagSet() {
		return flag == 1;
	}

	public final boolean isFull() {
		return this.state >= fullState;
	}

	public final boolean isNone() {
		return state==noneState;
	}

	public final int getStateIcon() {
		// A state of 100 or more gives state_bm, 99 gives state_fm, 0 to 98 gives state_lc, and
		// any negative state, including -1, gives state_wh.
		return (state >= fullState) ? R.drawable.state_bm : (((state < fullState) && (state >= midState)) ? R.drawable.state_fm : ((state < midState) && (state >= zeroState)) ? R.drawable.state_lc : R.drawable.state_wh);
	}

	public final String getStateColor() {
		// Uses the same bands as getStateIcon: state 50 gives #14b82b and -1 gives #afafaf.
		return (state >= fullState) ? "#ee1515" : (((state < fullState) && (state >= midState)) ? "#ffba01" : ((state < midState) && (state >= zeroState)) ? "#14b82b" : "#afafaf");
	}
}
