package com.branelia.kf7.ui.alert;

import android.view.View;
import android.widget.AdapterView;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.EntryGroup;

/**
 * Taps on the rows of the city search: a group opens its cities, a city closes the dialog and
 * centres the map on it.
 */
final class ItemEntry implements AdapterView.OnItemClickListener {
	final CitySearchDialog dialog;

	ItemEntry(CitySearchDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		if (item instanceof EntryGroup) {
			dialog.cityAdapter.openGroup((EntryGroup) item);
		} else if (item instanceof Long) {
			dialog.dismiss();
			GameContext.getInstance().getMapView().moveTo(((Long) item).longValue(), true, true);
		}
	}
}
