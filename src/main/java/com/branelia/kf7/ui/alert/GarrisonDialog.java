/*
 * Shows a two-level picker: provinces first, then a province's garrison armies. Tapping an army
 * closes the dialog and moves the map to it. Tapping a province row runs GarrisonInfoTask, which
 * swaps in garrisonAdapter with headerView on top. ResetClickListener, attached to the header,
 * restores the province list. These helper classes read listView, headerView and both adapters
 * directly as package-private fields.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.Army;
import com.branelia.kf7.model.EntryGroup;
import com.branelia.kf7.model.ItemCount;
import com.branelia.kf7.task.Callback;
import com.branelia.kf7.ui.list.CityListAdapter;
import com.branelia.kf7.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public final class GarrisonDialog extends CustomDialog implements
		AdapterView.OnItemClickListener {

	/**
	 * Callback that closes this dialog's dialog field when invoked.
	 */
	Callback          dismissCallback    = new DismissCallback(this);

	View              headerView;
	ListView          listView;
	ProvinceAdapter   provinceAdapter;
	CityListAdapter   garrisonAdapter;

	public GarrisonDialog() {
		super("重镇", 2);
		ViewUtil.setText(dialogView, R.id.mode, "重镇信息");
		setupCloseButton();
		listView = (ListView) dialogView.findViewById(R.id.listView);
		List<EntryGroup> provinces = new ArrayList<EntryGroup>();
		ItemCount province;
		for (int cid : (List<Integer>) CacheMgr.cityCache.getProvinceIds()) {
			province = CacheMgr.itemCountCache.getByTier(cid);
			// Province ids are 1-based, so id 1 maps to PROVINCE_NAMES[0] and sort 1, and ids
			// outside 1..32 are skipped. The sort value keeps the id so ProvinceAdapter can look
			// up that province's city ids.
			int index = cid - 1;
			// only the known province names can be shown
			if (index >= 0 && index <= 31) {
				EntryGroup group = new EntryGroup();
				group.setSort(index + 1);
				group.setTitle(GameContext.PROVINCE_NAMES[index]
						+ " (" + province.getLabel() + ")");
				provinces.add(group);
			}
		}
		provinceAdapter = new ProvinceAdapter(this);
		provinceAdapter.addItems(provinces);
		listView.setAdapter(provinceAdapter);
		listView.setOnItemClickListener(this);
		provinceAdapter.notifyDataSetChanged();
		
		// headerView
		headerView = engine.inflate(R.layout.city_item);
		ViewUtil.hideChild(headerView, R.id.arrow);
		headerView.setOnClickListener(new ResetClickListener(this));

		// garrisonAdapter
		garrisonAdapter = new CityListAdapter();
		garrisonAdapter.setMode(5);
	}

	/**
	 * Does nothing for a null adapter or a null item. Otherwise it dismisses first, then moves the
	 * map to the army's id.
	 */
	private void selectCity(CityListAdapter adapter, int position) {
		if (adapter != null) {
			Object obj = adapter.getItem(position);
			if (obj != null) {
				dismiss();
				Army city = (Army) obj;
				GameContext.getInstance().getMapView().moveTo(
						city.getArmyId(), true, true);
			}
		}
	}

	@Override
	public View createView() {
		return GameContext.getInstance().inflate(
				R.layout.alert_search_city);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (listView != null) {
			// Once the header is attached, the ListView wraps the adapter in a
			// HeaderViewListAdapter and positions count the header, so position 1 is city 0.
			if (parent.getAdapter() instanceof HeaderViewListAdapter) {
				HeaderViewListAdapter headerAdapter = (HeaderViewListAdapter) parent
						.getAdapter();
				if (headerAdapter.getWrappedAdapter() instanceof CityListAdapter) {
					selectCity(((CityListAdapter) headerAdapter
							.getWrappedAdapter()), position - 1);
				}
			} else if (parent.getAdapter() instanceof CityListAdapter) {
				selectCity(((CityListAdapter) parent.getAdapter()), position);
			}
		}
	}
}
