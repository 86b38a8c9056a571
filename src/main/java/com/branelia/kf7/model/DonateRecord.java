/*
 * Records one gold reinforcement: the gold spent, the supported BuildingOrder, a timestamp and a
 * sequence number. toString renders it as a colored HTML font line for display.
 */
package com.branelia.kf7.model;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.util.TimeUtil;

import java.util.Date;

public final class DonateRecord {

	private int gold;// 元宝
	private BuildingOrder supporter;// 支援
	private long date;// 日期
	private long sequence;

	public final BuildingOrder getSupporter() {
		return supporter;
	}

	public final void setGold(int gold) {
		this.gold = gold;
	}

	public final void setSequence(long sequence) {
		this.sequence = sequence;
	}

	public final void setSupporter(BuildingOrder supporter) {
		this.supporter = supporter;
	}

	public final int getGold() {
		return gold;
	}

	public final void setDate(long date) {
		this.date = date;
	}

	@Override
	public final String toString() {
		// date is passed to new Date, so it is read as epoch milliseconds. supporter must be set
		// before this runs, because its state label is read.
		String result = TimeUtil.DATE_FORMAT.format(new Date(date)) + "  您花费" + gold
				+ "元宝，增援了" + this.supporter.getState().getLabel();
		result = "<font color=\'"
				+ GameContext.getInstance().getColorString(R.color.k7_color2) + "\'>" + result
				+ "</font>";
		return result;
	}
}
