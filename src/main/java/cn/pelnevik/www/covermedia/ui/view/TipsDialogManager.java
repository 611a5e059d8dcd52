/*
 * Shows a full-screen guide overlay for a tip type until the user closes it, and remembers the
 * close in a boolean preference. getInstance returns a lazily created singleton; show checks
 * shouldShowTip, builds the Dialog on first use and shows it if it is not already showing. The
 * close button dismisses the dialog, drops the reference and calls markShown, after which
 * shouldShowTip returns false for that type. Only type 3 has an image and a stored flag, so other
 * types always pass shouldShowTip.
 */
package cn.pelnevik.www.covermedia.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.pelnevik.www.covermedia.util.PreferenceUtils;

import com.aheading.news.langzhong.R;

public class TipsDialogManager {
    private static TipsDialogManager instance;
    /**
     * Reused across show calls until the close button clears it, so repeated calls do not stack
     * dialogs. The context and tipType captured when it was built stay in use until then.
     */
    private Dialog dialog;

    private TipsDialogManager() {

    }

    public static TipsDialogManager getInstance() {
        // Double-checked locking: the lock is taken only while no instance exists, and the second
        // check prevents two threads from each creating one.
        if (instance == null) {
            synchronized (TipsDialogManager.class) {
                if (instance == null) {
                    instance = new TipsDialogManager();
                }
            }
        }
        return instance;
    }

    /**
     * 显示新手指南浮层
     */
    public void show(final Context context, final int tipType) {
        if (!shouldShowTip(context,tipType)) {
            return;
        }

        //初始化dialog布局
        if (dialog == null) {
            // The dialog is built with the context of the first show call and keeps it until
            // closed.
            dialog = new Dialog(context, R.style.MyTheme_TipsView);
            View view = LayoutInflater.from(context).inflate(R.layout.hint_view_layout, null);
            ((ImageView) view.findViewById(R.id.imageView_hint)).setImageResource(getTipImage(tipType));
            ImageView closeBtn = (ImageView) view.findViewById(R.id.imageView_hint_btn);
            closeBtn.setImageResource(R.drawable.mask_btn_close);
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    dialog = null;
                    markShown(context,tipType);
                }
            });

            dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The dialog cannot be cancelled by touch or back, so only the close button ends it,
            // and that is the only place markShown is called.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            // A transparent window background leaves only the inflated layout visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Type 3 maps to its image; every other type returns -1.
     */
    private int getTipImage(int tipType) {
        switch (tipType) {
            case 3:
                return R.mipmap.mask_in_local;
            default:
                break;
        }

        return -1;
    }

    public boolean shouldShowTip(Context context, int tipType){
        // A tip closed once (markShown) is not shown again.
        return tipType != 3 || !PreferenceUtils.getBooleanPref(context, context.getString(R.string.preference_tips_view_in_local));
    }

    private void markShown(Context context, int tipType){
        if (tipType == 3) {
            PreferenceUtils.putBooleanPref(context, context.getString(R.string.preference_tips_view_in_local), Boolean.TRUE);
        }
    }
}
