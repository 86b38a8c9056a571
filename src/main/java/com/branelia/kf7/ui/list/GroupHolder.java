/*
 * Plain holder of a group row's icon layout and four text views.
 */
package com.branelia.kf7.ui.list;

import android.view.ViewGroup;
import android.widget.TextView;

final class GroupHolder {
		ViewGroup iconLayout;
		TextView guildText;
		TextView levelText;
		TextView nameText;
		TextView countryText;
}
