/*
 * Builds a battle-result popup for subclasses to finish: the constructor inflates one panel and
 * sets its glow and background images, and showWin or showLose put the subclass's result image on
 * the panel, show it, then animate the glow view.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kf7.R;
import com.branelia.kf7.util.ViewUtil;

public abstract class BattleResultDialog extends BaseDialog {
	protected ViewGroup panel;
	
	protected View light;
	
	public BattleResultDialog() {
		super(true);
		panel = (ViewGroup) engine.inflate(R.layout.alert_battle_result_anim);
		light = (View) panel.findViewById(R.id.light);
		ViewUtil.setBackground(light, R.drawable.win_light);
		ViewUtil.setBackground(panel, R.id.battleBg, R.drawable.battle_bg);
	}

	/**
	 * Called by WinAnimation or LoseAnimation once the glow animation ends.
	 */
	protected abstract void onAnimationEnd();
	
	protected abstract int getResultImage();
	
	public final void showWin() {
		ViewUtil.setBackground(panel, R.id.result, getResultImage());
		super.show(panel);
		new WinAnimation(this, light).start();
	}

	public final void showLose() {
		ViewUtil.setBackground(panel, R.id.result, getResultImage());
		super.show(panel);
		new LoseAnimation(this, light).start();
	}
}
