/*
 * Information dialog for a building held in the city: it shows the building's name, icon, level
 * badge and description, and offers recruit, upgrade and close buttons. The public constructor
 * takes the holder's building and that building's next level. When there is no next level, the
 * upgrade button is left out and the base dialog receives true as its second argument. The recruit
 * and upgrade listeners read the two building fields directly.
 */
package com.branelia.kf7.ui.alert;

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

public final class BuildingInfoDialog extends CustomDialog {

    Building building;

    Building upgradeBuilding;

    public BuildingInfoDialog(BuildingHolder holder) {
        this(holder.getBuilding(), holder.getBuilding().getNextLevel());
    }

    private BuildingInfoDialog(Building building, Building upgradeBuilding) {
        super(1, upgradeBuilding == null);
        this.building = building;
        this.upgradeBuilding = upgradeBuilding;
        setButton(0, "招兵", new RecruitClickListener(this));
        if (this.upgradeBuilding != null)
            setButton(1, "升级", new UpgradeClickListener(this));
        setButton(2, "关闭", closeListener);
    }

    @Override
    public void show() {
        setTitle(building.getName());
        // The icon is scaled to a 300 by 153 box times GameContext.scale, e.g. 600 by 306 at scale
        // 2.
        new AutoScaledIconTask(building.getIcon(),
                contentView.findViewById(R.id.buildingIcon),
                300 * GameContext.scale, 153 * GameContext.scale);
        TextView level = (TextView) contentView.findViewById(R.id.level);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) level.getLayoutParams();
        // The level label is pinned to the bottom-right corner of its frame before its text is
        // set.
        params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        ViewUtil.setText(level, "Lv" + building.getLevel());
        ViewUtil.showChild(contentView, R.id.desc);
        ViewUtil.setText(contentView, R.id.desc, building.getDesc());
        super.show();
    }

    @Override
    public View createView() {
        return engine.inflate(R.layout.alert_building);
    }

}
