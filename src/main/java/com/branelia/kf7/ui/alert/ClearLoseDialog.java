/*
 * One-button dialog shown when a dungeon sweep fails; its fixed layout is inflated into the dialog
 * view and the confirm button only closes it.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.CustomDialog;

public final class ClearLoseDialog extends CustomDialog {

    public ClearLoseDialog() {
        super("扫荡副本失败", 1);
        setButton(0, "确    定", closeListener);
    }

    @Override
    protected View createView() {
        return engine.inflate(R.layout.alert_act_clear_lose, dialogView);
    }
}
