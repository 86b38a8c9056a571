/*
 * Shows a dialog for one building with revive, upgrade and close buttons, where the upgrade button
 * exists only when the building has a next level. The constructor captures the building and its
 * next level, which the two click listeners read back from these fields. show fills the inflated
 * layout before handing off to the base dialog.
 */
package com.branelia.kf7.message;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.Building;
import com.branelia.kf7.model.BuildingHolder;
import com.branelia.kf7.task.AutoScaledIconTask;
import com.branelia.kf7.util.ViewUtil;

public final class BuildingAlertDialog extends CustomDialog {

	Building building;
	Building nextBuilding;

	public BuildingAlertDialog(BuildingHolder holder) {
		super(1);
		building = holder.getBuilding();
		// Read once here; when it is null no button is set at index 1, and the upgrade listener is
		// never created.
		nextBuilding = holder.getBuilding().getNextLevel();

		setButton(0, "复活英魂", new ReviveClickListener(this));
		if (nextBuilding != null) {
			setButton(1, "升级", new UpgradeClickListener(this));
		}
		setButton(2, "关闭", closeListener);
	}

	@Override
	public final View createView() {
		return engine.inflate(R.layout.alert_building);
	}

	@Override
	public final void show() {
		setTitle(building.getName());
		// The icon is sized 300 by 153 times GameContext.scale, so with a scale of 2 it is 600 by
		// 306.
		new AutoScaledIconTask(building.getIcon(),
				contentView.findViewById(R.id.buildingIcon), 300
						* GameContext.scale, 153 * GameContext.scale);
		// contentView must already hold the inflated layout here, or these lookups have nothing to
		// search.
		TextView tv = (TextView) contentView.findViewById(R.id.level);
		((FrameLayout.LayoutParams) tv.getLayoutParams()).gravity = Gravity.RIGHT
				| Gravity.BOTTOM;
		// A level of 3 shows as Lv3.
		ViewUtil.setText(tv, "Lv" + building.getLevel());
		ViewUtil.hideChild(contentView, R.id.desc);
		ViewUtil.setText(contentView, R.id.desc, building.getDesc());
		// The base show runs last so the dialog appears with title, icon and level already filled.
		super.show();
	}
}
