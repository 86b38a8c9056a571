/*
 * Honor-rank list whose summary gives yesterday's kill count, or a no-kills line when the stats
 * are missing.
 */
package com.branelia.kf7.ui.list;

import com.branelia.kf7.model.HeroProficiency;

public final class YesterdayKillAdapter extends HonorRankAdapter {
	@Override
	protected final String getSummary(HeroProficiency info) {
		if (info == null || info.getBattleStat() == null)
			return "昨日没有击杀敌军";
		return "昨日击杀" + info.getBattleStat().getKillCount() + "名敌军";
	}
}
