package com.branelia.kf7.ui.hero;

import android.view.MotionEvent;
import android.view.View;

final class ScrollTouchListener implements View.OnTouchListener {
    
    final PagedListPage owner;
	
	ScrollTouchListener(PagedListPage owner) {
		this.owner = owner;
	}
	
	// Consumes move events so the grid does not handle drag gestures itself
	@Override
    public final boolean onTouch(View v, MotionEvent event) {
	    return (MotionEvent.ACTION_MOVE == event.getAction());  
	}

}
