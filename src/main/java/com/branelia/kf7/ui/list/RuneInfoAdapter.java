/*
 * Lists an officer's rune slots. Each row is either an unlocked slot with its rune, capacity and
 * upgrade button, or a locked slot with its unlock cost and button. getView inflates a row, caches
 * its views in a RuneHolder, then picks a branch by isUnlocked. Unlocked rows click into
 * RuneSlotClickListener and upgrade through RuneUpgradeClickListener. Locked rows unlock through
 * RuneUnlockClickListener, which receives the level info and held stack computed here so the click
 * can check the cost.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.exception.GameException;
import com.branelia.kf7.model.ItemAction;
import com.branelia.kf7.model.ItemStack;
import com.branelia.kf7.model.Notice;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.RuneLevelInfo;
import com.branelia.kf7.model.RuneSlot;
import com.branelia.kf7.task.StringIconTask;
import com.branelia.kf7.util.ArmyText;
import com.branelia.kf7.util.ViewUtil;

public final class RuneInfoAdapter extends ItemListAdapter {

	/**
	 * Shared with the click listeners, which read it as adapter.officer.
	 */
	Officer officer;
	
	public RuneInfoAdapter(Officer officer) {
		this.officer = officer;
	}
	
	@Override
	public final int getLayoutId() {
		return R.layout.hero_rune_info_item;
	}

	/**
	 * Left empty; getView binds everything.
	 */
	@Override
	public final void bindView(View convertView, Object item, int position) {
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			convertView = GameContext.getInstance().inflate(getLayoutId());
			RuneHolder holder = new RuneHolder();
			holder.iconBg = convertView.findViewById(R.id.iconBg);
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.skillName = (TextView) convertView.findViewById(R.id.skillName);
			holder.weight = (TextView) convertView.findViewById(R.id.weight);
			holder.desc1 = (TextView) convertView.findViewById(R.id.desc1);
			holder.desc2 = (TextView) convertView.findViewById(R.id.desc2);
			holder.btn = (Button) convertView.findViewById(R.id.btn);
			convertView.setTag(holder);
		}
		
		RuneHolder holder = (RuneHolder) convertView.getTag();
		RuneSlot slot = (RuneSlot) getItem(position);
		
		if(slot.isUnlocked()){
			// The background label is looked up by the slot's level; nothing is drawn when no
			// entry matches.
			Notice n = CacheMgr.runeCache.findByRange(slot.getLevel());
			if(n != null){
				new StringIconTask(n.getLabel(), holder.iconBg);
			}
			convertView.setOnClickListener(new RuneSlotClickListener(this, slot));
			// Unlocked rows use desc2 for the skill or capacity hint and hide desc1, which only
			// locked rows use.
			ViewUtil.hide(holder.desc1);
			ViewUtil.show(holder.desc2);
			
			if(slot.isSlotFilled()){
				ViewUtil.show(holder.icon);
				if(slot.getSkill() != null){
					new StringIconTask(slot.getSkill().getIcon(), holder.icon);
					ViewUtil.setText(holder.skillName, slot.getSkill().getName());
					ViewUtil.setRichText(holder.desc2, ArmyText.getSkillDesc(officer, slot.getSkill()));
				}
			}else{
				ViewUtil.hide(holder.icon);
				ViewUtil.setText(holder.skillName, "空的符石槽");
				ViewUtil.setText(holder.desc2, "可以安装承载力在"+slot.getLevel()+"及以下的符石");
			}
			
			ViewUtil.show(holder.weight);
			// While a higher upgrade step exists, capacity shows plainly and the upgrade button is
			// enabled; otherwise capacity gets a MAX suffix and the button is disabled.
			if(CacheMgr.upgradeCostCache.hasUpgradeAbove(slot.getLevel())){
				ViewUtil.setText(holder.weight, "承载力:"+slot.getLevel());
				ViewUtil.enable(holder.btn);
				ViewUtil.setText(holder.btn, "提升");
				holder.btn.setOnClickListener(new RuneUpgradeClickListener(this, slot));
			}else{
				ViewUtil.setText(holder.weight, "承载力:"+slot.getLevel()+" (MAX)");
				ViewUtil.disable(holder.btn);
				ViewUtil.setText(holder.btn, "提升");
			}
		}else{
			RuneLevelInfo nextLevelInfo = null;
			ItemAction item;
			try {
				// A locked row at position p reads level info p+1, so position 2 looks up entry 3.
				nextLevelInfo = (RuneLevelInfo) CacheMgr.runeLevelCache.get(position+1);
				if(nextLevelInfo.isEnabled()){
					item = (ItemAction) CacheMgr.itemCache.get(nextLevelInfo.getItemId());
				}else{
					item = null;
				}
			} catch (GameException e) {
				item = null;
			}
			
			Notice n = CacheMgr.runeCache.findUnassigned();
			if(n != null){
				new StringIconTask(n.getLabel(), holder.iconBg);
			}
			// Locked rows have no row click, which clears any listener left by a recycled unlocked
			// row.
			convertView.setOnClickListener(null);
			
			ViewUtil.hide(holder.icon);
			ViewUtil.setText(holder.skillName, "未开启");
			ViewUtil.hide(holder.weight);
			ItemStack haveItem;
			if(nextLevelInfo != null){
				ViewUtil.show(holder.desc1);
				ViewUtil.setText(holder.desc1, "开启成功率:"+nextLevelInfo.getSuccessRate()+"%");
				
				if(item != null){
					haveItem = GameSession.heroes.findByDef(item);
					
					// The count stays 0 when findByDef returns no stack.
					int count = 0;
					if(haveItem != null){
						count = haveItem.getQuantity();
					}
					
					ViewUtil.show(holder.desc2);
					// The held count is colored when it falls short: needing 5 with 3 held shows
					// (3) highlighted, while 5 held shows a plain (5).
					ViewUtil.setRichText(holder.desc2, "需要<br/>" + 
							item.getName() + 
							"x" + 
							nextLevelInfo.getRequiredCount() +
							"(" + 
							(nextLevelInfo.getRequiredCount() > count ? 
									"<font color='"+GameContext.getInstance().getColorString(R.color.k7_color8)+"'>"+count+"</font>" : count)
							+ ")");
				}else{
					ViewUtil.hide(holder.desc2);
					haveItem = null;
				}
			}else{
				ViewUtil.hide(holder.desc1);
				ViewUtil.hide(holder.desc2);
				haveItem = null;
			}
			
			// The button is enabled only when the officer meets the slot's requirement; the
			// listener receives the level info and the held stack, either of which may be null.
			if(officer.meetsRequirement(slot)){
				ViewUtil.enable(holder.btn);
				ViewUtil.setText(holder.btn, "开启");
				holder.btn.setOnClickListener(new RuneUnlockClickListener(this, slot, 
						nextLevelInfo, haveItem));
			}else{
				ViewUtil.disable(holder.btn);
				ViewUtil.setText(holder.btn, "开启");
				holder.btn.setOnClickListener(null);
			}
		}
		return convertView;
	}

}
