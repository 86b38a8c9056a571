/*
 * Click handler that rebuilds the owning holder's page frame by calling its initView again.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

final class TroopsClickListener implements View.OnClickListener {

	final TroopsButtonHolder owner;
	
	TroopsClickListener(TroopsButtonHolder owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.page.initView();
	}

}
