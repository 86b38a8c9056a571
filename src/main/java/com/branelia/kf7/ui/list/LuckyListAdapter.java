/*
 * Shows MachinePlayInfo entries. getView inflates a new row, caches its icon container and info
 * text in a LuckyListViewHolder tag, and then calls bindView. bindView loads the entry's user icon
 * into the container and sets the description as rich text. A recycled row keeps its tag, and
 * bindView reads that tag again.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.MachinePlayInfo;
import com.branelia.kf7.task.UserIconTask;
import com.branelia.kf7.util.ViewUtil;

public final class LuckyListAdapter extends ItemListAdapter {
    @Override
    public final int getLayoutId() {
        return R.layout.lucky_list;
    }

    @Override
    public final void bindView(View v, Object obj, int pos) {
        MachinePlayInfo item = (MachinePlayInfo) this.getItem(pos);
        LuckyListViewHolder viewHolder = (LuckyListViewHolder) v.getTag();
        // The icon task targets 81 units scaled by GameContext.scale on each side.
        new UserIconTask(item.getLuckyInfo(), viewHolder.container,
                GameContext.scale * 81, GameContext.scale * 81);
        ViewUtil.setRichText(viewHolder.info, item.getDescription());
    }

    @Override
    public final View getView(int pos, View v, ViewGroup p) {
        LuckyListViewHolder vh = null;
        if (v == null) {
            v = GameContext.getInstance().inflate(R.layout.lucky_list);
            vh = new LuckyListViewHolder();
            vh.container = (ViewGroup) v.findViewById(R.id.iconLayout);
            vh.info = (TextView) v.findViewById(R.id.info);
            v.setTag(vh);
        } else {
            v.getTag();
        }
        bindView(v, getItem(pos), pos);
        return v;
    }
}
