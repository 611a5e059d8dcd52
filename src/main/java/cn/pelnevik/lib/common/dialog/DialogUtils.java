/*
 * Static helpers for showing dialogs and toasts. Each call to a confirm, custom or list helper
 * builds a fresh CustomDialog or ListDialog. Styled toasts reuse one cached Toast and can be
 * silenced by the toast mode in CommonConfig, while the system variants build a plain Toast each
 * time. The loading dialog is a single cached Dialog that showProgress creates or relabels and
 * dismissProgress releases, so those two calls pair up.
 */
package cn.pelnevik.lib.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.pelnevik.lib.common.R;
import cn.pelnevik.lib.common.config.CommonConfig;

public final class DialogUtils {

    /**
     * Shared by every styled toast, so a new message replaces the current one. cancelToast clears
     * it so that the next getToast builds a new one.
     */
    private static Toast toast;
    /**
     * Non-null from the first showProgress call until dismissProgress.
     */
    private static Dialog progressDialog;

    public static void showConfirmDialog(Context context, String title, String message, String yesTitle, View.OnClickListener yesListener, String cancelTitle, View.OnClickListener cancelListener) {
        showCancelableConfirmDialog(context, title, message, yesTitle, yesListener, cancelTitle, cancelListener, true);
    }

    public static void showCancelableConfirmDialog(Context context, String title, String message, String yesTitle, View.OnClickListener yesListener, String cancelTitle, View.OnClickListener cancelListener, boolean cancelable) {
        // A null or empty title selects the message-only layout, and setTitleText then ignores the
        // title.
        CustomDialog dialog = new CustomDialog(context, !TextUtils.isEmpty(title));
        dialog.setTitleText(title);
        dialog.setMessage(message);
        dialog.setConfirmButton(yesTitle, yesListener);
        dialog.setCancelButton(cancelTitle, cancelListener);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    /**
     * 显示ListDialog
     */
    public static void showListDialog(Context context, String title, int item, DialogInterface.OnClickListener listener) {
        ListDialog listDialog = new ListDialog(context);
        listDialog.setTitleText(title);
        listDialog.setItems(item, listener);
        listDialog.show();
    }

    /**
     * 显示自定义Dialog
     * @return 返回view与dialog
     */
    public static Object[] showCustomDialog(Context context, int layout, boolean cancelable) {
        // Index 0 of the result holds the inflated content view and index 1 holds the
        // CustomDialog, so callers cast each element. The cancel flags are applied after show().
        CustomDialog dialog = new CustomDialog(context, false);
        View view = dialog.inflateContent(layout);
        dialog.show();
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setCancelable(cancelable);
        Object[] result = new Object[2];
        result[0] = view;
        result[1] = dialog;
        return result;
    }

    /**
     * 显示提示
     */
    public static void showToastResource(Context context, int resId) {
        showToastResourceOnce(context, resId, false);
    }

    /**
     * 显示提示
     * @param single 不重复显示
     */
    public static void showToastResourceOnce(Context context, int resId, boolean single) {
        showToastTextOnce(context, context.getString(resId), single);
    }

    /**
     * 显示提示
     */
    public static void showToastText(Context context, String text) {
        showToastTextOnce(context, text, false);
    }

    /**
     * 显示提示
     * @param single 不重复显示
     */
    public static void showToastTextOnce(Context context, String text, boolean single) {
        // From here on the application context is used, matching the context that getToast gives
        // the cached toast.
        context = context.getApplicationContext();
        // 按配置屏蔽提示
        if (CommonConfig.getInstance() != null && CommonConfig.getInstance().getSettings() != null &&
                CommonConfig.getInstance().getSettings().getToastMode() == 0) {
            return;
        }
        // With single set, nothing is shown while the cached toast's view is on screen. A toast
        // that has never had a view counts as not showing.
        if (!single || getToast(context).getView() == null || !getToast(context).getView().isShown()) {
            showToastView(context, text, Toast.LENGTH_SHORT);
        }
    }

    private static void showToastView(Context context, String text, int length) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.lib_toast_yes_layout, null);
        TextView desc = layout.findViewById(R.id.lib_textView_description);
        ImageView yes = layout.findViewById(R.id.lib_imageView_yes);
        yes.setVisibility(View.GONE);
        // Empty text hides the description, and the icon is always hidden.
        if (TextUtils.isEmpty(text)) {
            desc.setVisibility(View.GONE);
        } else {
            desc.setVisibility(View.VISIBLE);
            desc.setText(text);
        }
        Toast toast = getToast(context);
        toast.setDuration(length);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(layout);
        toast.show();
    }

    public static void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public static void cancelToast() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    public static Toast getToast(Context context) {
        if (toast == null) {
            toast = new Toast(context.getApplicationContext());
        }
        return toast;
    }

    /**
     * 显示Loading对话框
     */
    public static void showProgress(Context context, String title, boolean cancelable) {
        // When a progress dialog already exists, only its text is replaced. The context and
        // cancelable arguments of later calls are ignored until dismissProgress clears the dialog.
        if (progressDialog == null) {
            progressDialog = new Dialog(context, R.style.lib_dialoglocal);
            View layout = LayoutInflater.from(context).inflate(R.layout.lib_dialog_custom_progress_layout, null);
            ((TextView) layout.findViewById(R.id.progress_dsc)).setText(title);
            progressDialog.setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            progressDialog.setCanceledOnTouchOutside(cancelable);
            progressDialog.setCancelable(cancelable);
            // The transparent background and MATCH_PARENT window let the custom layout fill the
            // whole screen.
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            TextView progressDsc = (TextView) progressDialog.getWindow().findViewById(R.id.progress_dsc);
            progressDsc.setText(title);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public static void showSystemToastResource(Context context, int resId) {
        showSystemToastResourceWithDuration(context, resId, Toast.LENGTH_SHORT);
    }

    public static void showSystemToastResourceWithDuration(Context context, int resId, int duration) {
        Toast.makeText(context, resId, duration).show();
    }

    public static void showSystemToastText(Context context, CharSequence text) {
        // Only this method ignores a null context. The other system toast methods pass the context
        // straight to Toast.makeText.
        if (context != null) {
            showSystemToastTextWithDuration(context, text, Toast.LENGTH_SHORT);
        }
    }

    public static void showSystemToastTextWithDuration(Context context, CharSequence text, int duration) {
        Toast.makeText(context, text, duration).show();
    }


}
