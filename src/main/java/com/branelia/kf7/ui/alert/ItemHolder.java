package com.branelia.kf7.ui.alert;

import android.widget.TextView;

import com.branelia.kf7.model.MineType;

/**
 * Holds one row's data and its text view for MineTypeAlert.
 */
final class ItemHolder {
    final MineTypeAlert owner;
    public MineType data;
    public TextView text;

    ItemHolder(MineTypeAlert mineTypeAlert) {
        owner = mineTypeAlert;
    }
}
