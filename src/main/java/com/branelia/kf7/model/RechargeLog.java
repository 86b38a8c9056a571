/*
 * Holds one recharge record and renders its parts as display text: who paid, which source it came
 * through and when.
 */
package com.branelia.kf7.model;

import android.text.Html;
import android.text.Spanned;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.util.ArmyText;
import com.branelia.kf7.util.TimeUtil;

/**
 * 充值记录实体
 * 
 * 
 */
public final class RechargeLog {

	private int amount;
	private long time;
	private int channelId;
	private int source;
	private Hero user;

	public int getChannelId() {
		return channelId;
	}

	public void setSource(int source) {
		this.source = source;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void setUser(Hero user) {
		this.user = user;
	}

	public int getAmount() {
		return amount;
	}

	public void setChannelId(int channelId) {
		this.channelId = channelId;
	}

	/**
	 * Picks the payer text: a null user gives resource string 1, the current player gives the
	 * "myself" string, anyone else gives label then id in parentheses, e.g. label(42); that text
	 * fills template 2 and the result is parsed as HTML.
	 */
	public Spanned getRechargeInfo() {
		String s = user == null ? GameContext.getContext()
				.getString(R.string.RechargeLog_getRechargeInfo_1) : GameSession.player
				.equals(user) ? GameContext.getContext().getString(R.string.myself) : user
				.getLabel()
				+ "(" + user.getId() + ")";
		return Html
				.fromHtml(ArmyText.format(GameContext
						.getContext()
						.getString(R.string.RechargeLog_getRechargeInfo_2),
						new String[] { s }));
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	/**
	 * Looks the source up in levelCache text group 2003; a null or blank result falls back to a
	 * fixed Chinese placeholder.
	 */
	public String getSourceName() {
		String name = CacheMgr.levelCache.getText(2003, source);
		if (name == null || name.trim().length()==0)
			name = "未知渠道";
		return name;
	}

	/**
	 * Formats time with the shared TimeUtil.dateTimeFormat; no unit conversion is done here.
	 */
	public String getTimeText() {
		return TimeUtil.dateTimeFormat.format(time);
	}
}
