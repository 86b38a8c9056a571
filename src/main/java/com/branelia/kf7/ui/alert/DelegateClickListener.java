/*
 * Click handler that forwards each click to its BuyItemAlert's buy().
 */
package com.branelia.kf7.ui.alert;

import android.view.View;

final class DelegateClickListener implements View.OnClickListener{
	BuyItemAlert parent;
	
	DelegateClickListener(BuyItemAlert parent){
		this.parent = parent;
	}
	
	@Override
	public void onClick(View v) {
		parent.buy();
	}
	
}
