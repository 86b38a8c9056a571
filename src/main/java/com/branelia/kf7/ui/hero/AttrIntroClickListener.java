/*
 * Click listener for the enhance page's left button; each click opens a new ArmPropDialog.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.ui.alert.ArmPropDialog;

final class AttrIntroClickListener implements View.OnClickListener {
	final ArmEnhancePage page;
	
	AttrIntroClickListener(ArmEnhancePage page) {
		this.page = page;
	}	
	
	public final void onClick(View v) {
		new ArmPropDialog().show();	
	}
}
