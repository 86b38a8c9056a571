/*
 * Guarded task that shifts slideView left by the amount the container is wider than the screen,
 * then calls onSlideOut. Example: a container of 1200 on a 480 screen gives x -720.
 */
package com.branelia.kf7.ui;

import android.widget.AbsoluteLayout;

import com.branelia.kf7.core.GameContext;

final class SlideOutTask extends GuardedBattleTask {
	final BattleScreen owner2;

	SlideOutTask(BattleScreen owner) {
		super(owner, (byte) 0);
		this.owner2 = owner;
	}

	@Override
	public final void execute() {
		AbsoluteLayout.LayoutParams layouParam = (AbsoluteLayout.LayoutParams) this.owner2.slideView.getLayoutParams();
		layouParam.x = -(this.owner2.container.getWidth() - GameContext.screenWidth);
		this.owner2.slideView.setLayoutParams(layouParam);
		BattleScreen.onSlideOut(this.owner2);
	}
}
