/*
 * A button whose background shrinks to 85% around its center while focused or pressed, and returns
 * to full size otherwise. Each constructor sets both listeners on the button itself.
 */
package com.branelia.kf7.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

/**
 * 带按下去焦点效果的按钮
 *
 */
public class PressedZoomButton extends Button implements
		View.OnFocusChangeListener, View.OnTouchListener {

	public PressedZoomButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnFocusChangeListener(this);
		setOnTouchListener(this);
	}

	public PressedZoomButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setOnFocusChangeListener(this);
		setOnTouchListener(this);
	}
	
	public void onFocusChange(View v, boolean hasFocus) {
		Drawable d = getBackground();
		if(d == null) return;
		int w = v.getWidth();
		int h = v.getHeight();
		if(hasFocus){
			// Example: a 100 by 60 button gets bounds 7,4 to 92,55, since w2 is 85 and h2 is 51.
			int w2 = w*85/100;
			int h2 = h*85/100;
			d.setBounds((w-w2)/2, (h-h2)/2, w/2+w2/2, h/2+h2/2);
		}else{
			d.setBounds(0, 0, w, h);
		}
		invalidate();
	}
	
	public boolean onTouch(View v, MotionEvent event) {
		Drawable d = getBackground();
		if(d == null) return false;
		int w = v.getWidth();
		int h = v.getHeight();
		// MOVE keeps the shrunken bounds; every other action, such as UP or CANCEL, restores full
		// bounds.
		switch (event.getAction()) {
	        case MotionEvent.ACTION_DOWN:
	        	int w2 = w*85/100;
				int h2 = h*85/100;
				d.setBounds((w-w2)/2, (h-h2)/2, w/2+w2/2, h/2+h2/2);
				break;
	        case MotionEvent.ACTION_MOVE:
	            break;
	        default:
	        	d.setBounds(0, 0, w, h);
	            break;
	    }
		invalidate();
		// Returning false leaves the event to the button, so clicks still fire.
		return false;
	}

}
