/*
 * Confirmation dialog: cancel only dismisses, while confirm dismisses and then runs the callback
 * stored by setOnConfirmListener, which returns the dialog so calls can be chained.
 */
package cn.pelnevik.business.reporter.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.res.ids.LayoutIds;
import app.res.ids.StyleIds;

public class CancelDialog extends Dialog {


    private View.OnClickListener positiveListener;

    @BindView(2377)
    TextView contentTextView;

    public CancelDialog(Context context){
        super(context, StyleIds.MyTheme_CustomDialog);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views
        // inside it.
        setContentView(LayoutIds.reporter_dialog_cancel);
        ButterKnife.bind(this);
    }

    public CancelDialog setOnConfirmListener(View.OnClickListener listener){
        positiveListener = listener;
        return this;
    }

    @OnClick(2374)
    public void onNegativeClick(){
        dismiss();
    }

    @OnClick(2376)
    public void onPositiveClick(View v){
        dismiss();
        // The callback is cleared after one call, so it fires once per registration.
        if (null != positiveListener) {
            positiveListener.onClick(v);
            positiveListener = null;
        }
    }
}
