package com.branelia.kf7.ui.hero;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.proto.EvolveEvent;
import com.branelia.kf7.proto.HonorRank;
import com.branelia.kf7.ui.list.ItemListAdapter;
import com.branelia.kf7.ui.list.YesterdayKillAdapter;
import com.branelia.kf7.util.ViewUtil;

/**
 * Activity type 6, the mars honor ranking ("战神荣耀"): the players ranked by the enemies they
 * killed yesterday (YesterdayKillAdapter), the player's place and its reward.
 */
public final class ActDialogJr extends RankPage {

	@Override
	protected void bindData(EvolveEvent event) {
		StringBuilder builder = new StringBuilder("你");
		appendRankText(builder);
		ViewUtil.setHtml(findView(R.id.topDesc), builder.toString());
	}

	@Override
	protected ItemListAdapter createAdapter() {
		return new YesterdayKillAdapter();
	}

	@Override
	protected String getTitle() {
		return "战神荣耀";
	}

	@Override
	protected String getRankTip() {
		return CacheMgr.textCache.getText(201);
	}

	@Override
	protected HonorRank getRankType() {
		return HonorRank.HONOR_RANK_MARS;
	}
}
