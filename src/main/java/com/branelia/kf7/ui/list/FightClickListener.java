/*
 * Handles the fight button of a campaign row: refuses battles already passed in normal or
 * second-type chapters, reports the first fight error if any, asks for a reset through
 * ResetCopyDialog when one is required, and otherwise starts the battle in the adapter's mode.
 */
package com.branelia.kf7.ui.list;

import android.view.View;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.Battle;
import com.branelia.kf7.model.CampaignEntry;
import com.branelia.kf7.ui.alert.ResetCopyDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

 final class FightClickListener implements View.OnClickListener {
	 final CampaignAdapter owner;
	 FightClickListener(CampaignAdapter adapter) {
		 this.owner = adapter;
	 }
	 @Override
	 public final void onClick(View view) {
		 CampaignEntry item = (CampaignEntry) view.getTag();
		 Battle battle = item.getBattle();
		 if (owner.campaign.isNormalChapter() && battle.isPassed(owner.mode.number))
			 GameContext
			 .getInstance()
			 .alert("抱歉,新手战役只能通关一次,请继续挑战后面的战役.");
		 else if (owner.campaign.isSecondType() && battle.isPassed(owner.mode.number)) {
			 GameContext.getInstance().alert(
					 CacheMgr.textCache.getText(420));
		 } else {
			 ArrayList mesages = battle
					 .getFightErrors(owner.mode.number);
			 // A null or empty error list means the battle can be fought; otherwise only the first
			 // message is shown.
			 boolean noError = (mesages == null) || (mesages.size() == 0);
			 if (noError) {
				 if (battle.getResetRequirement(
						 GameSession.getCapacity(owner.campaign),
						 owner.mode.number) != null) {
					 // After a reset, RefreshCallback rebinds the adapter's rows.
					 new ResetCopyDialog(owner.campaign, battle,
							 owner.campaign.getId(), owner.mode.getNumber(),
							 new RefreshCallback(this)).show();
				 } else {
					 // Marks only this battle as selected before starting it, leaving the
					 // selection that CampaignAdapter.selectNextCampaign later keeps or advances
					 // from.
					 Iterator<CampaignEntry> iter = ((List<CampaignEntry>) owner.items).iterator();
					 while (iter.hasNext()) {
						 CampaignEntry item1 = iter.next();
						 if (item1.getBattle().getId() == battle.getId())
							 item1.setSelected(true);
						 else
							 item1.setSelected(false);
					 }
					 GameContext.getInstance().startBattle(battle,
							 owner.mode);
				 }
			 } else {
				 GameContext.getInstance().alert(
						 (String) mesages.get(0));
			 }
		 }
	 }
}
