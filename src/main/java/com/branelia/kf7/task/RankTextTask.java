package com.branelia.kf7.task;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

/**
 * Colours the rank label of a hero card in its quality's colour (hero_quality.csv's fourth
 * column, which HeroRankAdapter colours a hero's name with); the card's binder has blanked it.
 */
public final class RankTextTask {

	public RankTextTask(String text, View view) {
		if (text != null && text.startsWith("#")) {
			((TextView) view).setTextColor(Color.parseColor(text));
		}
	}

	/**
	 * For a card drawn at the given size; the label is coloured the same at every size.
	 */
	public RankTextTask(String text, View view, int width, int height) {
		this(text, view);
	}
}
