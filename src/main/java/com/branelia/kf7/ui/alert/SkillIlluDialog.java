/*
 * Shows a skill's icon, type, quality and rich-text description in a dialog titled with the
 * skill's name.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.BattleSkill;
import com.branelia.kf7.task.AutoScaledIconTask;
import com.branelia.kf7.util.ViewUtil;

public final class SkillIlluDialog extends CustomDialog {
    private BattleSkill skill;

    public SkillIlluDialog(BattleSkill skill) {
        super(skill.getName(), 1, true);
        this.skill = skill;
    }

    @Override
    public final void show() {
        // A null skill leaves the dialog unfilled and unshown, since super.show runs only inside
        // this branch.
        if (this.skill != null) {
            // The icon task targets an 81 by 81 box scaled by the screen factor, for example 121.5
            // by 121.5 at a scale of 1.5.
            new AutoScaledIconTask(this.skill.getIcon(),
                    findViewInContent(R.id.icon), 81.0F * GameContext.scale,
                    81.0F * GameContext.scale);
            ViewUtil.setText(findViewInContent(R.id.type),
                    "类型：" + this.skill.getTypeName());
            ViewUtil.setText(findViewInContent(R.id.quality),
                    "品质：" + this.skill.getQualityName());
            ViewUtil.setRichText(findViewInContent(R.id.desc), this.skill.getDescription());
            super.show();
        }
    }

    @Override
    protected final View createView() {
        return this.engine.inflate(R.layout.alert_skill_illu, this.dialogView);
    }
}
