package com.branelia.kf7.animation.task;

import android.view.View;

import com.branelia.kf7.common.animation.AnimationTask;

/**
 * Animation work bound to a view: start() posts it on the view, and it runs only while the view
 * is still on the screen.
 */
public abstract class ViewTask implements AnimationTask {
	protected final View view;

	private ViewTask(View view) {
		this.view = view;
	}

	/**
	 * The byte argument is ignored; it only selects this constructor over the private one.
	 */
	protected ViewTask(View view, byte unused) {
		this(view);
	}

	public abstract void execute();

	public void start() {
		view.post(this);
	}

	@Override
	public void run() {
		if (view.getWindowToken() != null) {
			execute();
		}
	}
}
