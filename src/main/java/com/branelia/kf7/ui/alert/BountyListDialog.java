package com.branelia.kf7.ui.alert;

import android.view.View;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.BountyEntry;
import com.branelia.kf7.util.TimeUtil;

/**
 * The player's own entry of the bounty list (BountyListPage's first row): who hunts the player and
 * for how long; the bounty is lifted by a payment (SendOrderClickListener), returned to the
 * hunter (OpenRecordClickListener) or the player's own card shown (OpenRewardClickListener).
 */
public final class BountyListDialog extends CustomDialog {
	final BountyListPage listPage;
	final BountyEntry bounty;
	/** The order placed to lift the bounty: the bounty's own. */
	final int orderId;
	private TextView text;

	public BountyListDialog(BountyListPage listPage, BountyEntry bounty) {
		super("江湖追杀令", 3);
		this.listPage = listPage;
		this.bounty = bounty;
		this.orderId = bounty.getId();
		setButton(0, "消除追杀", new SendOrderClickListener(this));
		setButton(1, "反追杀", new OpenRecordClickListener(this));
		setButton(2, "我的信息", new OpenRewardClickListener(this));
		setupRightTopClose();
	}

	@Override
	public void show() {
		text.setText(bounty.getData().getNickName() + " 正在追杀你，剩余"
				+ TimeUtil.formatDuration(bounty.getData().getEndTime().intValue() - GameContext.getServerTimeSeconds()));
		super.show();
	}

	@Override
	protected View createView() {
		View view = engine.inflate(R.layout.alert_common_custom, dialogView);
		text = (TextView) view.findViewById(R.id.desc);
		return view;
	}
}
