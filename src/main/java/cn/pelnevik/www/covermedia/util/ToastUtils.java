/*
 * Keeps one toast at a time in static state: every toast path ends in showToast(Context,
 * CharSequence, boolean), which cancels the previous toast before making a new one and, in single
 * mode, drops a text while the last one is under two seconds old. The dialog helpers build a
 * CommonDialog, ListDialog or DatePickerDialog and show it at once, except createDialog, which
 * returns its dialog unshown.
 */
package cn.pelnevik.www.covermedia.util;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.pelnevik.www.covermedia.ui.widget.CommonDialog;
import cn.pelnevik.www.covermedia.ui.widget.ListDialog;

/**
 * Short toasts and the app's common dialogs.
 */
public class ToastUtils {
    /**
     * Window, in milliseconds of elapsed real time, in which a single-mode call treats the last
     * toast as still on screen.
     */
    private static final long SHORT_DURATION = 2000;
    /**
     * The last toast made, kept so the next call can cancel it.
     */
    private static Toast toast;
    /**
     * When the last toast was shown, on the elapsedRealtime clock, which does not jump when the
     * wall clock is changed.
     */
    private static long lastShownAt;

    /**
     * With single, the text is skipped while the previous toast is still on screen.
     */
    public static void showToast(Context context, CharSequence text, boolean single) {
        // A null context or null or empty text shows nothing and leaves toast and lastShownAt
        // untouched.
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        // With a toast shown at 10000 ms, a single call at 11500 is dropped (1500 < 2000) while
        // one at 12100 replaces it; calls with single false always replace.
        if (single && toast != null && now - lastShownAt < SHORT_DURATION) {
            return;
        }
        if (toast != null) {
            // Cancelling first keeps toasts from queueing behind one another.
            toast.cancel();
        }
        // The application context keeps the static toast from holding on to an activity.
        toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        toast.show();
        lastShownAt = now;
    }

    public static void showToast(Context context, int resId, boolean single) {
        // The resource text is resolved here, so a null context is checked before getString.
        if (context != null) {
            showToast(context, context.getString(resId), single);
        }
    }

    /**
     * From here down to showFailToast each wrapper passes single as false, except show(Context,
     * int, boolean) and showMessage(Context, CharSequence, boolean), which pass it through.
     */
    public static void showToast(Context context, CharSequence text) {
        showToast(context, text, false);
    }

    public static void showToast(Context context, int resId) {
        showToast(context, resId, false);
    }

    public static void show(Context context, CharSequence text) {
        showToast(context, text, false);
    }

    public static void show(Context context, int resId) {
        showToast(context, resId, false);
    }

    public static void show(Context context, int resId, boolean single) {
        showToast(context, resId, single);
    }

    public static void showMessage(Context context, CharSequence text) {
        showToast(context, text, false);
    }

    public static void showMessage(Context context, CharSequence text, boolean single) {
        showToast(context, text, single);
    }

    public static void showMessage(Context context, int resId) {
        showToast(context, resId, false);
    }

    public static void showText(Context context, CharSequence text) {
        showToast(context, text, false);
    }

    public static void showToastText(Context context, CharSequence text) {
        showToast(context, text, false);
    }

    public static void showToastMessage(Context context, CharSequence text) {
        showToast(context, text, false);
    }

    public static void showGlobalMessage(Context context, CharSequence text) {
        showToast(context, text, false);
    }

    public static void showHint(Context context, CharSequence text) {
        showToast(context, text, false);
    }

    public static void showTip(Context context, CharSequence text) {
        showToast(context, text, false);
    }

    public static void showTip(Context context, int resId) {
        showToast(context, resId, false);
    }

    public static void showTipRes(Context context, int resId) {
        showToast(context, resId, false);
    }

    public static void showRes(Context context, int resId) {
        showToast(context, resId, false);
    }

    public static void showResToast(Context context, int resId) {
        showToast(context, resId, false);
    }

    public static void showToastRes(Context context, int resId) {
        showToast(context, resId, false);
    }

    public static void showShort(Context context, int resId) {
        showToast(context, resId, false);
    }

    public static void showShortToast(Context context, int resId) {
        showToast(context, resId, false);
    }

    public static void showSuccessToast(Context context, int resId) {
        showToast(context, resId, false);
    }

    public static void showFailToast(Context context, int resId) {
        showToast(context, resId, false);
    }

    /**
     * The short dialog forms default to no cancel button and a cancelable dialog.
     */
    public static void showDialog(Context context, String title, String message, String yesTitle, View.OnClickListener yesListener) {
        showDialog(context, title, message, yesTitle, yesListener, null, null, true);
    }

    public static void showDialog(Context context, String title, String message, String yesTitle, View.OnClickListener yesListener, String cancelTitle, View.OnClickListener cancelListener) {
        showDialog(context, title, message, yesTitle, yesListener, cancelTitle, cancelListener, true);
    }

    /**
     * A message dialog with a confirm button and, when cancelTitle is set, a cancel button.
     * cancelable covers both the back key and touches outside.
     */
    public static void showDialog(Context context, String title, String message, String yesTitle, View.OnClickListener yesListener, String cancelTitle, View.OnClickListener cancelListener, boolean cancelable) {
        // The flag given to CommonDialog is whether a title was supplied.
        CommonDialog dialog = new CommonDialog(context, !TextUtils.isEmpty(title));
        dialog.setTitleText(title);
        dialog.setContentText(message);
        dialog.setConfirmButton(yesTitle, yesListener);
        // Only null skips the cancel button; an empty cancelTitle still adds one.
        if (cancelTitle != null) {
            dialog.setCancelButton(cancelTitle, cancelListener);
        }
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    /**
     * The confirm-dialog names and showDialogWithCancelable forward to showDialog unchanged.
     */
    public static void showConfirmDialog(Context context, String title, String message, String yesTitle, View.OnClickListener yesListener) {
        showDialog(context, title, message, yesTitle, yesListener, null, null, true);
    }

    public static void showConfirmDialog(Context context, String title, String message, String yesTitle, View.OnClickListener yesListener, String cancelTitle, View.OnClickListener cancelListener) {
        showDialog(context, title, message, yesTitle, yesListener, cancelTitle, cancelListener, true);
    }

    public static void showConfirmDialog(Context context, String title, String message, String yesTitle, View.OnClickListener yesListener, String cancelTitle, View.OnClickListener cancelListener, boolean cancelable) {
        showDialog(context, title, message, yesTitle, yesListener, cancelTitle, cancelListener, cancelable);
    }

    public static void showDialogWithCancelable(Context context, String title, String message, String yesTitle, View.OnClickListener yesListener, String cancelTitle, View.OnClickListener cancelListener, boolean cancelable) {
        showDialog(context, title, message, yesTitle, yesListener, cancelTitle, cancelListener, cancelable);
    }

    /**
     * itemsRes and the click listener go to ListDialog together through setItems.
     */
    public static void showListDialog(Context context, String title, int itemsRes, DialogInterface.OnClickListener listener) {
        ListDialog listDialog = new ListDialog(context);
        listDialog.setTitleText(title);
        listDialog.setItems(itemsRes, listener);
        listDialog.show();
    }

    /**
     * Builds, without showing it, a title-less dialog holding the given layout.
     *
     * @return index 0 the inflated view, index 1 the dialog
     */
    public static Object[] createDialog(Context context, int layout, boolean cancelable) {
        // False here, as showDialog passes when no title is given.
        CommonDialog dialog = new CommonDialog(context, false);
        View view = dialog.inflateContent(layout);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setCancelable(cancelable);
        // Callers cast index 0 to View and index 1 to CommonDialog, as showCustomDialog does.
        return new Object[]{view, dialog};
    }

    /**
     * Shows a title-less dialog holding the given layout on the given background.
     *
     * @return index 0 the inflated view, index 1 the dialog
     */
    public static Object[] showCustomDialog(Context context, int layout, int backgroundRes, boolean cancelable) {
        Object[] result = createDialog(context, layout, cancelable);
        CommonDialog dialog = (CommonDialog) result[1];
        // The background is set on the already inflated content, before the dialog is shown.
        dialog.setRootBackground(backgroundRes);
        dialog.show();
        return result;
    }

    public static void showDatePicker(Context context, String title, DatePickerDialog.OnDateSetListener listener, int year, int month, int day) {
        // DatePickerDialog counts months from 0, as Calendar.MONTH does, so month must be passed
        // in that form.
        DatePickerDialog dialog = new DatePickerDialog(context, listener, year, month, day);
        dialog.setTitle(title);
        dialog.show();
    }
}
