/*
 * Fills the hero honor rank page: bindData writes yesterday's proficiency result and then the
 * shared rank text into the top description as HTML.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.TroopDesc;
import com.branelia.kf7.model.TroopInfo;
import com.branelia.kf7.proto.EvolveEvent;
import com.branelia.kf7.proto.HonorRank;
import com.branelia.kf7.ui.list.ItemListAdapter;
import com.branelia.kf7.ui.list.ProficiencyTextFormatter;
import com.branelia.kf7.util.ViewUtil;

public final class HeroRankPage extends RankPage {

	@Override
	protected void bindData(EvolveEvent event) {
		StringBuilder builder = new StringBuilder();
		// A failed event, a missing record or an invalid record all give the no-gain line.
		if (!event.isSuccess() || event.getRecord() == null || !event.getRecord().isValid()) {
			builder.append("昨日你的将领没有提高熟练度,");
		} else {
			try {
				TroopInfo info = (TroopInfo) CacheMgr.titleCache.get(event.getRecord().getHeroId());
				TroopDesc desc = (TroopDesc) CacheMgr.troopDescCache.get(info.getAttack());

				// The subtitle and description are wrapped in the troop description's color; if
				// either lookup returned null, both parts are left empty, but the gain text still
				// follows.
				builder.append("你的").append(
						info == null || desc == null ? "" : "<font color='" + desc.getColor() + "'>"
								+ info.getSubtitle() + "</font>")
						.append(info == null || desc == null ? "" : "<font color='" + desc.getColor() + "'>"
								+ info.getDesc() + "</font>").append("熟练度提升了")
								.append(event.getRecord().getExpGain() + ",");
			} catch (GameException e) {
				// A failed cache lookup leaves the whole gain sentence out, but the rank text
				// below is still appended and shown.
				e.printStackTrace();
			}
		}

		appendRankText(builder);
		ViewUtil.setHtml(findView(R.id.topDesc), builder.toString());
	}

	@Override
	protected ItemListAdapter createAdapter() {
		return new ProficiencyTextFormatter();
	}

	@Override
	protected String getTitle() {
		return "神将荣耀";
	}

	@Override
	protected String getRankTip() {
		return CacheMgr.textCache.getText(203);
	}

	@Override
	protected HonorRank getRankType() {
		return HonorRank.HONOR_RANK_HERO;
	}

}
