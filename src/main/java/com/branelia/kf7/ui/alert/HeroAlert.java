package com.branelia.kf7.ui.alert;

import android.view.View;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.CustomDialog;

import java.util.List;

/**
 * The other side of the player's siege has bought god soldiers (RecruitFragment.refreshMembers):
 * told with how many cards the player has revealed so far.
 */
public final class HeroAlert extends CustomDialog {

	public HeroAlert(SiegeSide side, List cards) {
		super("神兵", 0);
		((TextView) findViewInContent(R.id.desc)).setText((side == SiegeSide.attack ? "守方" : "攻方")
				+ "购买了神兵，您已揭开" + cards.size() + "张");
		setButton(0, "确定", closeListener);
	}

	@Override
	protected View createView() {
		return engine.inflate(R.layout.alert_common_custom, dialogView);
	}
}
