package com.branelia.kf7.ui.alert;

import android.view.View;
import android.widget.TextView;

import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.BlackListEntry;
import com.branelia.kf7.model.Hero;

/**
 * The card of a player on the enemy list: name and id, level, guild and country, as the list row
 * shows them.
 */
public final class PlayerInfoDialog extends CustomDialog {
	private final BlackListEntry player;
	private TextView text;

	public PlayerInfoDialog(BlackListEntry player) {
		super("玩家信息", 0);
		this.player = player;
		setButton(0, "关闭", closeListener);
	}

	@Override
	public void show() {
		Hero user = player.getHero();
		text.setText(user.getLabel() + " (ID:" + user.getId() + ")\nLv:" + user.getValue()
				+ "\n家族:" + (player.getArmyStats() != null ? player.getArmyStats().getName() : "无")
				+ "\n国家:" + (player.getTier() != null ? player.getTier().getLabel() : "无"));
		super.show();
	}

	@Override
	protected View createView() {
		text = new TextView(engine.getContext());
		return text;
	}
}
