/*
 * Reports a rebirth as one rich-text message. The title and closing sentence follow success, and
 * the hero's name and level head the message only when the hero is not null.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.util.ViewUtil;

/**
 * The result of a rebirth: whether it succeeded, and the hero the server returned.
 */
public final class HeroRebornPanel extends CustomDialog {

	public HeroRebornPanel(Officer hero, boolean success) {
		super(success ? "转生成功" : "转生失败", 0);
		StringBuilder text = new StringBuilder();
		// A null hero leaves only the outcome sentence.
		if (hero != null) {
			text.append(hero.getName()).append(" LV:").append(hero.getLevel()).append("<br>");
		}
		text.append(success ? "恭喜，将领转生成功！" : "很遗憾，将领转生失败。");
		ViewUtil.setRichText(contentView, R.id.desc, text.toString());
		setButton(1, "确定", closeListener);
	}

	public final void open() {
		show();
	}

	@Override
	protected final View createView() {
		return engine.inflate(R.layout.alert_rmb_hero_evolve, dialogView);
	}
}
