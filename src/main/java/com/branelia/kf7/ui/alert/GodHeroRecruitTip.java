package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.ui.hero.HeroRecruitPage;
import com.branelia.kf7.util.ViewUtil;

/**
 * The guide's tip after a lost battle (Step501): god generals wait to be recruited. The first
 * button opens hero recruiting.
 */
public final class GodHeroRecruitTip extends CustomDialog implements View.OnClickListener {

	public GodHeroRecruitTip() {
		super("招募神将", 1);
		ViewUtil.setText(contentView, R.id.desc, "两位威震八方的神将前来投靠，招至麾下即可报仇雪恨！");
		setButton(0, "去招募", this);
		setButton(1, "关闭", closeListener);
	}

	@Override
	protected View createView() {
		return engine.inflate(R.layout.alert_recruit_tip);
	}

	@Override
	public void onClick(View v) {
		dismiss();
		new HeroRecruitPage().open();
	}
}
