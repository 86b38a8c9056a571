/*
 * Groups the layout, four text views and the action button of one list row in plain fields.
 */
package com.branelia.kf7.ui.list;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

final class ActionHolder {
	
	ActionHolder() {
		
	}
	
	ViewGroup layout;
	TextView countView;
	TextView titleView;
	TextView contentView;
	TextView timeView;
	Button actionButton;
}
