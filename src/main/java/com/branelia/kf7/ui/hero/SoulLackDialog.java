package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.util.ViewUtil;

/**
 * Confirm dialog that shows the lack message, with one button that dismisses it and starts the
 * evolve in mode 2, and one that closes it.
 */
final class SoulLackDialog extends CustomDialog {
    final HeroEvolveDialog owner;

    public SoulLackDialog(HeroEvolveDialog owner, String msg) {
        super("将魂不足", 0);
        this.owner = owner;
        // Button 1 confirms; button 2 uses the shared close listener.
        setButton(1, "马上进化", new ConfirmEvolveListener(this, owner));
        setButton(2, "关    闭", closeListener);
        ViewUtil.setText(contentView, R.id.desc, msg);
    }

    @Override
    protected final View createView() {
        return engine.inflate(R.layout.alert_rmb_hero_evolve, dialogView);
    }
}
