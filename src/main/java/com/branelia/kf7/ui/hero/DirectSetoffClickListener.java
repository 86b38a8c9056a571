/*
 * Dismisses the sortie confirmation and dispatches in the dialog's mode with 0 as the second
 * argument. Unlike the alliance button, it makes no currency check.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

final class DirectSetoffClickListener implements android.view.View.OnClickListener {
	final SetoffConfirmDialog dialog;
	final BattleSetupPage owner;
	final int mode;

	DirectSetoffClickListener(SetoffConfirmDialog setoffconfirmdialog,
			BattleSetupPage battlesetuppage, int dispatchMode) {
		super();
		dialog = setoffconfirmdialog;
		owner = battlesetuppage;
		mode = dispatchMode;
	}

	public final void onClick(View view) {
		dialog.dismiss();
		dialog.owner.startDispatch(mode, 0);
	}
}
