/*
 * Click listener that opens a new HeroStatusPage for the CommanderInfo captured at construction,
 * on every click.
 */
package com.branelia.kf7.ui.listener;

import android.view.View;

import com.branelia.kf7.model.CommanderInfo;
import com.branelia.kf7.ui.hero.HeroStatusPage;

public final class OpenGoodsListener implements View.OnClickListener {
	private CommanderInfo item;

	public OpenGoodsListener(CommanderInfo item) {
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		(new HeroStatusPage()).setHero(item);
	}
}
