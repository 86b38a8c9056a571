package com.branelia.kf7.ui.hero;

import android.view.View;
import android.widget.TextView;

import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.ItemBag;

/**
 * A guild's card: its id, and its name when it is the player's own guild (the session holds only
 * that one).
 */
public final class DetailDialog extends CustomDialog {
	private TextView text;

	public DetailDialog() {
		super("家族", 1);
		setButton(2, "关闭", closeListener);
	}

	/**
	 * Shows the guild of that id.
	 */
	public void show(int guildId) {
		ItemBag own = GameSession.protectionState.getData();
		StringBuilder sb = new StringBuilder("家族ID: ").append(guildId);
		if (own != null && GameSession.protectionState.getCityId() == guildId) {
			sb.append("\n我的家族");
		}
		text.setText(sb.toString());
		show();
	}

	/**
	 * The same as show(guildId).
	 */
	public void open(int guildId) {
		show(guildId);
	}

	@Override
	public View createView() {
		text = new TextView(engine.getContext());
		return text;
	}
}
