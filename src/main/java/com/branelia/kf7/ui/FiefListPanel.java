/*
 * Builds the scrolling list of the player's armies. refresh gathers armies from the fief cards and
 * the missions, sorts them with FiefComparator, then fills one row per army, reusing existing rows
 * and dropping extra ones. Each row is tagged with its Army, so onClick can highlight the tapped
 * row and focus the map on that army. refresh also updates the troop total and the food shown in
 * the user info view.
 */
package com.branelia.kf7.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kf7.GameConfig;
import com.branelia.kf7.R;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.Army;
import com.branelia.kf7.model.BuildingHolder;
import com.branelia.kf7.model.Reward3;
import com.branelia.kf7.model.SiegeEntry;
import com.branelia.kf7.model.Territory;
import com.branelia.kf7.task.AutoScaledIconTask;
import com.branelia.kf7.util.NumberFormatter;
import com.branelia.kf7.util.PriceCalculator;
import com.branelia.kf7.util.ViewUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FiefListPanel extends ScreenBase implements View.OnClickListener {
	
	private ArrayList fiefIds = new ArrayList();
	private FiefComparator fiefComparator = new FiefComparator(this, (byte) 0);
	/**
	 * These initializers run after the ScreenBase constructor, so they depend on engine being set
	 * by then.
	 */
	private ViewGroup scrollContainer = (ViewGroup) engine.findViewById(R.id.myFiefScroll);
	private View userInfoView = engine.findViewById(R.id.fiefUserInfo);
	
	public final void refresh() {
		// The list is rebuilt from scratch on each call, and every element is later cast to Army.
		fiefIds.clear();
		
		// 己方的
		for (SiegeEntry entry : (ArrayList<SiegeEntry>) GameSession.fiefManager.getCards()) {
			// A card with id 0 is left out while the city info has a nonzero id.
			if (entry.getId() == 0 && GameSession.cityInfo.getId() != 0)
				continue;
			fiefIds.add(entry.toReport());
		}
		
		// 战报
		for (Territory r : (List<Territory>) GameSession.missionManager.getMissions()) {
			// contains uses equals, so an army already added from the cards is not listed twice.
			if (!fiefIds.contains(r.getArmy()))
				fiefIds.add(r.getArmy());
		}
		
		// sort
		Collections.sort(fiefIds, fiefComparator);
		
		int size = fiefIds.size();
		for (int i = 0; i < size; i++) {
			View item;
			// Existing rows are reused by index. New rows are inflated and given the normal cell
			// background only when the list has grown.
			if (i < scrollContainer.getChildCount()) {
				item = scrollContainer.getChildAt(i);
			} else {
				item = engine.inflate(R.layout.my_fief_item);
				ViewUtil.setBackground(item.findViewById(R.id.itemLayout), R.drawable.fief_scroll_cell);
				scrollContainer.addView(item);
			}
			
			Army army = (Army) fiefIds.get(i);
			int state = PriceCalculator.resolveState(army.getState(), army.getProgress());
			
			// States 0 and 4 show the plain description layout; any other resolved state shows the
			// battle stat icon.
			boolean statOpen = state != 0 && 4 != state;
			TextView battleDesc = (TextView) item.findViewById(R.id.battleDesc);
			if (statOpen) {
				ViewUtil.showChild(item, R.id.stat);
				
				View stat = item.findViewById(R.id.stat);
				
				Territory report = null;
				// The stat icon is picked from the mission with the same army id: attack if the
				// player is the attacker, defend if the player is the defender, otherwise
				// reinforce. With no matching mission, the icon background is left as it was.
				for (Territory r : (List<Territory>) GameSession.missionManager.getMissions()) {
					if (r.getArmyId() == army.getArmyId()) {
						report = r;
						break;
					}
				}
				if (report != null) {
					if (report.getAttackerId() == GameSession.player.getCacheId())
						ViewUtil.setBackground(stat, R.drawable.battle_state_attack);
					else if (report.getDefenderId() == GameSession.player.getCacheId())
						ViewUtil.setBackground(stat, R.drawable.battle_state_defend);
					else ViewUtil.setBackground(stat, R.drawable.battle_state_reinforce);
				}
				
				ViewUtil.hideChild(item, R.id.resStat);
				// State 3 shows the fixed siege-over text with a red glow.
				if (state == 3) {
					ViewUtil.show(battleDesc);
					ViewUtil.setText(battleDesc, "围城结束");
					battleDesc.setShadowLayer(2, 0, 0, 0xffff0000);
				} else {
					ViewUtil.hideChild(item, R.id.battleDesc);
				}
			} else {
				ViewUtil.show(battleDesc);
				ViewUtil.hideChild(item, R.id.stat);
				ViewUtil.hideChild(item, R.id.resStat);
				if (army.getOwnerId() == GameSession.player.getCacheId()) {
					if (army.isInNpcCity()) {
						BuildingHolder building = army.getFormation();
						// The resource icon appears once the building holds at least half its max.
						// The halving is integer division, so a max of 101 needs 50.
						if (building != null && building.getAmount(army.getCityInfo().getSpeedStatus(), GameSession.player.toItemBean().getWeight()) >= building.getMaxAmount() / 2) {
							ViewUtil.showChild(item, R.id.resStat);
							ViewUtil.setBackground(item, R.id.resIcon,  Reward3.getIcon(building.getIconId()));
						}
					}
				}
			}
			
			ViewUtil.setText(item, R.id.fiefName, army.getDescription());
			ViewUtil.setText(item, R.id.arminfo,  NumberFormatter.format(army.getPower()) + " #hero_limit#" + army.getPendingTotal());
			new AutoScaledIconTask(army.getDisplayName(), item.findViewById(R.id.fiefIcon) , GameConfig.iconWidth, GameConfig.iconHeight);
			engine.getMapView().updateArmy(army);
			item.setTag(army);
			item.setOnClickListener(this);
		}
		
		if (GameSession.territoryData == null) {
			ViewUtil.setText(userInfoView, R.id.arm, 0);
		} else {
			ViewUtil.setText(userInfoView, R.id.arm,  NumberFormatter.format(GameSession.territoryData.getTotal()));
		}
		ViewUtil.setText(userInfoView, R.id.food,  GameSession.player.getFood());
		// Rows past the new count are removed from the end backwards, so the remaining indexes
		// stay valid during removal.
		for (int i = scrollContainer.getChildCount() - 1; i >= fiefIds.size(); i--) {
			scrollContainer.removeViewAt(i);
		}
	}

	/**
	 * The row whose army id matches the tapped one gets the selected background and all others are
	 * reset; then the map focuses on that army.
	 */
	public final void onClick(View view) {
		Army a = (Army) view.getTag();
		if (scrollContainer != null) {
			int count = scrollContainer.getChildCount();
			for (int i = 0; i < count; i++) {
				Army a1 = (Army) scrollContainer.getChildAt(i).getTag();
				if (a1 != null && a1.getArmyId() == a.getArmyId()) {
					ViewUtil.setBackground(scrollContainer.getChildAt(i), R.id.itemLayout, R.drawable.fief_scroll_cell_selected);
				} else {
					ViewUtil.setBackground(scrollContainer.getChildAt(i), R.id.itemLayout, R.drawable.fief_scroll_cell);
				}
			}
		}
		
		GameContext.getInstance().getMapView().focusArmy(a.getArmyId(), true);
	}
}
