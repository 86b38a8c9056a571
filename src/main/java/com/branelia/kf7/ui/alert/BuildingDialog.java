package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.BuildingRules;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.Building;
import com.branelia.kf7.model.BuildingHolder;
import com.branelia.kf7.task.AutoScaledIconTask;
import com.branelia.kf7.util.ViewUtil;

/**
 * Builds a building level, or raises the held building to it: its picture, level and
 * description, the build button (index 0, through createButtonListener) while the level is not
 * held yet, and a cancel button. After a build the task moves the dialog on to the next level.
 */
public class BuildingDialog extends CustomDialog {
	Building building;
	/** The slot that holds this building's kind (getHolder), null while it is not built. */
	BuildingHolder holder;
	private String title;

	public BuildingDialog() {
		super(1);
	}

	/**
	 * The title; open() names the building itself when it has not been set.
	 */
	protected void initDialog(String title) {
		this.title = title;
	}

	/**
	 * Shows the given level of a building.
	 */
	public void open(Building building) {
		this.building = building;
		if (title == null) {
			initDialog((building.getLevel() > 1 ? "升级" : "建造") + building.getName());
		}
		refresh();
		show();
	}

	/**
	 * Fills the dialog from the current building level.
	 */
	void refresh() {
		holder = getHolder();
		setTitle(title);
		new AutoScaledIconTask(building.getIcon(), contentView.findViewById(R.id.buildingIcon),
				300 * GameContext.scale, 153 * GameContext.scale);
		ViewUtil.setText(contentView, R.id.level, "Lv" + building.getLevel());
		ViewUtil.showChild(contentView, R.id.desc);
		ViewUtil.setRichText(contentView, R.id.desc, getDescription(building));
		if (holder != null && holder.getBuilding().getLevel() >= building.getLevel()) {
			setButton(0, "已建成", null);
			clearButton(0);
			setButton(1, "关闭", new DismissClickListener(this));
		} else {
			setButton(0, building.getLevel() > 1 ? "升级" : "建造", createButtonListener(0));
			setButton(1, "取消", new DismissClickListener(this));
		}
	}

	/**
	 * Whether the action of that button may start: the city must meet the level's condition;
	 * otherwise the player is told what it lacks.
	 */
	boolean checkAction(int index) {
		if (BuildingRules.meetsCondition(building.getId(), building.getCondition())) {
			return true;
		}
		Building required = CacheMgr.getBoCached(building.getCondition());
		engine.alert(required == null ? "暂时无法建造" + building.getName()
				: "需要先建造" + required.getName() + " Lv" + required.getLevel());
		return false;
	}

	protected View.OnClickListener createButtonListener(int idx) {
		return new ActionClickListener(this, idx);
	}

	protected String getDescription(Building building) {
		return building.getDesc();
	}

	/**
	 * The city's slot that holds a level of this building's kind, or null.
	 */
	protected BuildingHolder getHolder() {
		for (Object o : GameSession.cityInfo.getSlots()) {
			BuildingHolder h = (BuildingHolder) o;
			if (building.matches(h.getBuilding())) {
				return h;
			}
		}
		return null;
	}

	@Override
	protected View createView() {
		return engine.inflate(R.layout.alert_building);
	}
}
