/*
 * Newbie protection dialog whose rows come from the tech-cache bounds for the player's level. show
 * fills the texts and numbers the optional rows before displaying, and skips display entirely when
 * no bounds exist.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.Bounds;
import com.branelia.kf7.util.ViewUtil;

public final class NewbieProtectDialog extends CustomDialog {
    public NewbieProtectDialog() {
        super("新手保护", 0, true);
    }

    @Override
    public final void show() {
        Bounds bounds = CacheMgr.techCache.getBounds(GameSession.player.getLevel());
        if (bounds != null) {
            ViewUtil.setText(this.contentView, R.id.desc, CacheMgr.textCache.getText(601));
            ViewUtil.setText(this.contentView, R.id.extDesc, CacheMgr.textCache.getText(602));
            int i = 1;
            // The extra percent is 100 minus the bounds count, so count 80 gives 20; zero or less
            // hides the row.
            int i2 = 100 - bounds.getCount();
            if (i2 > 0) {
                ViewUtil.showChild(this.contentView, R.id.protectedMoney);
                ViewUtil.setText(this.contentView, R.id.protectedMoney, "1.被掠夺时，资源额外保护" + i2 + "%");
                // The next row is numbered 2 only if this one was shown.
                i = 2;
            } else {
                ViewUtil.hideChild(this.contentView, R.id.protectedMoney);
            }
            // The extra percent here is step minus 100, so step 130 gives 30.
            i2 = bounds.getStep() - 100;
            if (i2 > 0) {
                ViewUtil.showChild(this.contentView, R.id.protectedTroop);
                ViewUtil.setText(this.contentView, R.id.protectedTroop, i + ".士兵阵亡复活率额外提高" + i2 + "%");
            } else {
                ViewUtil.hideChild(this.contentView, R.id.protectedTroop);
            }
            super.show();
        }
    }

    @Override
    protected final View createView() {
        return this.engine.inflate(R.layout.alert_protected, this.dialogView);
    }
}
