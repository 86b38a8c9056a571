package com.branelia.kf7.ui.hero;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.heroui.CustomDialog;

/**
 * Lets the player pick one of the default icons; the pick becomes the player's face id (1-based)
 * and is sent with the next profile save.
 */
final class IconPickDialog extends CustomDialog implements View.OnClickListener {

	IconPickDialog() {
		super("选择头像", 0);
		setButton(0, "放弃", closeListener);
		// or his own photo
		setButton(1, "照片", new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
				new AvatarPage().show();
			}
		});
	}

	@Override
	protected View createView() {
		ViewGroup row = (ViewGroup) engine.inflate(R.layout.icon_pick, dialogView);
		for (int i = 0; i < GameContext.defaultUserIcons.length; i++) {
			ImageView icon = (ImageView) engine.inflate(R.layout.icon_pick_item, row);
			icon.setImageResource(GameContext.defaultUserIcons[i]);
			icon.setTag(Integer.valueOf(i + 1));
			icon.setOnClickListener(this);
			row.addView(icon);
		}
		return row;
	}

	@Override
	public void onClick(View v) {
		GameSession.player.setFaceId((Integer) v.getTag());
		dismiss();
	}
}
