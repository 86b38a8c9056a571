/*
 * Builds one reward row from an ItemDisplay: it inflates the row layout, starts an icon load into
 * the icon view, sets the name and writes the amount. For the two experience names, the amount is
 * scaled by the player's exp or hero exp as a percentage, but only above 100, and is wrapped in a
 * colored font tag. getItemView hands the finished row to the caller.
 */
package com.branelia.kf7.heroui;

import android.view.ViewGroup;

import com.branelia.kf7.GameConfig;
import com.branelia.kf7.R;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.ItemDisplay;
import com.branelia.kf7.model.LevelCache;
import com.branelia.kf7.task.AutoScaledIconTask;
import com.branelia.kf7.ui.ScreenBase;
import com.branelia.kf7.util.ViewUtil;

public final class CampaignRewardItem extends ScreenBase {
	
	private ViewGroup itemView;

	public CampaignRewardItem(ItemDisplay detail) {
		itemView = (ViewGroup) engine.inflate(R.layout.campaign_spoit_item);
		new AutoScaledIconTask(detail.getIcon(), itemView.findViewById(R.id.icon),
				GameConfig.iconWidth, GameConfig.iconHeight);
		ViewUtil.setText(itemView, R.id.name, detail.getName());
		// At an exp of 100 or below, the plain need is shown, even for the experience items.
		boolean playerExp = detail.getName().equals("玩家经验") 
				&& GameSession.player.getExp() > 100;
		if (playerExp) {
			// The amount is need × exp / 100, truncated to an int: a need of 50 with an exp of 250
			// gives 125, shown as ×125.
			int n = (int) (detail.getNeed() * GameSession.player.getExp() / 100.0F);
			String desc = "×" + n;
			ViewUtil.setText(itemView, R.id.amount,
					"<font color='" + GameContext.getInstance().getColorString(R.color.k7_color12) + "'>" + desc + "</font>");
		} else if (detail.getName().equals("武将经验") 
				&& GameSession.player.getHeroExp() > 100) {
			int n = (int) (detail.getNeed() * GameSession.player.getHeroExp() / 100.0F);
			String desc = "×" + n;
			ViewUtil.setText(itemView, R.id.amount,
					"<font color='" + GameContext.getInstance().getColorString(R.color.k7_color12) + "'>" + desc + "</font>");
		} else
			ViewUtil.setText(itemView, R.id.amount, "×" + detail.getNeed());
		
	}
	
	public final ViewGroup getItemView() {
		return itemView;
	}
}
