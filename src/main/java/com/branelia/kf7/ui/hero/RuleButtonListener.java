/*
 * Click listener for the arena page's rule button; each click opens a scrolling dialog showing
 * text entry 801 from CacheMgr.textCache.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.ui.alert.ScrollTextDialog;

final class RuleButtonListener implements View.OnClickListener {
	final ArenaPage owner;
	
	RuleButtonListener(ArenaPage owner) {
		this.owner = owner;
	}	
	
    public final void onClick(View v) {	 
    	new ScrollTextDialog("规则说明", CacheMgr.textCache.getText(801)).show();   
    }		
}
