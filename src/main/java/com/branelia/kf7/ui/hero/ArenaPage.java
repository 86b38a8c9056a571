package com.branelia.kf7.ui.hero;

import android.widget.TextView;

import com.branelia.kf7.heroui.FramePage;

/**
 * The 竞技场 page that the main city opens: for now its title and a note; its own job fills it.
 */
public final class ArenaPage extends FramePage {

	/**
	 * Opens the page.
	 */
	public void showPage() {
		open();
	}

	@Override
	protected void initView() {
		super.initFrame("竞技场");
		TextView text = new TextView(engine.getContext());
		text.setText("竞技场暂未开放");
		contentView.addView(text);
	}
}
