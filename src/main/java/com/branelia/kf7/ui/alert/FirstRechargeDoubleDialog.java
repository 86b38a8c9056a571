/*
 * Confirmation dialog, judging by its texts, shown before a recharge that uses the VIP2
 * first-recharge double-return privilege. Its first button closes the dialog and reopens the
 * charge screen so a larger amount can be chosen. Its second button closes the dialog and runs the
 * caller's callback to go on with the current amount.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;
import android.widget.Button;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.task.Callback;
import com.branelia.kf7.util.ViewUtil;

public final class FirstRechargeDoubleDialog extends CustomDialog {
    private Button firstButton;
    private Button secondButton;

    public FirstRechargeDoubleDialog(Callback callback) {
        super("VIP2首充返双倍", 1);
        ViewUtil.setText(this.contentView, (int) R.id.msg1, (Object) "即将使用VIP2首充返双倍特权");
        ViewUtil.setText(this.contentView, (int) R.id.msg2, (Object) "本次充值会使用双倍返还特权，充多少送多少，充值越多越划算！");
        this.firstButton = (Button) this.contentView.findViewById(R.id.firstBtn);
        this.firstButton.setText("再多充一点");
        this.firstButton.setOnClickListener(new RechargeAgainClickListener(this));
        this.secondButton = (Button) this.contentView.findViewById(R.id.secondBtn);
        this.secondButton.setText("就充这点");
        // The callback may be null; RechargeNowClickListener then only dismisses the dialog.
        this.secondButton.setOnClickListener(new RechargeNowClickListener(this, callback));
    }

    @Override
    public final void show() {
        super.show();
    }

    @Override
    protected final View createView() {
        return this.engine.inflate(R.layout.alert_vip2_recharge_notice, this.dialogView);
    }
}
