/*
 * Shows the inheritance help text, cached text 701, in a scrolling dialog when the help button is
 * tapped.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.ui.alert.ScrollTextDialog;

/**
 * The stored page is not read by onClick; the dialog only needs the cached text.
 */
final class InheritHelpListener implements View.OnClickListener {
	private final HeroInheritPage page;

	InheritHelpListener(HeroInheritPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View v) {
		new ScrollTextDialog("传承说明",
				CacheMgr.textCache.getText(701)).show();
	}
}
