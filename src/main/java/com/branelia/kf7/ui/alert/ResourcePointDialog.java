/*
 * Lists the mine entries from MineType.createMineList in a ListView through a ProvinceAdapter,
 * under a heading whose level threshold comes from the level cache.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;
import android.widget.ListView;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.MineType;
import com.branelia.kf7.util.ViewUtil;

public final class ResourcePointDialog extends CustomDialog {
    private ListView listView;
    private ProvinceAdapter adapter;

    public ResourcePointDialog() {
        super("高级资源点", 2);
        ViewUtil.setText(this.dialogView, R.id.mode,
                "展示全世界" + CacheMgr.levelCache.getValue(1419, 2) + "级以上的资源点");
        setupCloseButton();
        this.listView = ((ListView) this.dialogView.findViewById(R.id.listView));
        this.adapter = new ProvinceAdapter(this);
        this.adapter.setItems(MineType.createMineList());
        this.listView.setAdapter(this.adapter);
        // The items are set before the adapter is attached; the notify call then refreshes the
        // list.
        this.adapter.notifyDataSetChanged();
    }

    @Override
    protected final View createView() {
        return GameContext.getInstance().inflate(R.layout.alert_search_city);
    }
}
