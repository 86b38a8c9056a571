/*
 * Lists ArmItem entries to revive, each with an icon, a label looked up by id in the revive cache,
 * its count and a total cost. The multiplier given at construction goes to getReviveCost for every
 * row, so every row shows the same cost line. getView inflates and caches the four views once per
 * row, and bindView refills them on each call.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.ViewBinder;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.ArmItem;
import com.branelia.kf7.util.BitmapUtil;
import com.branelia.kf7.util.ViewUtil;

public final class ManorReviveAdapter extends ItemListAdapter {
	private int multiplier;

	public ManorReviveAdapter(int multiplier) {
		this.multiplier = multiplier;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.alert_manor_revive;
	}

	@Override
	public final void bindView(View v, Object obj, int pos) {
		ManorReviveViewHolder vh = (ManorReviveViewHolder) v.getTag();
		ArmItem item = (ArmItem) getItem(pos);
		ViewBinder.bindXClick(vh.icon, item, null);
		// Clearing the listener right after bindXClick leaves the icon on these rows with no click
		// handler.
		vh.icon.setOnClickListener(null);
		BitmapUtil.applySepiaFilter(vh.icon);
		ViewUtil.setRichText(vh.nameView, CacheMgr.reviveCache.labelOf(item.getId()));
		ViewUtil.setRichText(vh.countView, "×" + item.getCount());
		// The #rmb# marker shows as the ingot icon. The number is the manor's revive price.
		ViewUtil.setIconText(vh.costView, "复活总价：#rmb#元宝 × "
				+ CacheMgr.reviveCache.getReviveCost(multiplier));
	}

	@Override
	public final View getView(int pos, View v, ViewGroup p) {
		if (v == null) {
			v = GameContext.getInstance().inflate(R.layout.alert_manor_revive);
			ManorReviveViewHolder vh = new ManorReviveViewHolder(this);
			vh.icon = v.findViewById(R.id.icon);
			vh.nameView = v.findViewById(R.id.name);
			// Only the name and count views get adjustTextView, and the cost view stays as
			// inflated.
			ViewUtil.adjustTextView((TextView) vh.nameView);
			vh.countView = v.findViewById(R.id.cnt);
			ViewUtil.adjustTextView((TextView) vh.countView);
			vh.costView = v.findViewById(R.id.cost);
			v.setTag(vh);
		}
		bindView(v, getItem(pos), pos);
		return v;
	}
}
