package com.branelia.kf7.ui.alert;

import android.widget.Toast;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;

/**
 * The level-up effect over a hero's level-up (FormationDialog): the level-up image, shown a moment
 * over the dialog, which stays.
 */
final class LevelUpEffectAlert {

	final void play() {
		Toast toast = new Toast(GameContext.getInstance().getContext());
		toast.setView(GameContext.getInstance().inflate(R.layout.level_up_effect));
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.show();
	}
}
