/*
 * Opens the enemy view for the battle stored in the clicked button's tag, using the adapter's
 * current difficulty mode.
 */
package com.branelia.kf7.ui.list;

import android.view.View;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.Battle;

final class ReviewEnemyClickListener implements View.OnClickListener {
	final CampaignAdapter owner;

	ReviewEnemyClickListener(CampaignAdapter adapter) {
		this.owner = adapter;
	}

	@Override
	public final void onClick(View view) {
		Battle battle = (Battle) view.getTag();
		GameContext.getInstance().showEnemy(battle, this.owner.mode);
	}
}
