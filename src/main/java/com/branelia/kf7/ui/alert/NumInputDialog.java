/*
 * A dialog for typing an exact amount that drives a SeekBar. show() records the bar, a base value
 * and a callback, fills the field with the clamped sum of base and current progress, and focuses
 * the field after a delay. Confirm writes the clamped entry back as the bar's progress, runs the
 * callback and dismisses; cancel only closes.
 */
package com.branelia.kf7.ui.alert;

import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import com.branelia.kf7.R;
import com.branelia.kf7.heroui.CustomDialog;
import com.branelia.kf7.task.Callback;

public final class NumInputDialog extends CustomDialog implements
		View.OnClickListener {
	/**
	 * Package-private so that FocusEditRunnable can select and focus this field.
	 */
	EditText numEdit;

	private int baseValue;
	private SeekBar amountBar;
	private int lastProgress;
	private Callback resultCallback;

	public NumInputDialog() {
		super("请精确输入数量", 0);
		numEdit = (EditText) contentView.findViewById(R.id.num);
		this.setButton(0, "确定", this);
		this.setButton(1, "放弃", super.closeListener);
	}

	@Override
	protected final View createView() {
		return engine.inflate(R.layout.alert_edit_num);
	}

	// Clamps the value to [0, min(base + progress, bar max)]
	private int initDialog(int count) {
		if (count > baseValue + lastProgress)
			count = baseValue + lastProgress;
		if (count > amountBar.getMax())
			count = amountBar.getMax();
		if (count < 0)
			count = 0;
		return count;
	}
	
	public final void show(SeekBar amountBar, int baseValue , Callback callback) {
		// Without a bar there is nothing to read or update, so the dialog stays hidden.
		if (amountBar == null)
			return;
		this.amountBar = amountBar;
		this.baseValue = baseValue;
		this.resultCallback = callback;
		lastProgress = this.amountBar.getProgress();
		numEdit.setText(String.valueOf(initDialog(baseValue + lastProgress)));
		super.show();
		
		numEdit.postDelayed(new FocusEditRunnable(this), 200);
	}

	@Override
	public final void onClick(View v) {
		int value;
		try {
			value = Integer.parseInt(numEdit.getText().toString());
		} catch (Exception e) {
			// Empty or non-numeric text falls back to base plus progress; for example, base 3 and
			// progress 5 give 8, and an entry of 10 would also be clamped to 8 before setProgress.
			value = baseValue + lastProgress;
		}
		value = initDialog(value);
		amountBar.setProgress(value);
		if (resultCallback != null)
			resultCallback.invoke();
		super.dismiss();
	}

}
