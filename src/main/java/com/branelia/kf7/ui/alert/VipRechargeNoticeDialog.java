/*
 * Notice dialog about the double-return recharge privilege, with a single button. The no-argument
 * constructor uses a fixed title and sets no message text. The other constructor sets the title,
 * the first message line and a fixed second line. Both constructors hide the second button and
 * make the first message line bold.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.util.ViewUtil;

public final class VipRechargeNoticeDialog extends CustomDialog {
    private Button firstButton;
    private Button secondButton;

    public VipRechargeNoticeDialog() {
        super("特大喜讯", 1);
        initButtons();
    }

    public VipRechargeNoticeDialog(String title, String msg) {
        super(title, 1);
        ViewUtil.setText(this.contentView, (int) R.id.msg1, (Object) msg);
        ViewUtil.setText(this.contentView, (int) R.id.msg2, (Object) "本次充值会使用双倍返还特权！充多少送多少，充得越多越划算！");
        initButtons();
    }

    private void initButtons() {
        this.firstButton = (Button) this.contentView.findViewById(R.id.firstBtn);
        this.firstButton.setText("我知道了");
        // The first button uses the inherited closeListener instead of a handler of its own.
        this.firstButton.setOnClickListener(this.closeListener);
        this.secondButton = (Button) this.contentView.findViewById(R.id.secondBtn);
        ViewUtil.hide((View) this.secondButton);
        ((TextView) this.contentView.findViewById(R.id.msg1)).getPaint().setFakeBoldText(true);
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
