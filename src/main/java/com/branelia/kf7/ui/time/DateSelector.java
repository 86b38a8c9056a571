package com.branelia.kf7.ui.time;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.branelia.kf7.core.GameContext;

import java.util.Calendar;

/**
 * Binds a TextView holding a "yyyy-MM-dd" date to a date picker dialog and writes the chosen date
 * back. getValue gives the date as the number yyyyMMdd, 0 when the text holds no date.
 */
public final class DateSelector implements DatePickerDialog.OnDateSetListener, View.OnClickListener {
    private TextView textView;
    private String title;

    public DateSelector(TextView textView, String title) {
        this.textView = textView;
        this.title = title;
        this.textView.setOnClickListener(this);
    }

    public int getValue() {
        String text = textView.getText().toString().trim().replace("-", "");
        try {
            return text.length() == 8 ? Integer.parseInt(text) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Shows the yyyyMMdd value as "yyyy-MM-dd"; 0 or less clears the text. */
    public void setValue(int value) {
        textView.setText(value <= 0 ? ""
                : String.format("%04d-%02d-%02d", value / 10000, value / 100 % 100, value % 100));
    }

    public void onClick(View v) {
        int value = getValue();
        Calendar calendar = Calendar.getInstance();
        // No date yet opens the picker at today.
        int year = value > 0 ? value / 10000 : calendar.get(Calendar.YEAR);
        int month = value > 0 ? value / 100 % 100 - 1 : calendar.get(Calendar.MONTH);
        int day = value > 0 ? value % 100 : calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog picker = new DatePickerDialog(GameContext.getInstance().getActivity(), this, year, month, day);
        picker.setTitle(title);
        picker.show();
    }

    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        setValue(year * 10000 + (month + 1) * 100 + dayOfMonth);
    }
}
