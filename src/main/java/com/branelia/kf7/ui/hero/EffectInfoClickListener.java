/*
 * Click handler for the skill atlas's left button that opens a fresh effect-description web page
 * on each click.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

final class EffectInfoClickListener implements android.view.View.OnClickListener {
	final SkillAtlasDialog owner;

	EffectInfoClickListener(SkillAtlasDialog skillatlasdialog) {
		super();
		owner = skillatlasdialog;
	}

	public final void onClick(View view) {
		(new EffectDescriptionDialog()).open();
	}
}
