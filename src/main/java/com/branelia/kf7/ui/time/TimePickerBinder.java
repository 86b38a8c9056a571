/*
 * Binds a TextView holding an HH:mm time to a 24-hour TimePickerDialog. Clicking the text parses
 * it to preset the dialog, falling back to the current time; choosing a time writes it back as
 * HH:mm and then invokes the callback.
 */
package com.branelia.kf7.ui.time;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.task.Callback;
import com.branelia.kf7.util.TimeUtil;

import java.util.Calendar;
import java.util.Date;

public final class TimePickerBinder implements TimePickerDialog.OnTimeSetListener, View.OnClickListener {
    private TextView textView;
    /**
     * Default title, replaced only when the constructor gets a non-null title.
     */
    private String title = "请选择开始时间";
    
    private TimePickerDialog timePicker;
    
    private Date selectedTime;
    private Callback callback;

    /**
     * The callback must be non-null, since onTimeSet invokes it unconditionally.
     */
    public TimePickerBinder(TextView textView, String title, Callback callback) {
        this.textView = textView;
        this.textView.setOnClickListener(this);
        
        if (title != null) {
            this.title = title;
        }
        this.callback = callback;
    }

    public void onClick(View v) {
        if (v == this.textView) {
            // The text holds "HH:mm"; seconds are appended to match the format
            try {
                this.selectedTime = TimeUtil.dateFormat.parse(this.textView.getText().toString() + ":00");
            } catch (Exception e) {
                // Any parse failure, such as text not in that form, presets the dialog to now.
                this.selectedTime = new Date();
            }
            
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(selectedTime);

            // Only the hour and minute reach the dialog; the parsed date part is ignored.
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            
            timePicker = new TimePickerDialog(GameContext.getInstance().getActivity(), this, hour, minute, true);
            timePicker.setTitle(title);
            timePicker.show();
        }
    }

    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Starts from now and replaces only the time fields, so the formatted date part is
        // today's.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        String text = TimeUtil.dateFormat.format(calendar.getTime());
        // Drop the seconds part
        text = text.substring(0, text.lastIndexOf(':'));
        this.textView.setText(text);
        // Runs after the text is updated, so the callback can read the new value.
        this.callback.invoke();
    }
}
