/*
 * A confirmation dialog. show() writes the question with the player's label HTML-escaped, so
 * markup in a name shows as plain text. The confirm button is this dialog itself: it closes the
 * dialog and sends the player's hero id to the enemy list.
 */
package com.branelia.kf7.ui.alert;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.invoker.AddEnemyInvoker;
import com.branelia.kf7.model.BlackListEntry;
import com.branelia.kf7.util.ViewUtil;

/**
 * Asks whether to put the player of a card (PlayerActionDialog) on the enemy list; yes sends it
 * (AddEnemyInvoker).
 */
final class BlacklistDialog extends CustomDialog implements View.OnClickListener {
	private final BlackListEntry player;
	private TextView text;

	BlacklistDialog(BlackListEntry player) {
		super("仇人录", 0);
		this.player = player;
		setButton(0, "确定", this);
		setButton(1, "取消", closeListener);
	}

	@Override
	public void show() {
		ViewUtil.setRichText(text, "将 " + TextUtils.htmlEncode(player.getHero().getLabel()) + " 加入仇人录？");
		super.show();
	}

	@Override
	protected View createView() {
		View view = engine.inflate(R.layout.alert_common_custom, dialogView);
		text = (TextView) view.findViewById(R.id.desc);
		return view;
	}

	@Override
	public void onClick(View v) {
		// The dialog uses dismiss rather than close, so BaseDialog's cancel path does not run
		// before the request starts.
		dismiss();
		new AddEnemyInvoker(player.getHero().getId().intValue()).start2();
	}
}
