/*
 * Draws one letter row on top of the advise item view: the author block, date, action icon,
 * content and a processing-status label. The click listener built here acts only on pending
 * letters and opens the parent's cancel dialog with the letter wording. bindAuthor and
 * bindProcessing attach the listener they receive to the action icon or to the status label.
 * Parent fields such as clueInfo, showPrivate, expanded and adviseType decide which branch each
 * bind takes.
 */
package cn.pelnevik.www.covermedia.letter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import app.resources.drawable.AdviseConfig;
import app.resources.drawable.AdviseService;
import app.pipe.PipeRegistry;
import cn.pelnevik.business.advise.ui.AdviseItemView;
import cn.pelnevik.lib.common.aop.SingleClick;
import cn.pelnevik.lib.common.utils.TimeUtils;
import cn.pelnevik.lib.imageloader.ImageLoader;

import com.aheading.news.langzhong.R;

/**
 * 信件列表条目
 */

public class LetterItemView extends AdviseItemView {

    public LetterItemView(Context context) {
        super(context);
    }

    @Override
    protected View.OnClickListener createItemClickListener() {
        return new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                // 仅待处理状态可撤回
                if (clueInfo.getStatus() != 0) {
                    return;
                }
                // This check stops a quick second tap from showing a dialog that is already open.
                if (!cancelDialog.isShowing()) {
                    cancelDialog.setContent(getResources().getString(R.string.cancel_letter));
                    cancelDialog.show();
                }
            }
        };
    }

    @Override
    protected void bindAuthor(View.OnClickListener listener) {
        tvLocationVisibleView.setVisibility(View.GONE);
        // In private mode the avatar and nickname are hidden. The row shows a private label when
        // open is 0 and a public label otherwise, plus the anonymous marker when anonymous is not
        // 0.
        if (showPrivate) {
            ivHeadView.setVisibility(View.GONE);
            tvNameView.setVisibility(View.GONE);
            if(clueInfo.getOpen() == 0){// 私有、公开
                tvLocationVisibleView.setText(getResources().getString(R.string.advise_private));
            }else{
                tvLocationVisibleView.setText(getResources().getString(R.string.advise_public));
            }
            // 实名or匿名
            if (clueInfo.getAnonymous() == 0) {
                tvNameVisibleView.setVisibility(View.GONE);
            } else {
                tvNameVisibleView.setVisibility(View.VISIBLE);
            }
        } else {
            ivHeadView.setVisibility(View.VISIBLE);
            tvNameView.setVisibility(View.VISIBLE);
            tvNameVisibleView.setVisibility(View.GONE);
            // 头像
            int defaultIcon = ((AdviseConfig) PipeRegistry.getPipe(AdviseService.class).getConfig()).defaultAvatarRes;
            if (TextUtils.isEmpty(clueInfo.getAvatar())) {
                ivHeadView.setImageResource(defaultIcon);
            } else {
                ImageLoader.getInstance().loadNoTransition(getContext(), clueInfo.getAvatar(), ivHeadView, defaultIcon ,defaultIcon);
            }
            // 昵称
            tvNameView.setText(TextUtils.isEmpty(clueInfo.getRelate_name()) ? "匿名用户" : clueInfo.getRelate_name());
        }
        clueDateView.setText(TimeUtils.formatTime(clueInfo.getCreate_time()));
        // Type 2 never shows an action icon. Otherwise the status picks the icon, and a result of
        // 0 hides the action view.
        int icon = adviseType == 2 ?
                0 : getStatusIcon(clueInfo.getStatus());
        if (icon == 0) {
            clueActionView.setVisibility(View.GONE);
        } else {
            clueActionView.setVisibility(VISIBLE);
            clueActionView.setImageResource(icon);
            clueActionView.setOnClickListener(listener);
        }
        // When expanded is true the content is held to three lines with an end ellipsis. Otherwise
        // it shows in full.
        if (expanded) {
            clueContentView.setMaxLines(3);
            clueContentView.setEllipsize(TextUtils.TruncateAt.END);
        } else {
            clueContentView.setMaxLines(Integer.MAX_VALUE);
        }
        clueContentView.setText(clueInfo.getContent());
    }

    @Override
    protected void bindProcessing(View.OnClickListener listener) {
        int status = clueInfo.getStatus();
        String label = "待处理";
        boolean showDrop = showPrivate;
        int color = Color.parseColor("#F82419");
        // Status 0 stays "pending" in red, with the drop arrow only when showPrivate is set.
        // Statuses 1 and 2 become "processed" in green. Status 3 becomes "recalled" and keeps the
        // red. Any other value hides the label and returns before any styling.
        switch (status) {
            case 0:
                // 待处理
                break;
            case 1:
            case 2:
                // 已处理
                showDrop = false;
                label = "已处理";
                color = Color.parseColor("#209E20");
                break;
            case 3:
                // 已撤回
                showDrop = false;
                label = "已撤回";
                break;
            default:
                tvProcessingView.setVisibility(View.GONE);
                return;
        }
        if (showDrop) {
            // setCompoundDrawables uses the drawable's own bounds, so they are set first. The
            // label takes the click listener only while the arrow shows.
            Drawable drawable = getResources().getDrawable(R.mipmap.advise_icon_drop);
            drawable.setBounds(0, 2, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvProcessingView.setCompoundDrawables(null, null, drawable, null);
            tvProcessingView.setOnClickListener(listener);
        } else{
            // Rows are reused, so the arrow and listener from an earlier pending letter are
            // cleared here.
            tvProcessingView.setCompoundDrawables(null, null, null, null);
            tvProcessingView.setOnClickListener(null);
        }
        tvProcessingView.setText(label);
        tvProcessingView.setTextColor(color);
    }
}
