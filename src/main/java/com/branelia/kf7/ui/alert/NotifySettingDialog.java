package com.branelia.kf7.ui.alert;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.branelia.kf7.R;
import com.branelia.kf7.task.Callback;
import com.branelia.kf7.ui.time.TimePickerBinder;

/**
 * The home screen's settings (设置): whether the game's notices are on and the hours in which
 * they may come, as util.NotifyHelper reads them (NOTIFYSETTING, BEGINTIME, ENDTIME). Each
 * change is kept at once; a time is picked with TimePickerBinder.
 */
public final class NotifySettingDialog extends BaseDialog implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener, Callback {
	private final View view;
	private final SharedPreferences settings;
	private final CheckBox notifyBox;
	private final TextView beginText;
	private final TextView endText;

	public NotifySettingDialog() {
		view = engine.inflate(R.layout.alert_notify_setting);
		settings = engine.getContext().getSharedPreferences("com.branelia.kf7.sharedPreferences",
				Context.MODE_PRIVATE);
		notifyBox = (CheckBox) view.findViewById(R.id.notifyBox);
		notifyBox.setChecked("OPEN".equals(settings.getString("NOTIFYSETTING", "OPEN")));
		notifyBox.setOnCheckedChangeListener(this);
		beginText = (TextView) view.findViewById(R.id.beginTime);
		beginText.setText(settings.getString("BEGINTIME", "8:00"));
		new TimePickerBinder(beginText, null, this);
		endText = (TextView) view.findViewById(R.id.endTime);
		endText.setText(settings.getString("ENDTIME", "20:00"));
		new TimePickerBinder(endText, "请选择结束时间", this);
		view.findViewById(R.id.closeBt).setOnClickListener(this);
	}

	public void show() {
		show(view);
	}

	/** A time was picked. */
	@Override
	public void invoke() {
		save();
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean checked) {
		save();
	}

	@Override
	public void onClick(View v) {
		dismiss();
	}

	private void save() {
		settings.edit().putString("NOTIFYSETTING", notifyBox.isChecked() ? "OPEN" : "CLOSE")
				.putString("BEGINTIME", beginText.getText().toString())
				.putString("ENDTIME", endText.getText().toString()).commit();
	}
}
