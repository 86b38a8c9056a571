/*
 * Row view cache for SearchListAdapter, filled once when a row is inflated and then stored as the
 * row's tag.
 */
package com.branelia.kf7.ui.list;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

final class SearchViewHolder {
		ViewGroup iconLayout;
		TextView guildText;
		TextView levelText;
		TextView nameText;
		TextView countryText;
		TextView stateText;
		Button addFriendButton;
		TextView vipLevelText;
		ViewGroup vipLayout;
		ViewGroup userIconLayout;
}
