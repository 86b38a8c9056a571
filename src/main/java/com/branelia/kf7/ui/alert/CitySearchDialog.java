/*
 * Builds a dialog that lists cities in one group per category. It loads the city cache, then turns
 * each category entry with a positive amount into an EntryGroup holding that type's cities, and
 * shows the groups through CityGroupAdapter. Its fields are package-private because
 * CityHeaderClickListener and SearchCityDismissCallback reach into them. The header view is made
 * ready here but not added to the list.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;
import android.widget.ListView;

import com.branelia.kf7.R;
import com.branelia.kf7.task.Callback;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.model.EntryGroup;
import com.branelia.kf7.model.ItemCount;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.util.ViewUtil;

import java.util.ArrayList;

public final class CitySearchDialog extends CustomDialog {
  ItemEntry itemHelper = new ItemEntry(this);

  ListView cityListView;
  CityGroupAdapter cityAdapter;
  View headerView;

  Callback dismissCallback = new SearchCityDismissCallback(this);

  public CitySearchDialog() {
    super("", 2);
    CacheMgr.cityCache.ensureLoaded();
    setupCloseButton();
    this.cityListView = ((ListView) this.dialogView
        .findViewById(R.id.listView));
    ArrayList list = new ArrayList();
    ArrayList cityItems = (ArrayList) CacheMgr.categoryCache
        .getAll();
    for (int i = 0; i < cityItems.size(); i++) {
      ItemCount it = (ItemCount) cityItems.get(i);
      // The amount is a 1-based type number: amount 3 gives index 2, sort 3, the title from
      // GROUP_NAMES[2], and the cities of type 3. Amounts of 0 or less are skipped, and
      // GROUP_NAMES must be longer than the largest index.
      int index = it.getAmount() - 1;
      if (index < 0) {
        continue;
      }
      EntryGroup group = new EntryGroup();
      group.setSort(index + 1);
      group.setTitle(GameContext.GROUP_NAMES[index]
          + " (" + it.getLabel() + ")");
      group.setEntries((ArrayList) CacheMgr.cityCache
          .listByType(it.getAmount()));
      list.add(group);
    }

    this.cityAdapter = new CityGroupAdapter(this);
    this.cityAdapter.setGroups(list);
    this.cityListView.setAdapter(this.cityAdapter);
    this.cityAdapter.notifyDataSetChanged();

    // The header is inflated from the city row layout with its arrow hidden; it is not attached to
    // the list here.
    this.headerView = engine.inflate(R.layout.city_item);
    ViewUtil.setInvisible(this.headerView, R.id.arrow);
    this.headerView.setOnClickListener(new CityHeaderClickListener(this));
  }

  @Override
  public View createView() {
    return GameContext.getInstance()
        .inflate(R.layout.alert_search_city);
  }
}
