/*
 * Sortie button handler whose throttled click asks the owning battle setup page to confirm setting
 * off.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.heroui.ThrottledClickListener;

final class SetoffClickListener extends ThrottledClickListener {
	final BattleSetupPage owner;

	SetoffClickListener(BattleSetupPage battlesetuppage) {
		super();
		owner = battlesetuppage;
	}

	public final void onThrottledClick(View view) {
		owner.confirmSetOff();
	}
}
