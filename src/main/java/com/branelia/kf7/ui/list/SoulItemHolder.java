/*
 * Caches a soul row's child views so a recycled row is rebound without new lookups.
 */
package com.branelia.kf7.ui.list;

import android.view.View;
import android.view.ViewGroup;

final class SoulItemHolder {
	View convertButton;
	View convertDescView;
	View countView;
	ViewGroup iconLayout;
	View nameView;
	View soulButton;
	View typeNameView;
}
