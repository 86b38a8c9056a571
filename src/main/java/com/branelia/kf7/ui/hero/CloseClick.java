/*
 * Click handler for the delete view's done button; it navigates back through the engine.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

final class CloseClick implements View.OnClickListener {

	final MessageDeleteView owner;

	CloseClick(MessageDeleteView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(final View v) {
		owner.engine.goBack();
	}
}
