/*
 * Shows a two-button confirmation dialog whose message is built from a type code, and runs a
 * caller's listener once when the user confirms. The constructor sets the layout and binds the
 * three text views, so bindContentForType or setContent may only be called after construction. The
 * confirm listener can be set before or after either of them. Cancel only dismisses.
 */
package cn.pelnevik.business.advise.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.resources.drawable.AdviseConfig;
import app.resources.drawable.AdviseLayouts;
import app.resources.drawable.AdviseService;
import app.resources.drawable.StringRes;
import app.modules.advise.core.StyleRes;
import app.resources.drawable.ViewIds;
import app.pipe.PipeRegistry;

public class AdviseCancelDialog extends Dialog {

    protected View.OnClickListener confirmClickListener;

    @BindView(ViewIds.tv_cancel)
    public TextView cancelTextView;

    @BindView(ViewIds.tv_confirm)
    public TextView confirmTextView;

    @BindView(ViewIds.tv_content)
    public TextView contentTextView;


    /**
     * bindContentForType handles 1 and 2 by name, and treats any other value, including 0 or a
     * negative number, as the third kind.
     */
    protected int type = 1;//1：线索  2：建言  3：创新



    public AdviseCancelDialog(Context context) {
        super(context, StyleRes.MyTheme_CustomDialog);
        setContentView(AdviseLayouts.advise_dialog_cancel);
        ButterKnife.bind(this);
    }

    public void bindContentForType(int type){
        this.type = type;

        // The advise service config supplies the resource ids of the display names that go into
        // the message.
        AdviseConfig config = PipeRegistry.getPipe(AdviseService.class).getConfig();

        String contentString = "";
        String name = "";
        if (this.type == 1) {
            contentString = getContext().getResources().getString(StringRes.advise_cancel_clue);
            name = getContext().getResources().getString(config.clueNameRes);
        }else if (this.type == 2) {
            contentString = getContext().getResources().getString(StringRes.advise_cancel_politics);
            name = getContext().getResources().getString(config.politicsNameRes);
        }else {
            contentString = getContext().getResources().getString(StringRes.advise_cancel_innovate);
            name = getContext().getResources().getString(config.innovateNameRes);
        }

        // The type's name replaces the format placeholder in the message; a message with no
        // placeholder is shown unchanged, since String.format ignores the extra argument.
        contentString = String.format(contentString, name);
        contentTextView.setText(contentString);
    }

    public void setContent(String contentString){
        contentTextView.setText(contentString);
    }

    /**
     * Returns the dialog so calls can be chained, e.g. new
     * AdviseCancelDialog(ctx).setOnConfirmClickListener(l).show().
     */
    public AdviseCancelDialog setOnConfirmClickListener(View.OnClickListener confirmClickListener) {
        this.confirmClickListener = confirmClickListener;
        return this;
    }

    @OnClick(ViewIds.tv_cancel)
    public void onNegativeClick(){
        dismiss();
    }

    @OnClick(ViewIds.tv_confirm)
    public void onPositiveClick(View view){
        // Dismisses first and then calls the listener at most once; because the listener is
        // cleared, a later confirm only dismisses until a new listener is set.
        dismiss();
        if (confirmClickListener != null) {
            confirmClickListener.onClick(view);
            confirmClickListener = null;
        }
    }
}
