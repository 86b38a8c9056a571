package com.branelia.kf7.ui.hero;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.heroui.FramePage;
import com.branelia.kf7.model.Building;
import com.branelia.kf7.task.AutoScaledIconTask;
import com.branelia.kf7.util.ViewUtil;

/**
 * The page of the city's special building (type 5991, job B13): its picture, level and
 * description from building.csv, for the level the city holds, as the info dialog of its
 * neighbours shows theirs.
 */
public final class SpecialBuildingPage extends FramePage {

	/**
	 * Opens the page.
	 */
	public void display() {
		open();
	}

	@Override
	protected void initView() {
		Building building = GameSession.cityInfo.findByType(5991).getBuilding();
		super.initFrame(building.getName());
		setContentLayout(R.layout.special_building);
		new AutoScaledIconTask(building.getIcon(), contentView.findViewById(R.id.buildingIcon),
				300 * GameContext.scale, 153 * GameContext.scale);
		ViewUtil.setText(contentView, R.id.level, "Lv" + building.getLevel());
		ViewUtil.setText(contentView, R.id.desc, building.getDesc());
	}
}
