/*
 * Decides what the use button of the bag item dialog does, checking in order: enough currency,
 * enough level, a summoning item, and two items whose effect may still be running. A failed
 * currency check opens the gold-shortage dialog, and a failed level check shows a toast. Otherwise
 * the item ends up in UseBagItemTask, either directly or after a confirmation.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.BuildingHolder;

final class UseItemClickListener implements View.OnClickListener {

	final BagItemDialog dialog;
	
	UseItemClickListener(BagItemDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		// The store detail's rank is compared against the player's currency and passed to
		// GoldShortageDialog as the cost.
		int hornRank = dialog.store.getDetail().getRank();
		
		if (GameSession.player.getCurrency() < hornRank) {
			dialog.dismiss();
			new GoldShortageDialog(hornRank).show();
		} else if (GameSession.player.getLevel() < dialog.store.getDetail().getTier()) {
			dialog.engine.showToast(CacheMgr.textCache.getText(305));
		} else if (dialog.item.isSummon()) {
			// a summoning item recruits (召唤): once or ten times
			dialog.dismiss();
			new ItemRecruitDialog(dialog.store).show();
		} else if (dialog.item.getId() == 10032 || dialog.item.getId() == 10031) {
			// The item id looks up a building id in the level cache, and the slot found for that
			// building shows whether an effect is still running.
			int buildingId = CacheMgr.levelCache.getValue(1410, dialog.item.getId());
			BuildingHolder buildingHolder = GameSession.cityInfo.findSlot(buildingId);
			if (buildingHolder != null) {
				// Only a positive remaining time asks for confirmation. A missing slot or an
				// expired timer uses the item right away.
				if (buildingHolder.getRemainingTime() > 0) {
					String m;
					dialog.dismiss();
					
					m = "";
					// Both item ids build the same message. It is a font tag in color k7_color15
					// followed by a warning that using the item again overwrites the current
					// effect and resets its duration.
					if(dialog.item.getId() == 10031){
						String rgb = "<font color='" + GameContext.getInstance().getColorString(R.color.k7_color15) + "";
						m = m + rgb + "效果，再次使用将覆盖原效果并重置持续时间，确定要使用吗？";
					} else if(dialog.item.getId() == 10032){
						String rgb = "<font color='" + GameContext.getInstance().getColorString(R.color.k7_color15) + "";
						m = m + rgb + "效果，再次使用将覆盖原效果并重置持续时间，确定要使用吗？";
					}
					// Accepting runs UseItemCallback, which starts the same task as the direct
					// branches.
					new AlertCustomDialog("", false, m, "", new UseItemCallback(this), "", null, "", true).show();
				} else {
					new UseBagItemTask(dialog, dialog.store, GameSession.player.toItemBean()).start2();
				}
			} else {
				new UseBagItemTask(dialog, dialog.store, GameSession.player.toItemBean()).start2();
			}
		} else {
			new UseBagItemTask(dialog, dialog.store, GameSession.player.toItemBean()).start2();
		}
	}
}
