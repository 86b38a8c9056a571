/*
 * Fills arm_enhance_item rows for ItemRecords and reuses inflated rows through an ArmEnhanceHolder
 * stored as the view tag. Each row shows the name, the effect descriptions and the amount held in
 * territory data, and its icon opens a troop detail dialog. Rows split on whether the city's arm
 * ids contain the item. Locked rows get a scaled icon, an unlock note naming a building and no row
 * click. Unlocked rows get an auto-scaled icon and a click that opens the enhance page.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.Building;
import com.branelia.kf7.model.EffectText;
import com.branelia.kf7.model.ItemRecord;
import com.branelia.kf7.model.StatRange;
import com.branelia.kf7.task.AutoScaledIconTask;
import com.branelia.kf7.task.ScaledIconTask;
import com.branelia.kf7.util.ViewUtil;

import java.util.List;

public final class ArmEnhanceAdapter extends ItemListAdapter {

	/**
	 * Left empty because getView does all the binding itself.
	 */
	@Override
	public final void bindView(View convertView, Object obj, int position) {

	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View root = convertView;
		ArmEnhanceHolder holder;
		// Only a fresh row is inflated and looked up; a recycled row brings its holder as its tag.
		if (convertView == null) {
			root = GameContext.getInstance().inflate(R.layout.arm_enhance_item);
			holder = new ArmEnhanceHolder();
			holder.icon = (ImageView) root.findViewById(R.id.icon);
			holder.nameText = (TextView)root.findViewById(R.id.name);
			holder.descText = (TextView)root.findViewById(R.id.desc);
			holder.stateText = (TextView) root
					.findViewById(R.id.state);
			holder.countText = (TextView) root.findViewById(R.id.count);
			holder.stateIcon = (ImageView) root.findViewById(R.id.stateIcon);
			root.setTag(holder);
		} else {
			holder = (ArmEnhanceHolder) convertView.getTag();
		}

		ItemRecord ir = (ItemRecord) getItem(position);

		ViewUtil.setText(holder.nameText, ir.getNameText() + "");
		
		ViewUtil.setRichText(holder.descText, getArmDesc(ir));
		ViewUtil.setText(holder.countText, GameSession.territoryData.getAmount(ir
				.getItemId())
				+ "");

		holder.icon.setOnClickListener(new ArmEnhanceItemClick(this, ir));

		if(!GameSession.cityInfo.getArmIds()
				.contains(ir.getItemId())){
			new ScaledIconTask(ir.getDescText(), holder.icon,
					80 * GameContext.scale, 80 * GameContext.scale);
			ViewUtil.show(holder.stateText);
			int itemId = ir.getItemId();
			// The unlock building comes from the first entry of the item's drop-cache group, with
			// its min value used as the building id. An empty group leaves bo null, and the note
			// then has no name.
			List<StatRange> srList = CacheMgr.dropCache
					.getGroup((long) itemId);
			Building bo = null;
			if (!srList.isEmpty()) {
				StatRange sr = srList.get(0);

				int boId = sr.getMinValue();
				bo = CacheMgr.getBoCached(boId);
			}

			ViewUtil.setRichText(holder.stateText, "解锁需要建造" + (bo == null ? "" : bo.getName() + ""));
			// Rows are recycled, so a locked row must drop a detail click left from an earlier
			// unlocked item; for the same reason both state views are toggled on every bind.
			root.setOnClickListener(null);
			ViewUtil.show(holder.stateIcon);
			ViewUtil.setBackground(holder.stateIcon, Integer.valueOf(R.drawable.building_state_wjs));
		}else{
			new AutoScaledIconTask(ir.getDescText(), holder.icon,
					80 * GameContext.scale, 80 * GameContext.scale);
			ViewUtil.hide(holder.stateText);
			ViewUtil.hide(holder.stateIcon);
			root.setOnClickListener(new ArmEnhanceDetailClick(this, ir));
		}
		
		return root;
	}

	private String getArmDesc(ItemRecord ir) {
		// Joins the descriptions of the nonzero values A, B and C in that order; if all three are
		// zero, the result is an empty string.
		String desc = "";
		if(ir.getShortA()!=0){
			desc = desc + EffectText.describe(ir.getShortA()) + "";
		}
		if(ir.getShortB()!=0){
			desc = desc + EffectText.describe(ir.getShortB()) + "";
		}
		if(ir.getShortC()!=0){
			desc = desc + EffectText.describe(ir.getShortC()) + "";
		}
		
		
		return desc;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.arm_enhance_item;
	}

}
