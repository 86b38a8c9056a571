package com.branelia.kf7.ui.alert;

import android.widget.TextView;

import com.branelia.kf7.model.MineType;

/**
 * Holds one row's data and its text view for the resource point list (ProvinceAdapter).
 */
final class ItemHolder {
    final ProvinceAdapter owner;
    public MineType data;
    public TextView text;

    ItemHolder(ProvinceAdapter adapter) {
        owner = adapter;
    }
}
