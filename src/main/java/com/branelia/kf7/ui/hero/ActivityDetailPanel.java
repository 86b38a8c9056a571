/*
 * Base for the detail pages opened from the rank list. create maps rank types 1, 3 and 4 to
 * GoodsListPage and type 2 to HeroListTask, and returns null for any other type. showReward stores
 * the board and opens the page, and initView titles the frame with the board's name before
 * reloading.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.model.RankBoard;
import com.branelia.kf7.heroui.ListPage;
import com.branelia.kf7.heroui.SunkenButton;

public abstract class ActivityDetailPanel extends ListPage {
	protected RankBoard reward;

	public static ActivityDetailPanel create(RankBoard activity) {
		ActivityDetailPanel panel = null;
		switch (activity.getRankType()) {
		case 1:
		case 3:
		case 4:
			panel = new GoodsListPage();
			break;
        case 2:
        	panel = new HeroListTask();
        	break;
		default:
			break;
		}
		return panel;
	}

	public final void showReward(RankBoard reward) {
		// Set before open() because initView and the rules dialog both read this field.
		this.reward = reward;
		this.open();
	}

	protected View createLeftButton() {
		SunkenButton btn = new SunkenButton("规则说明", new RulesClickListener(this));
		return btn.getView();
	}

	@Override
	protected void initView() {
		initFrame(reward.getName());

		reload();
	}

	protected final String getDescription() {
		return CacheMgr.textCache.getText(reward.getRankCode());
	}
}
