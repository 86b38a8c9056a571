/*
 * Lists strengthen options for one hero, each row with a name, a description, a price and an
 * action button. An item priced in exploit shows that price. Otherwise the rmb price is shown,
 * either on its own or, while a discount is active, next to the discounted value. The button hands
 * the item to StrengthenClickListener, which reads this adapter's hero.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.GameSession;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.Officer;
import com.branelia.kf7.model.StrengthenItem;
import com.branelia.kf7.util.ViewUtil;

public final class StrengthenAdapter extends ItemListAdapter {
	/**
	 * Read by StrengthenClickListener to check whether the hero is already full, and by
	 * StrengthenTask for the request.
	 */
	Officer hero;

	public StrengthenAdapter(Officer hero) {
		this.hero = hero;
	}

	// discount percentage, 100 while the discount is still locked
	private static int getDiscountRate() {
		// Reads two values from the same level cache entry: the first is returned as the rate, the
		// second is compared with the player's level.
		int discount = CacheMgr.levelCache.getValue(1504, 1);
		int unlockId = CacheMgr.levelCache
				.getValue(1504, 2);
		// Until the player reaches the configured unlock level the rate stays at 100, which means no discount.
		if (GameSession.player.getLevel() < unlockId)
			return 100;
		return discount;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.strengthen_item;
	}

	@Override
	public final void bindView(View convertView, Object item, int position) {
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		StrengthenHolder holder;
		if (convertView == null) {
			convertView = GameContext.getInstance().inflate(R.layout.strengthen_item);
			holder = new StrengthenHolder();
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.desc = (TextView) convertView.findViewById(R.id.desc);
			holder.price = (TextView) convertView.findViewById(R.id.price);
			holder.newPrice = (TextView) convertView.findViewById(R.id.newPrice);
			holder.discountPrice = (TextView) convertView.findViewById(R.id.discountPrice);
			holder.btn = (Button) convertView.findViewById(R.id.btn);
			convertView.setTag(holder);
		} else {
			holder = (StrengthenHolder) convertView.getTag();
		}

		final StrengthenItem item = (StrengthenItem) getItem(position);
		ViewUtil.setText(holder.name, item.getName());
		ViewUtil.setText(holder.desc, item.getDesc());
		ViewUtil.setText(holder.btn, item.getName());
		// A non-zero exploit price takes priority over any rmb pricing, and the discount views are
		// hidden.
		if (item.getExploit() != 0) {
			ViewUtil.hide(holder.newPrice);
			ViewUtil.hide(holder.discountPrice);
			ViewUtil.show(holder.price);
			ViewUtil.setRichText(holder.price, "单价:#exploit#x"
					+ item.getExploit());
		} else if (100 == getDiscountRate()) {
			ViewUtil.hide(holder.newPrice);
			ViewUtil.hide(holder.discountPrice);
			ViewUtil.show(holder.price);
			ViewUtil.setRichText(holder.price, "单价:#rmb#x"
					+ item.getRmbPrice());
		} else {
			ViewUtil.hide(holder.price);
			ViewUtil.show(holder.newPrice);
			ViewUtil.setRichText(holder.newPrice, "单价:#rmb#x"
					+ item.getRmbPrice());
			ViewUtil.show(holder.discountPrice);
			// Integer arithmetic truncates: a price of 99 at a rate of 80 gives 99*80/100 = 79.
			ViewUtil.setRichText(holder.discountPrice, "单价:#rmb#x" + (item.getRmbPrice() * getDiscountRate() / 100));
		}

		holder.btn.setOnClickListener(new StrengthenClickListener(this, item));
		return convertView;
	}
}
