/*
 * Shows a grid of soldier cards. Each card is either face up, with name, icon, background frame
 * and count, or face down with a price. The constructor captures a SiegeState and its next-level
 * IntRange. bindView shows a card face down with a buy listener only while the city's recruit
 * count is positive and the entry is not yet opened. getView inflates the grid item, fills a
 * BuyViewHolder and sets it as the tag, and then delegates to bindView, which reads the holder
 * back from that tag.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.model.BuildingOrder;
import com.branelia.kf7.model.IntRange;
import com.branelia.kf7.model.SiegeState;
import com.branelia.kf7.model.SoldierEntry;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.task.Callback;
import com.branelia.kf7.task.StringIconTask;
import com.branelia.kf7.util.ViewUtil;

public final class SoldierGridAdapter extends ItemListAdapter {
	SiegeState city;
	BuildingOrder armyList;
	Callback iconLoader;
	IntRange cityState;

	public SoldierGridAdapter(SiegeState cityState, Callback iconLoader) {
		this.city = cityState;
		this.iconLoader = iconLoader;
		// Read once here and reused as the argument for every price computation in bindView.
		this.cityState = cityState.getNextLevelInfo();
	}

	// shows the front face (soldier info) or the reverse face (price)
	private static void toggleFace(boolean frontOrBack, BuyViewHolder holder) {
		// The two faces are always set opposite to each other, so exactly one of them is visible.
		if (frontOrBack) {
			ViewUtil.hide(holder.overlayView);
			ViewUtil.show(holder.frameView);
		} else {
			ViewUtil.show(holder.overlayView);
			ViewUtil.hide(holder.frameView);
		}
	}

	/**
	 * Binds the face-up card and clears the click listener, so a recycled card that was face down
	 * no longer starts a purchase.
	 */
	static void bindSoldier(View convertView, BuyViewHolder holder,
			SoldierEntry item) {
		holder.levelView.setText(item.arm.getName());
		new StringIconTask(item.arm.getIcon(), holder.imageView);
		// The background drawable is resolved by name into a resource id at bind time.
		int id = GameContext.getInstance().getResourceId(item.arm.getBackground(), "drawable");
		holder.frameView.setBackgroundResource(id);
		holder.scoreView.setText("x" + item.arm.getCount());
		convertView.setOnClickListener(null);
	}

	@Override
	public final int getLayoutId() {
		return R.layout.buy_soldires_grid;
	}

	@Override
	public final void bindView(View convertView, Object viewHolder, int position) {
		BuyViewHolder holder = (BuyViewHolder) convertView.getTag();
		SoldierEntry item = (SoldierEntry) getItem(position);
		// When the recruit count is zero or less, every card is shown face up whether or not it is
		// opened.
		if (city.getCityBinding().getRecruitInfo().getCount() > 0) {
			if (!item.isOpened()) {
				toggleFace(false, holder);
				// The price text is the number returned by calcRequiredAmount for the next-level
				// range, converted to a string through the StringBuilder.
				holder.titleView
						.setText(new StringBuilder()
								.append(city
										.calcRequiredAmount(cityState))
								.toString());
				// A new listener carrying this item is attached on each face-down bind.
				convertView.setOnClickListener(new BuyClickListener(this, item));
			} else {
				toggleFace(true, holder);
				bindSoldier(convertView, holder, item);
			}
		} else {
			toggleFace(true, holder);
			bindSoldier(convertView, holder, item);
		}
	}

	public final BuildingOrder getArmyInfo() {
		return armyList;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		BuyViewHolder holder;
		View view = convertView;
		if (convertView == null) {
			view = GameContext.getInstance().inflate(getLayoutId());
			holder = new BuyViewHolder();
			holder.frameView = view.findViewById(R.id.front);
			holder.overlayView = view.findViewById(R.id.reverse);
			holder.scoreView = (TextView) view.findViewById(R.id.armCount);
			holder.imageView = (ImageView) view.findViewById(R.id.armIcon);
			holder.levelView = (TextView) view.findViewById(R.id.armName);
			holder.titleView = (TextView) view.findViewById(R.id.price);

			view.setTag(holder);
		}
		// bindView ignores the passed data and reads the item again by position.
		Object data = getItem(position);
		bindView(view, data, position);
		return view;
	}
}
