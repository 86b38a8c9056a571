/*
 * Holds one clan list row's layout and its name, score, time and level views.
 */
package com.branelia.kf7.ui.list;

import android.view.ViewGroup;
import android.widget.TextView;

final class ClanListHolder {
	
	ClanListHolder() {
		
	}
	
	ViewGroup layout;
	TextView nameView;
	TextView scoreView;
	TextView timeView;
	TextView levelView;
}
