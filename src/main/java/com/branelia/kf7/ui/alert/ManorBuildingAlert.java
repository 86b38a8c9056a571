/*
 * Shows one manor building from a BuildingHolder. The constructor wires the buttons once, and show
 * fills in the title, icon, level and description from the holder's current building before the
 * dialog appears.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.Building;
import com.branelia.kf7.model.BuildingHolder;
import com.branelia.kf7.task.AutoScaledIconTask;
import com.branelia.kf7.util.ViewUtil;

/**
 * A manor building of the city: its picture, level and description, with "收获" (harvest what it
 * has made), "升级" while a next level exists, and "关闭".
 */
public final class ManorBuildingAlert extends CustomDialog {
	final BuildingHolder holder;

	public ManorBuildingAlert(BuildingHolder holder) {
		super(1);
		this.holder = holder;
		final ManorBuildingAlert alert = this;
		setButton(0, "收获", new View.OnClickListener() {
			public void onClick(View v) {
				new ReceiveRewardTask(alert).start2();
			}
		});
		// This is checked only when the dialog is built, so the upgrade button matches the
		// building's level at that moment.
		if (holder.getBuilding().getNextLevel() != null) {
			setButton(1, "升级", new BuildingClickListener(this));
		}
		setButton(2, "关闭", closeListener);
	}

	@Override
	public final View createView() {
		return engine.inflate(R.layout.alert_building);
	}

	@Override
	public final void show() {
		// The building is read from the holder on every show rather than kept in a field, so a
		// reopened dialog shows its current state.
		Building building = holder.getBuilding();
		setTitle(building.getName());
		// The icon box is 300 by 153 units times GameContext.scale; at scale 2 that is 600 by 306.
		new AutoScaledIconTask(building.getIcon(), contentView.findViewById(R.id.buildingIcon),
				300 * GameContext.scale, 153 * GameContext.scale);
		ViewUtil.setText(contentView, R.id.level, "Lv" + building.getLevel());
		ViewUtil.showChild(contentView, R.id.desc);
		ViewUtil.setText(contentView, R.id.desc, building.getDesc());
		super.show();
	}
}
