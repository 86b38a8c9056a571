/*
 * Wraps one inflated raised-button layout with a name label: setName relabels it, and getButton
 * returns the view for the caller to attach and wire, since no click handling is set here.
 */
package com.branelia.kf7.heroui;

import android.view.ViewGroup;

import com.branelia.kf7.R;
import com.branelia.kf7.ui.ScreenBase;
import com.branelia.kf7.util.ViewUtil;

public final class WoodButton extends ScreenBase {
	
	private ViewGroup button;

	public WoodButton(String name) {
		button = (ViewGroup)engine.inflate(R.layout.wood_raised_btn);
		ViewUtil.setText(button, R.id.btnName, name);
	}
	
	public final void setName(String name) {
		ViewUtil.setText(button, R.id.btnName, name);
	}
	
	public final ViewGroup getButton() {
		return button;
	}
}
