/*
 * Builds its layout in code: a full-screen, half-dark frame with the sentence "<nickname> 共获得
 * <count> 个赞" centred in white. The frame carries the id R.id.layout_bg, so the ButterKnife click
 * binding on that id dismisses the dialog. The order in onCreate matters: window feature, then
 * content, then window sizing and binding.
 */
package cn.pelnevik.www.covermedia.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aheading.news.langzhong.R;

/**
 * Full-screen dialog telling how many praises a user's dynamics got. A tap anywhere closes it.
 */
public class DynamicPraiseDialog extends Dialog {
    private final String nickname;
    private final long praiseCount;

    public DynamicPraiseDialog(Context context, String nickname, long praiseCount) {
        super(context);
        this.nickname = nickname;
        this.praiseCount = praiseCount;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature has to be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout root = new FrameLayout(getContext());
        // This id is what the @OnClick below binds to; changing it breaks the tap-to-close.
        root.setId(R.id.layout_bg);
        // 0x99 alpha over black dims the screen to about 60%.
        root.setBackgroundColor(0x99000000);
        TextView textView = new TextView(getContext());
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setGravity(Gravity.CENTER);
        // A null nickname prints nothing before the count: nickname null and praiseCount 12 give "
        // 共获得 12 个赞".
        textView.setText((nickname == null ? "" : nickname) + " 共获得 " + praiseCount + " 个赞");
        root.addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        if (getWindow() != null) {
            // A transparent window background plus MATCH_PARENT layout makes the dim frame fill
            // the screen with no dialog frame.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // ButterKnife finds R.id.layout_bg in the content, so binding must follow setContentView.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.layout_bg)
    void onBackClick() {
        dismiss();
    }
}
