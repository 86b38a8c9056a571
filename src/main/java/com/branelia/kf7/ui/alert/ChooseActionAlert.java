/*
 * Offers a copy action for a target view, whose tag CopyClickListener puts on the clipboard, plus
 * a close button.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.heroui.CustomDialog;

public final class ChooseActionAlert extends CustomDialog{

	public ChooseActionAlert(View target){
		super("选择操作", 0);
		
		final ChooseActionAlert dialog = this;
		
		setButton(0, "复制", new CopyClickListener(dialog, target));
		setButton(1, "关闭", closeListener);
	}
	
	@Override
	public void show() {
		super.show();
	}

	@Override
	protected View createView() {
		return null;
	}

}
