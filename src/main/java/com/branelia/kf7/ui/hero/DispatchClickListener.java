/*
 * Validates a troop dispatch when the bottom button of TroopDispatchPage is pressed, and opens a
 * DispatchDialog only if every check passes. The checks form one chain over the page's shared
 * fields (dispatchType, dispatchData, targetFief, enemyInfo), so a click shows at most one alert
 * or confirm dialog. An officer with too little stamina leads to StaminaRecoverCallback. A small
 * army against a special owner leads to a confirm dialog whose DispatchConfirmCallback can still
 * open the dispatch dialog.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.model.Hero;
import com.branelia.kf7.model.MapTile;
import com.branelia.kf7.ui.alert.ConfirmDialog;
import com.branelia.kf7.ui.alert.DispatchDialog;
import com.branelia.kf7.util.PriceCalculator;

import java.util.List;

final class DispatchClickListener implements View.OnClickListener{
	final TroopDispatchPage owner;

	DispatchClickListener(TroopDispatchPage page) {
		owner = page;
	}

	@Override
	public final void onClick(View view) {
		List selectList = owner.getDispatchTroops();
		int count = PriceCalculator.sumCounts(selectList);
		// Every branch that shows an alert or dialog clears this flag; only a click that passes
		// all checks reaches DispatchDialog directly.
		boolean canDispatch = true;
		// Types 3 and 4 need either at least one selected troop or a valid officer.
		if ((owner.dispatchType == 4 || owner.dispatchType == 3)
				&& count == 0 && !owner.dispatchData.isValid()) {
			owner.engine.alert("请选择将领或士兵");
			canDispatch = false;
		} else if (owner.dispatchData.isValid() && (owner.dispatchData.getCount() < CacheMgr.heroConfig.getMinStamina())
				&& owner.dispatchType != 4) {
			int cost = owner.dispatchData.calcCost();
			String bread = "<font color='red'>" + String.valueOf(cost) + "</font>";
			String tip = "将领体力不足,是否花费" + bread + "元宝直接恢复满体力?";
			ConfirmDialog dialog = new ConfirmDialog("体力不足");
			dialog.setButton(1, "恢复体力", null);
			dialog.showConfirm(tip, new StaminaRecoverCallback(this, cost));
			canDispatch = false;
		} else if (owner.dispatchType == 2 || owner.dispatchType == 1) {
			if (count == 0) {
				owner.engine.alert("出征士兵数目为0,请先部署出征士兵");
				canDispatch = false;
			} else {
				MapTile needCost = owner.targetFief.getTileInfo();
				if (!PriceCalculator.hasEnoughResources(needCost, selectList)) {
					canDispatch = false;
					String tip = CacheMgr.textCache.getText((short) 1071);
					tip = tip.replace("<fiefscale>", needCost.getName()).replace("<number>", needCost.getCostC() + "");
					owner.engine.alert(tip);
				} else if (owner.dispatchType == 1 && owner.targetFief.isInNpcCity()
						&& GameSession.fiefManager.getNpcFiefCount() >= GameSession.cityInfo.getSiteTotal()) {
					canDispatch = false;
					owner.engine.alert(CacheMgr.textCache.getText((short) 1097));
				} else if (owner.dispatchType == 1 && !owner.targetFief.isInNpcCity()
						&& GameSession.fiefManager.getFiefCount() >= GameSession.cityInfo.getFiefTotal()) {
					canDispatch = false;
					owner.engine.alert("您可以占领的领地数量已经达到上限,请提升主城里科技建筑等级或者放弃一些领地");
				} else if (Hero.isSpecialId(owner.targetFief.getOwnerId())) {
					// minimum troops: a configured percentage of the enemy's troops, rounded up
					long baseCount = PriceCalculator.sumTotalCount(owner.enemyInfo.getTroops()); 
					// For example, 7 enemy troops and a configured value of 50 give 3.5, which is
					// truncated to 3 and then raised to 4.
					float minArmyCount = baseCount
							* (CacheMgr.levelCache
									.getValue(1409,
											10) / 100f);
					long armyCount = (long) minArmyCount;
					if (minArmyCount > armyCount) {
						armyCount++;
					}
					// Falling short is only a warning here: the confirm dialog is given
					// DispatchConfirmCallback, which opens the dispatch dialog anyway.
					if (count < armyCount) {
						ConfirmDialog dialog = new ConfirmDialog(); 
						dialog.setButton(1, "继续出征", null); 
						dialog.setButton(2, "放弃出征",
								dialog.closeListener); 
						String content = "敌人太强大，建议最少派" + armyCount
								+ "名士兵征讨!";
						content = "<font color='#5D2B16'>" + content + "</font>";
						dialog.showConfirmWithTip("确认出征吗？",
								content + "<br/><br>你也可以发起进攻后，请求家族的同伴前来增援",
								new DispatchConfirmCallback(owner));
						canDispatch = false;
					}
				} else {
					// This branch sums with sumCounts rather than sumTotalCount, and falling short
					// blocks the dispatch with an alert.
					float minArmyCount = (long) PriceCalculator.sumCounts(owner.enemyInfo.getTroops())
							* (CacheMgr.levelCache.getValue(1409, 8) / 100F);
					long armyCount = (long) minArmyCount;
					if (minArmyCount > armyCount) {
						armyCount++;
					}
					if (count < armyCount) {
						canDispatch = false;
						String content = "你的士兵太少了，注定会失败的<br><br><font color='#DC540A'>本次出征至少需要" + armyCount
								+ "名士兵</font>";
						owner.engine.alert(content);
					}
				}
			}
		}
		if (canDispatch) {
			// The troops are read again from the page rather than reusing selectList.
			new DispatchDialog(owner.dispatchType, owner.ownerCity,
					owner.targetFief, owner.fiefState, owner.getDispatchTroops(), owner.dispatchData)
					.show();
		}
	}
}
