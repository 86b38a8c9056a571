/*
 * Fills arm_training_item rows for ItemRecords and reuses rows through a HeroCardHolder stored as
 * the view tag. Each row shows the name, the territory amount and the extra text. It also looks up
 * a building from the item's drop-cache group and the city slot holding that building. Locked
 * items show an unlock note in the price view, and unlocked ones show a unit price and a state
 * background.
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
import com.branelia.kf7.model.BuildingHolder;
import com.branelia.kf7.model.ItemRecord;
import com.branelia.kf7.model.StatRange;
import com.branelia.kf7.task.AutoScaledIconTask;
import com.branelia.kf7.task.ScaledIconTask;
import com.branelia.kf7.util.PriceCalculator;
import com.branelia.kf7.util.ViewUtil;

import java.util.List;

public final class ItemPanel extends ItemListAdapter {

	@Override
	public final void bindView(View convertView, Object obj, int position) {

	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View root = convertView;
		HeroCardHolder holder;
		if (convertView == null) {
			root = GameContext.getInstance().inflate(R.layout.arm_training_item);
			holder = new HeroCardHolder();
			holder.icon = (ImageView) root.findViewById(R.id.icon);
			holder.frame = (ImageView) root.findViewById(R.id.stateIcon);
			// The holder fields map to view ids as follows: frame is stateIcon, nameText is state,
			// levelText is name, guildText is count, countryText is desc and deleteText is price.
			holder.nameText = (TextView) root.findViewById(R.id.state);
			holder.levelText = (TextView) root.findViewById(R.id.name);
			holder.guildText = (TextView) root.findViewById(R.id.count);
			holder.countryText = (TextView) root.findViewById(R.id.desc);
			holder.deleteText = (TextView) root.findViewById(R.id.price);
			root.setTag(holder);
		} else {
			holder = (HeroCardHolder) convertView.getTag();
		}

		ItemRecord ir = (ItemRecord) getItem(position);

		ViewUtil.setText(holder.levelText, ir.getNameText());
		ViewUtil.setText(holder.guildText,
				GameSession.territoryData.getAmount(ir.getItemId()) + "");
		ViewUtil.setText(holder.countryText, ir.getExtraText());
		int itemId = ir.getItemId();
		List<StatRange> srList = CacheMgr.dropCache

		.getGroup((long) itemId);
		Building bo = null;

		if (!srList.isEmpty()) {
			StatRange sr = srList.get(0);

			int boId = sr.getMinValue();
			bo = CacheMgr.getBoCached(boId);

		}

		BuildingHolder bh = null;
		// bh stays null whenever bo is null, so a slot is only looked up for a found building.
		if (null != bo) {
			bh = GameSession.cityInfo.findSlotByType(bo);
		}

		holder.icon.setOnClickListener(new ItemPanelClick(this, ir));

		if(!GameSession.cityInfo.getArmIds()
				.contains(ir.getItemId())){
			new ScaledIconTask(ir.getDescText(), holder.icon,
					80 * GameContext.scale, 80 * GameContext.scale);
			
			ViewUtil.show(holder.nameText);
			String desc = "解锁需要建造"
					+ (bo == null ? "" : bo.getName() + "");
			desc = "<font color='" + GameContext.getInstance().getColorString(R.color.k7_color8)
					+ "'>" + desc + "</font>";
			ViewUtil.setRichText(holder.deleteText, desc);
			ViewUtil.setBackground(holder.frame, Integer.valueOf(R.drawable.building_state_wjs));
			// Clears a click left from a recycled unlocked row.
			root.setOnClickListener(null);
		}else{
			new AutoScaledIconTask(ir.getDescText(), holder.icon,
					80 * GameContext.scale, 80 * GameContext.scale);
			ViewUtil.hide(holder.nameText);
			// With a slot, the price uses the slot building's id and the frame shows state_lqz
			// while time remains; without one, the price text and the frame are cleared.
			if (null != bh) {
				ViewUtil.setText(holder.deleteText,
						PriceCalculator.buildUnitPriceText(ir.getItemId(), bh
								.getBuilding().getId()));
				if (bh.getRemainingTime() > 0) {
					ViewUtil.setBackground(holder.frame, Integer.valueOf(R.drawable.state_lqz));
				} else {
					holder.frame.setBackgroundDrawable(null);
				}
			} else {
				ViewUtil.setText(holder.deleteText,"");
				holder.frame.setBackgroundDrawable(null);
			}
	
			// This runs after the slot branch and replaces its price text whenever bo exists.
			// Since bh is only set when bo is, the price shown is always the one built from bo's
			// id. The text is empty only when no building was found.
			if (null != bo) {
				ViewUtil.setText(holder.deleteText, PriceCalculator
						.buildUnitPriceText(ir.getItemId(), bo.getId()));
			}
			root.setOnClickListener(new ItemDetailClickListener(this,ir));
		}

		return root;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.arm_training_item;
	}
}
