/*
 * Plain holder for a player row: three image views, five text views and the Army that row shows.
 */
package com.branelia.kf7.ui.list;

import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kf7.model.Army;

final class ItemHolder {
		ImageView icon;
		ImageView flagIcon;
		ImageView vipIcon;
		TextView guildText;
		TextView levelText;
		TextView nameText;
		TextView countryText;
		TextView stateText;
		Army playerItem;
}
