/*
 * Advice list item view that turns the clue's status code into a colored status label. Codes 0 and
 * 3 stay red, while 1 and 2 turn green. A drop icon and click handler are added only for status 0
 * when showPrivate is set. Any other code hides the label and leaves it otherwise untouched.
 */
package cn.pelnevik.www.covermedia.advise;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import cn.pelnevik.business.advise.ui.AdviseItemView;

import com.aheading.news.langzhong.R;

public class AdviseStatusView extends AdviseItemView {
    public AdviseStatusView(Context context) {
        super(context);
    }

    @Override
    protected void bindProcessing(View.OnClickListener listener) {
        String status;
        int color = Color.parseColor("#F82418");
        boolean drop = showPrivate;
        switch (clueInfo.getStatus()) {
            case 0:
                status = "待处理";
                break;
            case 1:
            case 2:
                color = Color.parseColor("#1F9E1F");
                status = "已处理";
                drop = false;
                break;
            case 3:
                status = "已撤回";
                drop = false;
                break;
            default:
                tvProcessingView.setVisibility(View.GONE);
                return;
        }
        if (drop) {
            Drawable drawable = getResources().getDrawable(R.mipmap.advise_icon_drop);
            // setCompoundDrawables uses the drawable's own bounds, so they must be set first. The
            // top offset of 2 moves the icon down slightly.
            drawable.setBounds(0, 2, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvProcessingView.setCompoundDrawables(null, null, drawable, null);
            tvProcessingView.setOnClickListener(listener);
        } else {
            // Clears the icon and handler so a reused view does not keep them from an earlier
            // bind.
            tvProcessingView.setCompoundDrawables(null, null, null, null);
            tvProcessingView.setOnClickListener(null);
        }
        tvProcessingView.setText(status);
        tvProcessingView.setTextColor(color);
    }
}
