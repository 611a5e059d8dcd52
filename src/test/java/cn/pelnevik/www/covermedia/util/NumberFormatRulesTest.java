/*
 * Checks both number formatters at their boundaries: how values near 万 and 亿 round, and what text
 * counts that are not numbers turn into.
 */
package cn.pelnevik.www.covermedia.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Counts as the lists show them: as is below 10000, then 万 and 亿 with one decimal, rounded half up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NumberFormatRulesTest {
    @Test
    public void commentAndReadCounts() {
        assertEquals("0", NumberFormatUtils.formatCommentCount(0));
        assertEquals("-5", NumberFormatUtils.formatCommentCount(-5));
        assertEquals("9999", NumberFormatUtils.formatCommentCount(9999));
        assertEquals("1万", NumberFormatUtils.formatCommentCount(10000));
        assertEquals("1.6万", NumberFormatUtils.formatReadCount(15500));
        // 12449 is 1.2449万 and only the first dropped digit decides the rounding, so it shows as
        // 1.2. 15500 is 1.55万, which rounds half up to 1.6.
        assertEquals("1.2万", NumberFormatUtils.formatReadCount(12449));
        // 99999 is 9.9999万; it rounds up to 10.0, shows as 10万 and stays in 万 rather than moving
        // to 亿.
        assertEquals("10万", NumberFormatUtils.formatReadCount(99999));
        assertEquals("1亿", NumberFormatUtils.formatReadCount(100000000));
        assertEquals("1.2亿", NumberFormatUtils.formatReadCount(123456789));
    }

    @Test
    public void longAndTextCounts() {
        assertEquals("21.5亿", NumberFormatUtils2.formatCount(5_000_000_000L));
        // Text counts are read as decimals: "34567.8" is 3.45678万 and shows as 3.5万, while text
        // that is not a number shows as 0.
        assertEquals("3.5万", NumberFormatUtils2.formatPlayCount("34567.8"));
        assertEquals("0", NumberFormatUtils2.formatPlayCount("n/a"));
        // With a zero count the second argument is the text shown.
        assertEquals("暂无", NumberFormatUtils2.formatCount(0, "暂无"));
    }
}
