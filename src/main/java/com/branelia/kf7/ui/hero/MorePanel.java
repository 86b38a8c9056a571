package com.branelia.kf7.ui.hero;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.heroui.FramePage;
import com.branelia.kf7.model.HeroListInfo;
import com.branelia.kf7.model.MailMessage;
import com.branelia.kf7.ui.AnnounceScreen;
import com.branelia.kf7.ui.alert.HeroListDialog;
import com.branelia.kf7.ui.alert.RechargeDialog;

import java.util.Iterator;

/**
 * The city's "more" menu: the screens that nothing else in the code opens (the enemy list,
 * the skill and hero atlases, the lucky winners, the recharge prompt (RechargeDialog), the
 * announcements, the friends (FriendListPage) and the holy fiefs of each category (HeroListDialog, holy_category.csv)); none
 * that a city button, the home screen or the back key opens. Its layout is more_panel, a
 * category's entry more_item.
 */
public final class MorePanel extends FramePage implements View.OnClickListener {
	/** The entries of the layout. */
	private static final int[] ENTRIES = { R.id.enemyBtn, R.id.skillAtlasBtn, R.id.heroAtlasBtn,
			R.id.luckyBtn, R.id.rechargeTipBtn, R.id.announceBtn, R.id.friendsBtn };

	@Override
	protected void initView() {
		super.initFrame("更多");
		setContentLayout(R.layout.more_panel);
		for (int i = 0; i < ENTRIES.length; i++) {
			findView(ENTRIES[i]).setOnClickListener(this);
		}
		ViewGroup layout = (ViewGroup) findView(R.id.categories);
		for (Iterator it = CacheMgr.holyCategoryCache.getAll().iterator(); it.hasNext();) {
			HeroListInfo category = (HeroListInfo) it.next();
			Button button = (Button) engine.inflate(R.layout.more_item, layout);
			button.setText(category.getName());
			button.setTag(category);
			button.setOnClickListener(this);
			layout.addView(button);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getTag() instanceof HeroListInfo) {
			// over the world map, which a row of the list centres on the fief
			engine.goHome();
			engine.getFiefScreen().open();
			new HeroListDialog((HeroListInfo) v.getTag()).show();
		} else if (v.getId() == R.id.enemyBtn) {
			new BlackListPage().refresh();
		} else if (v.getId() == R.id.skillAtlasBtn) {
			new SkillAtlasDialog().loadSkills();
		} else if (v.getId() == R.id.heroAtlasBtn) {
			new HeroStatisticsPage().open();
		} else if (v.getId() == R.id.luckyBtn) {
			new LuckyListPage().open();
		} else if (v.getId() == R.id.rechargeTipBtn) {
			// the recharge prompt, with the first recharge's offer (recharge_state.csv, type 1)
			MailMessage offer = CacheMgr.messageCache.getRechargeState((byte) 1);
			new RechargeDialog(offer.getTitle(), offer.getContent()).show();
		} else if (v.getId() == R.id.announceBtn) {
			new AnnounceScreen().open();
		} else if (v.getId() == R.id.friendsBtn) {
			new FriendListPage().open();
		}
	}
}
