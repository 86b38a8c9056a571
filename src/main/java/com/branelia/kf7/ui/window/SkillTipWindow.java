package com.branelia.kf7.ui.window;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.core.GameContext;

/**
 * The tip the combat screen shows over a tapped skill: a line of text that a tap closes.
 */
public final class SkillTipWindow {
	private PopupWindow window;

	public final void show(View anchor, CharSequence text) {
		if (window != null)
			window.dismiss();
		TextView tip = (TextView) GameContext.getInstance().inflate(R.layout.tip_window);
		tip.setText(text);
		window = new PopupWindow(tip, android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true);
		window.setOutsideTouchable(true);
		window.showAsDropDown(anchor);
	}
}
