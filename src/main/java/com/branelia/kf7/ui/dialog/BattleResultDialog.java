package com.branelia.kf7.ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.SiegeState;
import com.branelia.kf7.util.ViewUtil;

/**
 * The siege after the player's attack or sally (WarInfoPage): its state and both sides' troops.
 */
public final class BattleResultDialog extends CustomDialog {

	public BattleResultDialog(long position, SiegeState siege) {
		super(siege.getCityTitle(), 0);
		ViewUtil.setRichText(contentView, siege.getStatusHtml() + "<br>进攻方: "
				+ siege.getAttackCount() + "名士兵<br>防守方: " + siege.getSallyCount() + "名士兵");
		setButton(0, "确定", closeListener);
	}

	@Override
	protected View createView() {
		return new TextView(engine.getContext());
	}
}
