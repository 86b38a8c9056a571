package com.branelia.kf7.ui.alert;

import android.widget.ImageView;
import android.widget.Toast;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;

/**
 * The level-up effect over a hero's level-up (FormationDialog): the level-up image, shown a moment
 * over the dialog, which stays.
 */
final class LevelUpEffectAlert {

	final void play() {
		ImageView image = new ImageView(GameContext.getInstance().getContext());
		image.setImageResource(R.drawable.user_level_up);
		Toast toast = new Toast(GameContext.getInstance().getContext());
		toast.setView(image);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.show();
	}
}
