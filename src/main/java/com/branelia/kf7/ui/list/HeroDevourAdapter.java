/*
 * Lists heroes as selectable devour candidates, each wrapped in a SlotInfo whose selected flag the
 * rows toggle. getView inflates a row once and caches its views in a DevourHolder, then bindView
 * fills text, icon and check mark and attaches a DevourItemClickListener. That listener toggles
 * selection, rebinds all rows and calls the callback. Because every row is rebound, isFull is
 * checked again on each bind, so unselected check boxes turn gray once nine are picked.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.SlotInfo;
import com.branelia.kf7.task.Callback;
import com.branelia.kf7.ui.listener.OpenPlayerListener;
import com.branelia.kf7.util.BitmapUtil;
import com.branelia.kf7.util.ViewUtil;
import com.branelia.kf7.heroui.ViewBinder;

import java.util.List;

public final class HeroDevourAdapter extends ItemListAdapter {
	/**
	 * Notified after each selection click; it may be null, in which case the listener skips it.
	 */
	Callback callback;
	
	public HeroDevourAdapter(Callback callback) {
		super();
		this.callback = callback;
	}

	/**
	 * Counts the selected slots on every call: with 8 selected it returns false, so a ninth may be
	 * picked; with 9 it returns true.
	 */
	boolean isFull(){
		int totalCount = 0;
		for(SlotInfo s : (List<SlotInfo>) items){
			if(s.isSelected())
				totalCount ++;
		}
		
		if(totalCount >= 9)
			return true;
		
		return false;
	}
	
	@Override
	public final int getLayoutId() {
		return R.layout.hero_devour_choose_item;
	}

	@Override
	public final void bindView(View convertView, Object item, int position) {
		// Reads the slot by position rather than using the passed item.
		SlotInfo slot = (SlotInfo) getItem(position);
		Officer hero = slot.getHero();
		DevourHolder holder = (DevourHolder) convertView.getTag();
		ViewBinder.bindHero(holder.iconLayout, hero);
		holder.iconLayout.setOnClickListener(new OpenPlayerListener(hero, (byte) 0));

		ViewUtil.setRichText(holder.qualityName, hero.getTypeName());
		ViewUtil.setRichText(holder.heroName, hero.getName());
		ViewUtil.setText(holder.heroLevel, "Lv" + hero.getLevel());
		// Shows the template ratio as a percentage, so a ratio of 15 reads +15%.
		ViewUtil.setText(holder.gainExp, "转生成功率" + "+" + hero.getTemplate().getRatio() + "%");
		ViewUtil.setText(holder.armProps, hero.equipNames());
		// 区分是否选中
		if (slot.isSelected()) {
			BitmapUtil.clearFilter(holder.check);
			ViewUtil.showChild(holder.check, R.id.checked);
		} else {
			ViewUtil.hideChild(holder.check, R.id.checked);
			// An unselected row is grayed only while the list is full, signalling that it cannot
			// be added.
			if(isFull()){
				BitmapUtil.applyGrayFilter(holder.check);
			}else{
				BitmapUtil.clearFilter(holder.check);
			}
		}

		// A fresh listener on each bind keeps a recycled row pointing at its current slot.
		convertView.setOnClickListener(new DevourItemClickListener(this, slot));
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = GameContext.getInstance().inflate(getLayoutId());
			DevourHolder holder = new DevourHolder();
			// Hidden once at inflation; bindView never touches it, so recycled rows keep it
			// hidden.
			ViewUtil.hideChild(convertView, R.id.gainExpDesc);
			holder.qualityName = (TextView) convertView.findViewById(R.id.qualityName);
			holder.heroName = (TextView) convertView.findViewById(R.id.heroName);
			holder.heroLevel = (TextView) convertView.findViewById(R.id.heroLevel);
			holder.gainExp = (TextView) convertView.findViewById(R.id.gainExp);
			holder.armProps = (TextView) convertView.findViewById(R.id.armProps);
			holder.check = (ViewGroup) convertView.findViewById(R.id.check);
			holder.iconLayout = (ViewGroup) convertView.findViewById(R.id.iconLayout);

			convertView.setTag(holder);
		}

		bindView(convertView, getItem(position), position);
		return convertView;
	}
	
}
