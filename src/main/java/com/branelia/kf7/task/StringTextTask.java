package com.branelia.kf7.task;

import android.view.View;

import com.branelia.kf7.util.ViewUtil;

/**
 * Puts a text, such as a quality's bonus text, on a label of a list row.
 */
public final class StringTextTask {

	public StringTextTask(String text, View view) {
		ViewUtil.setText(view, text);
	}
}
