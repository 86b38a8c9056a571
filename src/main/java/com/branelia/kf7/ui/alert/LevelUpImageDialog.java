/*
 * BattleResultDialog variant that shows the level-up image and dismisses itself as soon as its
 * animation ends.
 */
package com.branelia.kf7.ui.alert;

import com.branelia.kf7.R;

public final class LevelUpImageDialog extends BattleResultDialog {
    @Override
    protected final void onAnimationEnd() {
        dismiss();
    }

    @Override
    protected final int getResultImage() {
        return R.drawable.user_level_up;
    }
}
