/*
 * Click handler for the rebirth page's help button, opening a scrolling dialog that shows text
 * cache entry 703 under the rebirth help title.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.ui.alert.ScrollTextDialog;

final class RebirthHelpListener implements View.OnClickListener {

	final RebirthPage owner;

	RebirthHelpListener(RebirthPage owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		new ScrollTextDialog("转生说明", CacheMgr.textCache.getText(703)).show();
	}
}
