/*
 * Save button handler: starts SaveTask only when assignments holds at least three entries,
 * otherwise shows a toast.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

final class SaveClickListener implements View.OnClickListener {

	final ArenaTroopSetPage page;

	SaveClickListener(ArenaTroopSetPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View v) {
		if (page.assignments.size() < 3) {
			page.engine.showToast("请配置3名将领");
		} else {
			new SaveTask(page).start2();
		}
	}

}
