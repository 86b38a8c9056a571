package com.branelia.kf7.ui.hero;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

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
 * announcements and the holy fiefs of each category (HeroListDialog, holy_category.csv)); none that a city button, the home screen or the back key
 * opens.
 */
public final class MorePanel extends FramePage implements View.OnClickListener {
	private static final String[] LABELS = { "仇人录", "技能图鉴", "将领图鉴", "幸运儿", "友情提示", "公告" };
	private Button[] buttons;

	@Override
	protected void initView() {
		super.initFrame("更多");
		LinearLayout layout = new LinearLayout(engine.getContext());
		layout.setOrientation(LinearLayout.VERTICAL);
		buttons = new Button[LABELS.length];
		for (int i = 0; i < LABELS.length; i++) {
			buttons[i] = new Button(engine.getContext());
			buttons[i].setText(LABELS[i]);
			buttons[i].setOnClickListener(this);
			layout.addView(buttons[i]);
		}
		for (Iterator it = CacheMgr.holyCategoryCache.getAll().iterator(); it.hasNext();) {
			HeroListInfo category = (HeroListInfo) it.next();
			Button button = new Button(engine.getContext());
			button.setText(category.getName());
			button.setTag(category);
			button.setOnClickListener(this);
			layout.addView(button);
		}
		contentView.addView(layout);
	}

	@Override
	public void onClick(View v) {
		if (v.getTag() instanceof HeroListInfo) {
			// over the world map, which a row of the list centres on the fief
			engine.goHome();
			engine.getFiefScreen().open();
			new HeroListDialog((HeroListInfo) v.getTag()).show();
		} else if (v == buttons[0]) {
			new BlackListPage().refresh();
		} else if (v == buttons[1]) {
			new SkillAtlasDialog().loadSkills();
		} else if (v == buttons[2]) {
			new HeroStatisticsPage().open();
		} else if (v == buttons[3]) {
			new LuckyListPage().open();
		} else if (v == buttons[4]) {
			// the recharge prompt, with the first recharge's offer (recharge_state.csv, type 1)
			MailMessage offer = CacheMgr.messageCache.getRechargeState((byte) 1);
			new RechargeDialog(offer.getTitle(), offer.getContent()).show();
		} else if (v == buttons[5]) {
			new AnnounceScreen().open();
		}
	}
}
