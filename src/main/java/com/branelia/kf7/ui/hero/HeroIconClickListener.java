/*
 * Opens a HeroDetailAlert for the hero passed in at construction when the icon is clicked; with a
 * null hero the click does nothing.
 */
package com.branelia.kf7.ui.hero;

import android.view.View;

import com.branelia.kf7.model.BaseEntry;
import com.branelia.kf7.ui.alert.HeroDetailAlert;

final class HeroIconClickListener implements View.OnClickListener {
    
    final HeroInfoPage owner;
    final BaseEntry hero;
	
	HeroIconClickListener(HeroInfoPage owner, BaseEntry hero) {
		this.owner = owner;
		this.hero = hero;
	}
	
    @Override
    public final void onClick(View v) {
    		if(hero != null) {
    			new HeroDetailAlert(hero).show();
    		}
    }

}
