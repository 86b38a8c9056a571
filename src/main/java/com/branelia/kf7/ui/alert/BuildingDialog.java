package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.Building;
import com.branelia.kf7.task.AutoScaledIconTask;
import com.branelia.kf7.util.ViewUtil;

/**
 * One level of a building: its picture, level and description, with a close button.
 */
public class BuildingDialog extends CustomDialog {
	Building building;

	public BuildingDialog() {
		super(1);
		setupCloseButton();
	}

	/**
	 * Shows the given level of a building.
	 */
	public void open(Building building) {
		this.building = building;
		setTitle(building.getName());
		new AutoScaledIconTask(building.getIcon(), contentView.findViewById(R.id.buildingIcon),
				300 * GameContext.scale, 153 * GameContext.scale);
		ViewUtil.setText(contentView, R.id.level, "Lv" + building.getLevel());
		ViewUtil.showChild(contentView, R.id.desc);
		ViewUtil.setText(contentView, R.id.desc, building.getDesc());
		show();
	}

	@Override
	protected View createView() {
		return engine.inflate(R.layout.alert_building);
	}
}
