/*
 * Opens the dispatch dialog from the page's current fields, so the player can go on after the
 * weak-army warning in DispatchClickListener.
 */
package com.branelia.kf7.ui.hero;

import com.branelia.kf7.task.Callback;
import com.branelia.kf7.ui.alert.DispatchDialog;

final class DispatchConfirmCallback implements Callback{
	final TroopDispatchPage page;

	DispatchConfirmCallback(TroopDispatchPage dispatchPage) {
		page = dispatchPage;
	}

	@Override
	public final void invoke() {
		new DispatchDialog(page.dispatchType, page.ownerCity,page.targetFief, page.fiefState,
				page.getDispatchTroops(), page.dispatchData).show();
	}

}
