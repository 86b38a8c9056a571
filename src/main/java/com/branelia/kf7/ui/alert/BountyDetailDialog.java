package com.branelia.kf7.ui.alert;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kf7.R;
import com.branelia.kf7.activity.GameActivity;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.ArmyStats;
import com.branelia.kf7.model.CityUnit;
import com.branelia.kf7.model.ItemStack;
import com.branelia.kf7.model.LevelCache;
import com.branelia.kf7.util.ViewUtil;

/**
 * The player a personal bounty would be put on: name, id, level, guild and sign. Publishing uses
 * the bounty item on that player.
 */
public final class BountyDetailDialog extends CustomDialog {
	final CityUnit user;
	final ArmyStats guild;
	final ItemStack item;
	final GameActivity inflater;

	public BountyDetailDialog(CityUnit user, ArmyStats guild, ItemStack item) {
		super("发布个人追杀令", 1);
		this.user = user;
		this.guild = guild;
		this.item = item;
		this.inflater = engine;
	}

	@Override
	public final void show() {
		LevelCache player = user.getPlayer();
		ViewUtil.setText(contentView, R.id.name, player == null ? "" : player.getName() + " (ID:" + user.getUserId() + ")");
		ViewUtil.setText(contentView, R.id.level, player == null ? "" : "Lv:" + player.getLevel3());
		// A player without a guild, or whose guild was not found, shows "none".
		ViewUtil.setText(contentView, R.id.guild, "家族:" + (guild == null ? "无" : guild.getName()));
		ViewUtil.setText(contentView, R.id.desc, user.getSign());
		setButton(0, "发布", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new UseItemTask(BountyDetailDialog.this).start2();
			}
		});
		setButton(2, "关闭", closeListener);
		super.show();
	}

	@Override
	protected final View createView() {
		return engine.inflate(R.layout.alert_bounty_detail, (ViewGroup) dialogView.findViewById(R.id.content));
	}
}
