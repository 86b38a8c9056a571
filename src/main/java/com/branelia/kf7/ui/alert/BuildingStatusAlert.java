/*
 * Shows the card of a building whose speed-up is running. show() fills the alert_building layout
 * from the holder's building and the status rate, then displays it. The remaining time is read
 * once per show() call.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.Building;
import com.branelia.kf7.model.BuildingHolder;
import com.branelia.kf7.proto.BuildingStatusInfo;
import com.branelia.kf7.task.AutoScaledIconTask;
import com.branelia.kf7.util.TimeUtil;
import com.branelia.kf7.util.ViewUtil;

/**
 * A building whose speed-up is running: its picture, level and the time the speed-up has left.
 */
public final class BuildingStatusAlert extends CustomDialog {
	private final BuildingHolder holder;
	private final BuildingStatusInfo status;

	public BuildingStatusAlert(BuildingHolder holder, BuildingStatusInfo status) {
		super(1, true);
		this.holder = holder;
		this.status = status;
		setButton(2, "关闭", closeListener);
	}

	@Override
	public void show() {
		// Everything is read here rather than in the constructor, so each show() uses the building
		// and remaining time as they are at that moment.
		Building building = holder.getBuilding();
		setTitle(building.getName());
		// The icon box is 300 by 153 base units times GameContext.scale; at a scale of 2 that is
		// 600 by 306.
		new AutoScaledIconTask(building.getIcon(), contentView.findViewById(R.id.buildingIcon),
				300 * GameContext.scale, 153 * GameContext.scale);
		ViewUtil.setText(contentView, R.id.level, "Lv" + building.getLevel());
		ViewUtil.showChild(contentView, R.id.desc);
		// The description gets a second line with the hourly rate and the holder's remaining time,
		// passed through TimeUtil.formatDuration.
		ViewUtil.setText(contentView, R.id.desc, building.getDesc() + "\n加速中，每小时 "
				+ status.getRate() + "，剩余 " + TimeUtil.formatDuration(holder.getRemainingTime()));
		// The base show() comes last, after the content has been filled.
		super.show();
	}

	@Override
	public View createView() {
		return engine.inflate(R.layout.alert_building);
	}
}
