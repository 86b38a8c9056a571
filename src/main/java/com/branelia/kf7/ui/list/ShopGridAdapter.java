/*
 * Shows shop items as a grid of cells and opens a buy or VIP dialog on tap. onDataChanged pads the
 * list with empty ShopItems, getView draws filled cells with icon, name, price and discount badge
 * and blanks the padding cells, and each filled cell stores its ShopItem on the name view's tag.
 * onClick reads that tag back, so a cell is clickable only after getView has bound it.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kf7.GameConfig;
import com.branelia.kf7.R;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.ItemAction;
import com.branelia.kf7.model.ShopItem;
import com.branelia.kf7.task.AutoScaledIconTask;
import com.branelia.kf7.ui.alert.BuyItemAlert;
import com.branelia.kf7.ui.alert.VipLevelDialog;
import com.branelia.kf7.util.ArmyText;
import com.branelia.kf7.util.ViewUtil;

import java.text.DecimalFormat;

public final class ShopGridAdapter extends ItemListAdapter implements
		View.OnClickListener {

	@Override
	public final int getLayoutId() {
		return R.layout.shop_grid;
	}

	@Override
	public final void bindView(View v, Object data, int position) {
	}

	// Pads with empty cells: at least 12, and always full rows of 4
	@Override
	public final void onDataChanged() {
		// Example: 5 items get 7 empty cells for a total of 12; 14 items get 2 for 16; 12 or 16
		// items get none.
		int dif = 0;
		if (items.size() < 12)
			dif = 12 - items.size();
		else if (items.size() % 4 != 0)
			dif = 4 - (items.size() % 4);
		for (int i = 0; i < dif; ++i)
			addItem(new ShopItem());
	}

	@Override
	public final View getView(int index, View v, ViewGroup parent) {
		ShopGridHolder holder = null;
		if (v == null) {
			v = GameContext.getInstance().inflate(R.layout.shop_grid);
			holder = new ShopGridHolder(this);
			holder.itemIcon = v.findViewById(R.id.itemIcon);
			holder.itemName = v.findViewById(R.id.itemName);
			holder.itemPrice = v.findViewById(R.id.itemPrice);
			holder.itemShadow = v.findViewById(R.id.itemShadow);
			holder.discountBg = v.findViewById(R.id.discountBg);
			v.setTag(holder);
		} else
			holder = (ShopGridHolder) v.getTag();
		ShopItem si = (ShopItem) this.getItem(index);
		ItemAction itemAction = null;
		if (si != null) {
			itemAction = si.getItemDef();
		}
		// A cell counts as filled only when its item definition exists and has a nonzero id;
		// padding ShopItems fall into the else branch.
		if (itemAction != null && itemAction.getId() != 0) {
			ViewUtil.show(holder.itemIcon);
			ViewUtil.show(holder.itemName);
			ViewUtil.show(holder.itemPrice);
			ViewUtil.show(holder.itemShadow);
			ViewUtil.setText(holder.itemName, ArmyText.truncate(
					itemAction.getName(), 4));

			new AutoScaledIconTask(itemAction.getIconName(), holder.itemIcon,
					GameConfig.iconWidth, GameConfig.iconHeight);

			v.setOnClickListener(this);

			ViewUtil.hide(holder.discountBg);
			// 100 means no discount, so the badge stays hidden and the plain effective cost is
			// shown.
			int discount = 100;
			if (si != null && si.getItemDef() != null) {
				discount = si.getDiscount();
			}
			if (100 != discount) {
				ViewUtil.show(holder.discountBg);
				String disCountStr = "0.0";
				// Example: 70 gives "7", while 85 is formatted with pattern 0.0 from 8.5 to "8.5",
				// so the badge reads 7折 or 8.5折.
				if (discount % 10 == 0) {
					disCountStr = String.valueOf(discount / 10);
				} else {
					DecimalFormat df = new DecimalFormat(disCountStr);
					disCountStr = df.format((float) discount / 10);
				}
				ViewUtil.setText(holder.discountBg, R.id.discount, disCountStr + "折");
				ViewUtil.setHtml(
						holder.itemPrice,
						itemAction.getCurrencyTag()
								+ "<font color='"
								+ GameContext.getInstance().getColorString(
										R.color.k7_color7)
								+ "'>"
								+ itemAction.percentOf(discount)
								+ "</font>");
			} else {
				ViewUtil.setHtml(
						holder.itemPrice,
						itemAction.getCurrencyTag()
								+ "<font color='"
								+ GameContext.getInstance().getColorString(
										R.color.k7_color6)
								+ "'>"
								+ itemAction.getEffectiveCost()
								+ "</font>");
			}
			// onClick reads this tag back to know which item the cell shows.
			holder.itemName.setTag(si);
		} else {
			ViewUtil.hide(holder.itemIcon);
			ViewUtil.hide(holder.itemName);
			ViewUtil.hide(holder.itemPrice);
			ViewUtil.hide(holder.itemShadow);
			ViewUtil.hide(holder.discountBg);
			// Empty cells drop the click listener because a recycled view may still carry the one
			// set for a filled cell.
			v.setOnClickListener(null);
		}
		return v;
	}

	@Override
	public final void onClick(View v) {
		View nameView = v.findViewById(R.id.itemName);
		ShopItem si = (ShopItem) nameView.getTag();
		if (si != null) {
			// Players whose level config is below the item's VIP limit get the VIP dialog instead
			// of the purchase alert.
			if (GameSession.player.getLevelConfig().getLevel() < si
					.getVipLimit()) {
				new VipLevelDialog(si).show();
			} else {
				ItemAction itemAction = si.getItemDef();

				if (itemAction != null && itemAction.getId() != 0)
					new BuyItemAlert(itemAction, si).show();
			}
		}
	}
}
