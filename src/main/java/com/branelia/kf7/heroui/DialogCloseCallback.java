/*
 * Callback whose invoke closes the dialog it was built with; CustomDialog keeps one as
 * closeCallback.
 */
package com.branelia.kf7.heroui;

import com.branelia.kf7.task.Callback;

final class DialogCloseCallback implements Callback {
	
	final CustomDialog dialog;

	DialogCloseCallback(CustomDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void invoke() {
		dialog.close();
	}
}
