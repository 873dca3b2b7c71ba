// Stand-in for Android-PickerView 4.x (not served): a dialog with the system DatePicker and/or
// TimePicker; confirming passes the chosen Date to OnTimeSelectListener. The dialog is made once,
// so showing it again keeps the last selection.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {

    private final AlertDialog dialog;
    private final int submitColor;
    private final int cancelColor;

    public TimePickerView(Context context, final OnTimeSelectListener listener, boolean[] type, int submitColor,
                          int cancelColor) {
        this.submitColor = submitColor;
        this.cancelColor = cancelColor;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // Asking for any of year, month or day brings the whole system DatePicker, and hours or
        // minutes the whole TimePicker, while Android-PickerView shows only the requested wheels.
        final DatePicker datePicker = type[0] || type[1] || type[2] ? new DatePicker(context) : null;
        final TimePicker timePicker = type[3] || type[4] ? new TimePicker(context) : null;
        if (datePicker != null) {
            content.addView(datePicker);
        }
        if (timePicker != null) {
            timePicker.setIs24HourView(true);
            content.addView(timePicker);
        }
        dialog = new AlertDialog.Builder(context)
                .setView(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        Calendar calendar = Calendar.getInstance();
                        // Seconds are never offered, so type[5] is ignored and the result always
                        // has 0 seconds; Android-PickerView can pick seconds too.
                        calendar.set(Calendar.SECOND, 0);
                        calendar.set(Calendar.MILLISECOND, 0);
                        if (datePicker != null) {
                            calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                        }
                        if (timePicker != null) {
                            calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
                            calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());
                        } else {
                            calendar.set(Calendar.HOUR_OF_DAY, 0);
                            calendar.set(Calendar.MINUTE, 0);
                        }
                        listener.onTimeSelect(calendar.getTime(), null);
                    }
                })
                .create();
    }

    public void show() {
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(submitColor);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(cancelColor);
    }
}
