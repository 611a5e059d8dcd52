/*
 * Opens the date dialog on three dates in turn, taps confirm without changing anything and checks
 * that the callback given to initDate gets the same year, month and day back.
 */
package cn.pelnevik.www.covermedia.ui.widget.coverdialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import com.aheading.news.langzhong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The date dialog opens on the date it is given and hands back the date confirmed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DateTimePickerDialogTest {
    @Test
    public void confirmGivesBackTheDateItOpenedOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Month 0 is valid here, so months count from zero: {2000, 0, 31} is 31 January and {2004,
        // 1, 29} is 29 February of a leap year, so month ends and leap days must come back
        // unchanged.
        for (int[] date : new int[][]{{1990, 4, 20}, {2000, 0, 31}, {2004, 1, 29}}) {
            DateTimePickerDialog dialog = new DateTimePickerDialog(activity, 0);
            final int[] set = new int[3];
            dialog.initDate((view, year, month, day) -> {
                set[0] = year;
                set[1] = month;
                set[2] = day;
            }, date[0], date[1], date[2]);
            dialog.show();
            dialog.findViewById(R.id.button_confirm).performClick();
            // Comparing the joined strings puts both whole dates in the failure message.
            assertEquals(date[0] + "-" + date[1] + "-" + date[2], set[0] + "-" + set[1] + "-" + set[2]);
        }
    }
}
