/*
 * A themed dialog lets the user pick a date with three number pickers for year, month and day, and
 * hands the choice back through a DatePickerDialog.OnDateSetListener. The constructor inflates the
 * layout, looks up the views and applies the day or night theme. It then sets the year range from
 * 1900 to the current year and the month range from 1 to 12. The day picker gets its range only
 * from updateDayLimit, which the year and month listeners call on each change, so initDate must be
 * called before showing the dialog to seed the values and wire the buttons.
 */
package cn.pelnevik.www.covermedia.ui.widget.coverdialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.aheading.news.langzhong.R;

import app.common.base.util.theme.NightModeUtils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 此控件用来让用户显示一个日期选择
 */
public class DateTimePickerDialog extends Dialog {
    private Context context;
    private LinearLayout rootLayout;
    private TextView titleView;
    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;
    private Button confirmButton;
    private Button cancelButton;
    private LinearLayout buttonLayout;
    /**
     * Lower bound of the year picker; the upper bound is the current year, read when the dialog is
     * built.
     */
    private static int minYear = 1900;
    private static int minMonth = 1;
    private static int maxMonth = 12;

    /**
     * Months are matched as strings, so updateDayLimit turns the month number into text before
     * looking it up, and months in neither list fall through to the February branch.
     */
    private static String[] thirtyOneDayMonths = {"1", "3", "5", "7", "8", "10", "12"};
    private static String[] thirtyDayMonths = {"4", "6", "9", "11"};

    final List<String> thirtyOneDayMonthList = Arrays.asList(thirtyOneDayMonths);
    final List<String> thirtyDayMonthList = Arrays.asList(thirtyDayMonths);

    public DateTimePickerDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;

        // The views exist only after setContentView, so initUI and initNumberPicker must follow
        // it.
        setContentView(R.layout.date_time_dialog);
        initUI();
        initNumberPicker();
    }

    private void initUI() {
        rootLayout = (LinearLayout) findViewById(R.id.layout_background);
        titleView = (TextView) findViewById(R.id.dialog_title);
        yearPicker = (NumberPicker) findViewById(R.id.num_picker_year);
        monthPicker = (NumberPicker) findViewById(R.id.num_picker_month);
        dayPicker = (NumberPicker) findViewById(R.id.num_picker_day);
        buttonLayout = (LinearLayout) findViewById(R.id.dialog_button);
        confirmButton = (Button) findViewById(R.id.button_confirm);
        cancelButton = (Button) findViewById(R.id.button_cancel);
        applyTheme();
    }

    private void initNumberPicker() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        final int currYear = calendar.get(Calendar.YEAR);

        yearPicker.setMaxValue(currYear);
        yearPicker.setMinValue(minYear);
        yearPicker.setFocusable(true);
        yearPicker.setFocusableInTouchMode(true);

        monthPicker.setMaxValue(maxMonth);
        monthPicker.setMinValue(minMonth);
        monthPicker.setFocusable(true);
        monthPicker.setFocusableInTouchMode(true);

        dayPicker.setFocusable(true);
        dayPicker.setFocusableInTouchMode(true);

        // Each change of year or month recomputes the last day, so a switch to February or to a
        // leap year narrows or widens the day range.
        yearPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDayLimit(newVal, monthPicker.getValue());
            }
        });

        monthPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDayLimit(yearPicker.getValue(), newVal);
            }
        });

    }

    /**
     * Gives the last day for a 1-based month: 31 or 30 from the lists, otherwise the leap rule,
     * where && binds before ||. Under that rule 2000 and 2024 give 29, while 1900 and 2023 give
     * 28.
     */
    private void updateDayLimit(int year, int month) {
        NumberPicker dayPicker = this.dayPicker;
        if (thirtyOneDayMonthList.contains(String.valueOf(month))) {
            dayPicker = this.dayPicker;
            dayPicker.setMaxValue(31);
        } else if (thirtyDayMonthList.contains(String.valueOf(month))) {
            dayPicker = this.dayPicker;
            dayPicker.setMaxValue(30);
        } else if ((year % 4 == 0) && ((year % 100) != 0) || (year % 400) == 0) {
            dayPicker = this.dayPicker;
            dayPicker.setMaxValue(29);
        } else {
            dayPicker = this.dayPicker;
            dayPicker.setMaxValue(28);
        }
        dayPicker.setMinValue(1);
    }

    /**
     * The same divider drawable goes to both the root and the button row, so both follow the
     * current mode.
     */
    private void applyTheme() {
        Drawable divider;
        if (NightModeUtils.isNightMode(context)) {
            rootLayout.setBackgroundResource(R.drawable.dialog_bg_night);
            divider = context.getResources().getDrawable(R.drawable.dialog_divider_night);
            rootLayout.setDividerDrawable(divider);
            cancelButton.setBackgroundResource(R.drawable.dialog_button_bg_night);
            confirmButton.setBackgroundResource(R.drawable.dialog_button_bg_night);
        } else {
            rootLayout.setBackgroundResource(R.drawable.dialog_bg_day);
            divider = context.getResources().getDrawable(R.drawable.dialog_divider_day);
            rootLayout.setDividerDrawable(divider);
            cancelButton.setBackgroundResource(R.drawable.dialog_button_bg_day);
            confirmButton.setBackgroundResource(R.drawable.dialog_button_bg_day);
        }
        buttonLayout.setDividerDrawable(divider);
    }

    /**
     * monthOfYear is 0-based as in Calendar; it is shifted to the 1-based picker and shifted back
     * on confirm, so June arrives as 5, shows as 6 and returns as 5. The day limit is set before
     * the day value so that the value lands inside the month's range.
     */
    public void initDate(final DatePickerDialog.OnDateSetListener listener,
                         int yearVal, int monthOfYear, int dayOfMonth) {
        yearPicker.setValue(yearVal);
        monthPicker.setValue(monthOfYear + 1);
        updateDayLimit(yearVal, monthOfYear + 1);
        dayPicker.setValue(dayOfMonth);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No DatePicker exists here, so the listener receives null as its view.
                listener.onDateSet(null,
                        yearPicker.getValue(),
                        monthPicker.getValue() - 1,
                        dayPicker.getValue());
                dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setTitleText(String text) {
        titleView.setText(text);
    }
}
