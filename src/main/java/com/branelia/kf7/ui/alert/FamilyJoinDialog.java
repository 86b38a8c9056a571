/*
 * Confirmation dialog shown before applying to join a family. The constructor keeps the family's
 * level properties and wires the confirm button to FamilyJoinConfirmListener. show() fills the
 * inflated view with the family's icon, name, level, member count and application cost, then calls
 * the base show.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.task.GuildIconTask;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.model.FamilyLevelProp;
import com.branelia.kf7.util.ViewUtil;
import com.branelia.kf7.heroui.CustomDialog;

public final class FamilyJoinDialog extends CustomDialog {
    
    com.branelia.kf7.model.RichFamilyInfo family;
    private FamilyLevelProp capacity;
    
    public FamilyJoinDialog(com.branelia.kf7.model.RichFamilyInfo guild) {
        super("申请确认", 0);
        this.family = guild;
        // May be null; show() then prints the member count with no capacity part.
        capacity = this.family.getLevelProp();
        setButton(0, "确定", new FamilyJoinConfirmListener(this));
        setButton(1, "关闭", closeListener);
    }

    @Override
    public void show() {
        new GuildIconTask(family.getIcon(), dialogView.findViewById(R.id.icon),
                GameContext.scale * 81, GameContext.scale * 81);
        ViewUtil.setText((View) dialogView.findViewById(R.id.name),
                (Object) family.getInfo().getName());
        ViewUtil.setText((View) dialogView.findViewById(R.id.level),
                (Object) (family.getInfo().getLevel() + "级家族"));
        // Example: 12 members with a capacity of 30 reads 家族人数:12/30, and with no level properties
        // it reads 家族人数:12.
        ViewUtil.setText(
                (View) dialogView.findViewById(R.id.member),
                (Object) ("家族人数:" + family.getInfo().getMemberCount() + (capacity == null ? ""
                        : ("/" + capacity.getMaxMember()))));
        int rmb = CacheMgr.levelCache.getValue(1510, 2);
        // A cost of zero or below clears the description instead of showing a price.
        if (rmb > 0) {
            // the #rmb# marker is rendered by the rich text overload
            ViewUtil.setRichText((View) dialogView.findViewById(R.id.desc),
                    "申请需要花费#rmb#" + rmb + "元宝");
        } else {
            ViewUtil.setText((View) dialogView.findViewById(R.id.desc), "");
        }
        super.show();
    }

    @Override
    public View createView() {
        return engine.inflate(R.layout.alert_guild_join_confirm, dialogView);
    }

}
