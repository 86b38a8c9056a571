/*
 * Loads the given string through ImageCallback.load and sets the result as the view's background.
 * It does so only while the view's icon tag still holds this task's creation time. It does not
 * resize the view.
 */
package com.branelia.kf7.task;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.branelia.kf7.R;

public final class StringIconTask extends ImageCallback {
	private View view;
	private long timestamp = System.currentTimeMillis();

	public StringIconTask(String s, View view) {
		this.view = view;
		this.view.setTag(R.id.icon, timestamp);
		load(s);
	}

	@Override
	public void setImage(Drawable drawable) {
		long lastTime = (Long) view.getTag(R.id.icon);
		if (lastTime == timestamp) {
			if (view.getBackground() != null)
				view.getBackground().setCallback(null);
			view.setBackgroundDrawable(drawable);
		}
	}
}
