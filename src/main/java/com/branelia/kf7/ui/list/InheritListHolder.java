/*
 * Holds references to one inheritance list row's container, five text views and action button.
 */
package com.branelia.kf7.ui.list;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

final class InheritListHolder {
	ViewGroup container;
	TextView titleView;
	TextView subtitleView;
	TextView detailView;
	TextView statusView;
	TextView extraView;
	Button actionButton;
}
