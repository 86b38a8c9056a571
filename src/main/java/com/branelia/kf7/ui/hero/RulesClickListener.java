/*
 * Opens a scrolling text dialog titled with the panel's board name. The body is the text cached
 * for that board's rank code.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.ui.alert.ScrollTextDialog;

final class RulesClickListener implements View.OnClickListener {
	final ActivityDetailPanel owner;

	RulesClickListener(ActivityDetailPanel owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {
		new ScrollTextDialog(owner.reward.getName(), owner.getDescription())
				.show();
	}
}
