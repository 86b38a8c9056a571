package com.branelia.kf7.task;

import android.view.View;

import com.branelia.kf7.util.ViewUtil;

/**
 * Puts a quality's bonus text (e.g. "攻击+5%") on the rank label of a hero card.
 */
public final class RankTextTask {

	public RankTextTask(String text, View view) {
		ViewUtil.setText(view, text);
	}

	/**
	 * For a card drawn at the given size; the label text is the same at every size.
	 */
	public RankTextTask(String text, View view, int width, int height) {
		this(text, view);
	}
}
