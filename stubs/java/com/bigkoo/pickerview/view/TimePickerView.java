/* Stand-in for Android-PickerView (not served here): date/time columns in a bottom dialog. */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Date;

/** Starts at the current time; years run from 1900 to 2100. Hidden columns keep the current time's value. */
public class TimePickerView extends BasePickerView {
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    /**
     * No preset date or start and end dates are read from the options here; the library's time
     * picker builder can set these with setDate and setRangDate, which this stub never applies.
     */
    private final Calendar calendar = Calendar.getInstance();
    private NumberPicker dayWheel;

    public TimePickerView(PickerOptions options) {
        super(options);
        calendar.set(Calendar.MILLISECOND, 0);
        boolean[] type = options.type;
        if (shown(type, 0)) {
            addField(Calendar.YEAR, START_YEAR, END_YEAR, 0);
        }
        if (shown(type, 1)) {
            addField(Calendar.MONTH, 1, 12, 1);
        }
        if (shown(type, 2)) {
            dayWheel = addField(Calendar.DAY_OF_MONTH, 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), 0);
        }
        if (shown(type, 3)) {
            addField(Calendar.HOUR_OF_DAY, 0, 23, 0);
        }
        if (shown(type, 4)) {
            addField(Calendar.MINUTE, 0, 59, 0);
        }
        if (shown(type, 5)) {
            addField(Calendar.SECOND, 0, 59, 0);
        }
    }

    private static boolean shown(boolean[] type, int index) {
        return type != null && index < type.length && type[index];
    }

    /** shift converts the calendar value to the shown value (months show 1..12). */
    private NumberPicker addField(final int field, int min, int max, final int shift) {
        NumberPicker wheel = addWheel();
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(Math.max(min, Math.min(max, calendar.get(field) + shift)));
        wheel.setWrapSelectorWheel(false);
        wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            setField(field, newVal - shift);
            if (options.timeSelectChangeListener != null) {
                options.timeSelectChangeListener.onTimeSelectChanged(calendar.getTime());
            }
        });
        return wheel;
    }

    /** Sets a field, keeping the day within the new month (31 January -> February gives 28 or 29). */
    private void setField(int field, int value) {
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(field, value);
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (field != Calendar.DAY_OF_MONTH) {
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, maxDay));
        }
        if (dayWheel != null) {
            dayWheel.setMaxValue(maxDay);
            dayWheel.setValue(calendar.get(Calendar.DAY_OF_MONTH));
        }
    }

    @Override
    protected void onSubmit(View confirmButton) {
        if (options.timeSelectListener != null) {
            Date date = calendar.getTime();
            options.timeSelectListener.onTimeSelect(date, confirmButton);
        }
    }
}
