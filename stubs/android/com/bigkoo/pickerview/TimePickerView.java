/*
 * Stand-in for a date picker library, which cannot be had here: the called members only, handing
 * on to android.app.DatePickerDialog.
 */
package com.bigkoo.pickerview;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView implements DatePickerDialog.OnDateSetListener, DialogInterface.OnDismissListener {

    public enum Type {
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    public interface OnDismissListener {
        void onDismiss(Object o);
    }

    private final Context context;
    private String title;
    private int startYear = 1900;
    private int endYear = 2100;
    private Date time;
    private OnTimeSelectListener timeSelectListener;
    private OnDismissListener dismissListener;

    public TimePickerView(Context context, Type type) {
        this.context = context;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** Years outside startYear..endYear cannot be picked. */
    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    /** The date shown first; null shows today. */
    public void setTime(Date time) {
        this.time = time;
    }

    /** The platform picker does not wrap around, so there is nothing to set. */
    public void setCyclic(boolean cyclic) {
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        timeSelectListener = listener;
    }

    /** Told when the picker closes, whether a date was picked or not. */
    public void setOnDismissListener(OnDismissListener listener) {
        dismissListener = listener;
    }

    public void show() {
        Calendar calendar = Calendar.getInstance();
        if (time != null) {
            calendar.setTime(time);
        }
        DatePickerDialog dialog = new DatePickerDialog(context, this, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        calendar.set(startYear, Calendar.JANUARY, 1, 0, 0, 0);
        dialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        calendar.set(endYear, Calendar.DECEMBER, 31, 23, 59, 59);
        dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        dialog.setTitle(title);
        dialog.setOnDismissListener(this);
        dialog.show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        if (timeSelectListener != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(year, month, dayOfMonth);
            timeSelectListener.onTimeSelect(calendar.getTime());
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (dismissListener != null) {
            dismissListener.onDismiss(this);
        }
    }
}
