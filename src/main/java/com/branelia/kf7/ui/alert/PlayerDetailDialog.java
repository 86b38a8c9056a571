/*
 * Asks to take one hero off the enemy list. The prompt is written in show, into the text view that
 * createView stored.
 */
package com.branelia.kf7.ui.alert;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.util.ViewUtil;

/**
 * Asks whether to take a player off the enemy list; yes removes it (RemoveInvokerTask), which
 * closes this dialog.
 */
public final class PlayerDetailDialog extends CustomDialog {
	final Hero hero;
	private TextView text;

	public PlayerDetailDialog(Hero hero) {
		super("仇人录", 0);
		this.hero = hero;
		setButton(0, "确定", new RemoveInvokerClickListener(this));
		setButton(1, "取消", closeListener);
	}

	@Override
	public void show() {
		// The label is HTML-encoded before it goes into rich text, so characters such as < in a
		// name show as typed.
		ViewUtil.setRichText(text, "将 " + TextUtils.htmlEncode(hero.getLabel()) + " 移出仇人录？");
		super.show();
	}

	@Override
	protected View createView() {
		View view = engine.inflate(R.layout.alert_common_custom, dialogView);
		text = (TextView) view.findViewById(R.id.desc);
		return view;
	}
}
