/*
 * Builds a general alert dialog from the common custom layout, filling the description as rich
 * text and wiring up to three buttons. The first two buttons dismiss the dialog before running
 * their callback, and the third uses the inherited close listener.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.task.Callback;
import com.branelia.kf7.util.ViewUtil;

public final class AlertCustomDialog extends CustomDialog {

    public AlertCustomDialog(String title, boolean hasButton, String desc,
            String buttonLabel1, Callback callback1, String buttonLabel2,
            Callback callback2, String buttonLabel3, boolean showThirdButton) {
        super(title, 0, hasButton);
        ViewUtil.setRichText(contentView, R.id.desc, desc);
        // Buttons are added only when hasButton is false. Each of the first two slots is filled
        // only when its callback is non-null, and the third only when showThirdButton is set.
        if (!hasButton) {
            if (null != callback1) {
                setButton(0, buttonLabel1, new FirstButtonListener(this, callback1));
            }
            if (null != callback2) {
                setButton(1, buttonLabel2, new SecondButtonListener(this, callback2));
            }
            if (showThirdButton) {
                setButton(2, buttonLabel3, closeListener);
            }
        }
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    protected View createView() {
        return engine.inflate(R.layout.alert_common_custom, dialogView);
    }

}
