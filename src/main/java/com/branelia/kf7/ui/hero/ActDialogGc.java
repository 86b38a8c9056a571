package com.branelia.kf7.ui.hero;

import com.branelia.kf7.R;
import com.branelia.kf7.model.HeroProficiency;
import com.branelia.kf7.proto.EvolveEvent;
import com.branelia.kf7.proto.HonorRank;
import com.branelia.kf7.ui.list.HonorRankAdapter;
import com.branelia.kf7.ui.list.ItemListAdapter;
import com.branelia.kf7.util.ViewUtil;

/**
 * Activity type 7, the guild honor ranking ("家族荣耀"): the ranked players with their families,
 * the player's place and its reward.
 */
public final class ActDialogGc extends RankPage {

	@Override
	protected void bindData(EvolveEvent event) {
		StringBuilder builder = new StringBuilder("你的家族");
		appendRankText(builder);
		ViewUtil.setHtml(findView(R.id.topDesc), builder.toString());
	}

	/** The rows tell the player, the family and the place; the code names no summary for them. */
	@Override
	protected ItemListAdapter createAdapter() {
		return new HonorRankAdapter() {
			@Override
			protected String getSummary(HeroProficiency info) {
				return "";
			}
		};
	}

	@Override
	protected String getTitle() {
		return "家族荣耀";
	}

	@Override
	protected String getRankTip() {
		return getTitle();
	}

	@Override
	protected HonorRank getRankType() {
		return HonorRank.HONOR_RANK_GUILD;
	}
}
