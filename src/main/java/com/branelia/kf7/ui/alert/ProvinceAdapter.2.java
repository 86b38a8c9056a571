package com.branelia.kf7.ui.alert;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.model.MineType;
import com.branelia.kf7.ui.list.ItemListAdapter;
import com.branelia.kf7.util.ViewUtil;

/**
 * The holder records each row's current item so a click opens the detail for that item.
 */
final class ProvinceAdapter extends ItemListAdapter implements View.OnClickListener {
    ProvinceAdapter(ProvinceDialog dialog) {
        super();
        this.dialog = dialog;
    }

    final ProvinceDialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.province_item;
    }

    @Override
    public void bindView(View view, Object data, int index) {
        // 数据
        MineType item = (MineType) this.getItem(index);
        // Relies on the tag that getView sets on every inflated row.
        ItemHolder holder = (ItemHolder) view.getTag();

        holder.data = item;
        ViewUtil.setViewText(holder.text, item.getName());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder and click listener are attached only once per inflated row; recycled rows
        // just get rebound.
        if (convertView == null) {
            convertView = GameContext.getInstance().inflate(R.layout.province_item);
            ItemHolder holder = new ItemHolder(this);
            holder.text = (TextView) convertView.findViewById(R.id.province);
            convertView.setTag(holder);
            convertView.setOnClickListener(this);
        }
        bindView(convertView, getItem(position), position);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        ItemHolder h = (ItemHolder) v.getTag();
        ProvinceDialog dialog = this.dialog;
        // The list dialog closes before the detail opens, so they are never shown together.
        dialog.dismiss();

        ProvinceDetailDialog d = new ProvinceDetailDialog(h.data);
        d.show();
    }
}
