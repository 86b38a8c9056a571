/*
 * Serves one row layout for two dialogs and picks its behaviour by which constructor set a
 * non-null field. Both fields are final and each constructor sets one to null, so an adapter keeps
 * a single mode for its whole life. In one mode, mine-type rows use an ItemHolder tag; in the
 * other, province-group rows use a ProvinceHolder tag.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.model.EntryGroup;
import com.branelia.kf7.model.MineType;
import com.branelia.kf7.ui.list.ItemListAdapter;
import com.branelia.kf7.util.ViewUtil;

/**
 * Shows province names and loads the garrison cities of a tapped province (GarrisonDialog); or,
 * for the resource point list (ResourcePointDialog), the kinds of high-level mines, a tapped one
 * opening its detail.
 */
final class ProvinceAdapter extends ItemListAdapter implements
		View.OnClickListener {
	ProvinceAdapter(GarrisonDialog dialog) {
		this.owner = dialog;
		this.dialog = null;
	}

	ProvinceAdapter(ResourcePointDialog dialog) {
		this.owner = null;
		this.dialog = dialog;
	}

	@Override
	final public int getLayoutId() {
		return R.layout.province_item;
	}

	@Override
	final public void bindView(View view, Object entity, int position) {
		if (dialog != null) {
			MineType item = (MineType) this.getItem(position);
			ItemHolder holder = (ItemHolder) view.getTag();
			holder.data = item;
			ViewUtil.setText(holder.text, item.getName());
			return;
		}
		EntryGroup province = (EntryGroup) getItem(position);
		ProvinceHolder holder = (ProvinceHolder) view.getTag();
		holder.province = province;
		StringBuilder name = new StringBuilder(province.getTitle());
		ViewUtil.setRichText(holder.nameView, name.toString());
	}

	/**
	 * Holders and the click listener are attached only when a row is first inflated. Recycled rows
	 * keep their tag and listener, and bindView then stores the current item in the holder.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = GameContext.getInstance().inflate(
					R.layout.province_item);
			if (dialog != null) {
				ItemHolder holder = new ItemHolder(this);
				holder.text = (TextView) convertView.findViewById(R.id.province);
				convertView.setTag(holder);
			} else {
				ProvinceHolder holder = new ProvinceHolder(this);
				holder.nameView = (TextView) convertView
						.findViewById(R.id.province);
				convertView.setTag(holder);
			}
			convertView.setOnClickListener(this);
		}
		bindView(convertView, getItem(position), position);
		return convertView;
	}

	/**
	 * The clicked row's holder carries the item bound last, so a recycled row acts on the item it
	 * currently shows.
	 */
	@Override
	final public void onClick(View v) {
		if (dialog != null) {
			ItemHolder h = (ItemHolder) v.getTag();
			dialog.dismiss();
			new ReturnDialog(h.data).show();
			return;
		}
		ProvinceHolder holder = (ProvinceHolder) v.getTag();
		EntryGroup province = holder.province;
		GarrisonInfoTask task = new GarrisonInfoTask(owner,
				CacheMgr.cityCache.getCityIds(province.getSort()), province);
		task.start2();
	}

	final GarrisonDialog owner;

	final ResourcePointDialog dialog;
}
