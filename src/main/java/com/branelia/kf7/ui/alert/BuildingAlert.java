/*
 * Shows a dialog with one building's icon, level and description. When an upgrade target is given,
 * it adds an upgrade button and a close button. The upgrade button hands that next-level building
 * to a BuildingDialog.
 */
package com.branelia.kf7.ui.alert;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.Building;
import com.branelia.kf7.model.BuildingHolder;
import com.branelia.kf7.task.AutoScaledIconTask;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.util.ViewUtil;

public final class BuildingAlert extends CustomDialog {
	private Building building;
	Building targetBuilding;

	/**
	 * With showUp false the target is null, so no buttons are added and the super call gets true.
	 * With showUp true the target is the holder building's next level.
	 */
	public BuildingAlert(BuildingHolder holder, boolean showUp){
		this(holder.getBuilding(), showUp?holder.getBuilding().getNextLevel():null);
	}

	private BuildingAlert(Building building, Building targetBuilding){
		super(0, targetBuilding==null);
		this.building = building;
		this.targetBuilding = targetBuilding;
		if(this.targetBuilding != null){
			setButton(0, "升级", new UpgradeClickListener2(this));
			setButton(1, "关闭", closeListener);
		}
	}

	@Override
	public void show() {
		// Content is filled on each call, before super.show(), so the dialog reflects the building
		// fields at that moment.
		setTitle(building.getName());
		
		// Loads the icon into the buildingIcon view, scaled to 300 by 153 times GameContext.scale;
		// at scale 2 the box is 600 by 306.
		new AutoScaledIconTask(building.getIcon(), contentView
				.findViewById(R.id.buildingIcon), 300 * GameContext.scale, 153
				* GameContext.scale);

		FrameLayout.LayoutParams params;
		TextView level = (TextView) contentView.findViewById(R.id.level);
		params = (FrameLayout.LayoutParams) level.getLayoutParams();
		params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
		// A level of 3 shows as "Lv3".
		ViewUtil.setText(level, "Lv"+building.getLevel());

		ViewUtil.showChild(contentView, R.id.desc);
		ViewUtil.setText(contentView, R.id.desc, this.building.getDesc());
		super.show();
	}

	@Override
	public View createView() {
		return engine.inflate(R.layout.alert_building);
	}

}
