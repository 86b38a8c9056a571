/*
 * Rebinds the campaign list after a reset; owner.owner is the FightClickListener's
 * CampaignAdapter.
 */
package com.branelia.kf7.ui.list;

import com.branelia.kf7.task.Callback;

 final class RefreshCallback implements Callback {
	 final FightClickListener owner;
	 RefreshCallback(FightClickListener listener) {
		 this.owner = listener;
	 }

	 @Override
	 public final void invoke() {
		 owner.owner.notifyDataSetChanged();
	 }
}
