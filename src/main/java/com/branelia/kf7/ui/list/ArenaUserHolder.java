/*
 * Caches the child views of one arena user row so recycled rows skip findViewById.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

final class ArenaUserHolder {
	View icon;
	ViewGroup iconLayout;
	ViewGroup heroLayout;
	ViewGroup descLayout;
	TextView nameView;
	TextView attackView;
	TextView exploitView;
	TextView timeView;
	View gap;
}
