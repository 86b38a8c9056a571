/*
 * Lets the player type an exact quantity for a ProgressTracker, prefilled with its current
 * progress. Confirming clamps the value, stores it as the progress, runs the optional callback and
 * closes the dialog.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;
import android.widget.EditText;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.model.ProgressTracker;
import com.branelia.kf7.task.Callback;

public final class NumberInputDialog extends CustomDialog implements
		View.OnClickListener {

	private ProgressTracker source;
	
	EditText numField;

	private Callback callback;

	public NumberInputDialog(ProgressTracker source, Callback callback) {
		super("请精确输入数量", 0);
		this.source = source;
		numField = (EditText) contentView.findViewById(R.id.num);
		numField.setText("" + source.getProgress());
		setButton(0, "确定", this);
		setButton(1, "放弃", closeListener);
		this.callback = callback;
	}

	@Override
	public void show() {
		super.show();
		// The keyboard is opened 200 ms after showing, through ShowKeyboardRunnable.
		numField.postDelayed(new ShowKeyboardRunnable(this), 200L);
	}

	@Override
	protected View createView() {
		return engine.inflate(R.layout.alert_edit_num);
	}

	@Override
	public void onClick(View v) {
		int num;
		try {
			num =Integer.parseInt(numField.getText().toString()) ;
		} catch (Exception e) {
			num = 0;
		}
		// Bad input becomes 0, and the value is kept between 0 and the source count. With a count
		// of 5, '9' gives 5, '-3' gives 0 and 'abc' gives 0.
		if (num > source.getSource().getCount())
			num = source.getSource().getCount();
		else if (num < 0)
			num = 0;
		source.setProgress(num);
		if (callback != null)
			callback.invoke();
		dismiss();
	}
}
