/*
 * Builds the rows of a soul store list, one per ItemStack. bindView is empty, so getView does all
 * the binding. It looks up the soul's CombatStats and display BaseEntry by slot in the hero soul
 * cache, then sets the name, quality, count and two action buttons. getHit is the number of souls
 * an exchange needs and getDodge the number a conversion needs; each button is enabled with its
 * own listener only when the stack's quantity reaches that number.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.heroui.ViewBinder;
import com.branelia.kf7.model.BaseEntry;
import com.branelia.kf7.model.CombatStats;
import com.branelia.kf7.model.ItemStack;
import com.branelia.kf7.model.TroopDesc;
import com.branelia.kf7.model.TroopInfo;
import com.branelia.kf7.util.ArmyText;
import com.branelia.kf7.util.ViewUtil;

public final class SoulItemAdapter extends ItemListAdapter {
	/**
	 * One SoulItemClickListener is shared by every row's icon.
	 */
	private View.OnClickListener itemClickListener;

	public SoulItemAdapter() {
		this.itemClickListener = new SoulItemClickListener(this);
	}

	@Override
	public final void bindView(View view, Object obj, int idx) {
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view;
		SoulItemHolder holder;
		if (convertView == null) {
			view = GameContext.getInstance().inflate(getLayoutId());
			holder = new SoulItemHolder();
			holder.nameView = view.findViewById(R.id.soulName);
			holder.countView = view.findViewById(R.id.soulCount);
			holder.iconLayout = (ViewGroup) view.findViewById(R.id.iconLayout);
			holder.soulButton = view.findViewById(R.id.soulbt);
			holder.convertButton = view.findViewById(R.id.convertbt);
			holder.convertDescView = view.findViewById(R.id.convertDesc);
			holder.typeNameView = view.findViewById(R.id.typeName);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (SoulItemHolder) convertView.getTag();
		}
		ItemStack soul = (ItemStack) getItem(position);
		CombatStats info = CacheMgr.heroSoulCache.getSoul(soul.getSlot());
		BaseEntry baseEntry = CacheMgr.heroSoulCache.createProp(soul.getSlot());
		// If the detail or either cache lookup is missing, the whole row is hidden and its click
		// listener cleared, rather than being shown half filled.
		if (soul.getDetail() == null || info == null || baseEntry == null) {
			ViewUtil.hide(holder.nameView);
			ViewUtil.hide(holder.countView);
			ViewUtil.hide(holder.iconLayout);
			ViewUtil.hide(holder.soulButton);
			ViewUtil.hide(holder.convertButton);
			ViewUtil.hide(holder.convertDescView);
			ViewUtil.hide(holder.typeNameView);
			view.setOnClickListener(null);
		} else {
			ViewUtil.show(holder.nameView);
			ViewUtil.show(holder.countView);
			ViewUtil.show(holder.iconLayout);
			ViewUtil.show(holder.soulButton);
			// convertButton and convertDescView are left to the getDodge branch below, which shows
			// exactly one of them.
			ViewUtil.show(holder.typeNameView);

			ViewBinder.bindCard(holder.iconLayout, baseEntry);
			TroopDesc troopDesc = baseEntry.getTroopDesc();
			TroopInfo troopInfo = baseEntry.getTroopInfo();
			String typeName;
			if (troopDesc != null && troopInfo != null) {
				// the quality's name in its colour, as the hero lists colour by quality
				String name = troopDesc.getTypeName();
				typeName = "<font color='" + troopDesc.getColor() + "'>"
						+ name + "</font>";
			} else {
				// Without both quality records the type line is emptied, so a recycled row does
				// not keep the previous soul's quality.
				typeName = "";
			}
			ViewUtil.setRichText(holder.typeNameView, typeName);
			ViewUtil.setRichText(holder.nameView,
					ArmyText.formatName(soul.getDetail(), baseEntry));
			ViewUtil.setRichText(holder.countView, "x" + soul.getQuantity());

			// With getHit 10, a stack of 12 gets 兑换:需10 in k7_color1 and an exchange listener; a
			// stack of 9 gets the same text in k7_color8 and no listener.
			if (soul.getQuantity() >= info.getHit()) {
				ViewUtil.setRichText(
						holder.soulButton,
						"<font color='"
								+ GameContext.getInstance().getColorString(
										R.color.k7_color1) + "'>"
								+ "兑换:需" + info.getHit() + "</font>");
				ViewUtil.enable(holder.soulButton);
				holder.soulButton.setOnClickListener(new ExchangeClickListener(
						this, soul));
			} else {
				ViewUtil.setRichText(
						holder.soulButton,
						"<font color='"
								+ GameContext.getInstance().getColorString(
										R.color.k7_color8) + "'>"
								+ "兑换:需" + info.getHit() + "</font>");
				ViewUtil.disable(holder.soulButton);
				// Rows are recycled, so the listener is cleared here; otherwise a disabled button
				// would keep another soul's exchange listener.
				holder.soulButton.setOnClickListener(null);
			}

			// A getDodge of zero or less means the soul cannot be converted, so the description
			// takes the button's place.
			if (info.getDodge() > 0) {
				ViewUtil.hide(holder.convertDescView);
				ViewUtil.show(holder.convertButton);
				if (soul.getQuantity() >= info.getDodge()) {
					ViewUtil.setRichText(
							holder.convertButton,
							"<font color='"
									+ GameContext.getInstance().getColorString(
											R.color.k7_color1) + "'>"
									+ "转化:需" + info.getDodge() + "</font>");
					ViewUtil.enable(holder.convertButton);
					holder.convertButton
							.setOnClickListener(new ConvertClickListener(this,
									soul, info));
				} else {
					ViewUtil.setRichText(
							holder.convertButton,
							"<font color='"
									+ GameContext.getInstance().getColorString(
											R.color.k7_color8) + "'>"
									+ "转化:需" + info.getDodge() + "</font>");
					ViewUtil.disable(holder.convertButton);
					holder.convertButton.setOnClickListener(null);
				}
			} else {
				ViewUtil.show(holder.convertDescView);
				ViewUtil.hide(holder.convertButton);
			}
			// SoulItemClickListener reads this tag to open the detail alert.
			holder.iconLayout.setTag(baseEntry);
			holder.iconLayout.setOnClickListener(this.itemClickListener);
		}
		return view;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.store_soul_item;
	}
}
