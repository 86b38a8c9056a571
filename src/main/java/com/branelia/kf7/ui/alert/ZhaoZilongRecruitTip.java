package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.ui.hero.HeroRecruitPage;
import com.branelia.kf7.util.ViewUtil;

/**
 * The guide's tip after a lost story battle (Step901): Zhao Zilong waits to be recruited. The
 * first button opens hero recruiting.
 */
public final class ZhaoZilongRecruitTip extends CustomDialog implements View.OnClickListener {

	public ZhaoZilongRecruitTip() {
		super("招募赵子龙", 1);
		ViewUtil.setText(contentView, R.id.desc, "常山赵子龙身怀绝技，招至麾下定能取胜！");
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
