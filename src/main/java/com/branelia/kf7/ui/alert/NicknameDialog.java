/*
 * Dialog for changing the nickname; the confirm button hands the input to NicknameConfirmListener
 * and the cancel button uses the inherited close listener.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;
import android.widget.EditText;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.util.ViewUtil;

public final class NicknameDialog extends CustomDialog {

	EditText nameField;

	public NicknameDialog() {
		super("修改昵称", 0);
		nameField = (EditText) contentView.findViewById(R.id.newName);
		setButton(0, "确定", new NicknameConfirmListener(this));
		setButton(1, "放弃", closeListener);
	}

	@Override
	protected View createView() {
		return engine.inflate(R.layout.alert_edit_name);
	}

	@Override
	public void show() {

		// The current name and the change cost are filled on each show, so they reflect the
		// session values at that moment.
		ViewUtil.setText(contentView, R.id.name, GameSession.player.getName());
		ViewUtil.setRichText(
				contentView,
				R.id.cost,
				"修改昵称需要花费#rmb#"
						+ CacheMgr.levelCache.getText(1404, 1));
		super.show();
	}
}
