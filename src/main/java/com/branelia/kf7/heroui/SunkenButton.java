/*
 * Wraps a button inflated from the sunken_btn layout. The constructor sets its label and click
 * listener. The other methods change the label, attach a tag, reveal an arrow child or hand out
 * the view so a caller can add it to a parent.
 */
package com.branelia.kf7.heroui;

import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.ui.ScreenBase;
import com.branelia.kf7.util.ViewUtil;

/**
 * 按钮
 * 
 */
public final class SunkenButton extends ScreenBase {
	private View view;

	public SunkenButton(String label, View.OnClickListener listener) {
		view = engine.inflate(R.layout.sunken_btn);
		ViewUtil.setText(view, R.id.btnName, label);
		view.setOnClickListener(listener);
	}

	public final void setTag(Object tag) {
		view.setTag(tag);
	}

	public final void setName(String name) {
		ViewUtil.setText(view, R.id.btnName, name);
	}

	public final View getView() {
		return view;
	}

	public final void showArrow() {
		ViewUtil.showChild(view, R.id.arrow);
	}

}
