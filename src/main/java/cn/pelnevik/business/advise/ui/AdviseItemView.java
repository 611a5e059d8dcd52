/*
 * Renders one advice or clue record as a list row: header, body text, media grid, location,
 * processing status, linked articles and the first reply. The constructor inflates the row layout
 * and binds the annotated child views, then `bindData` stores the record and display flags in
 * fields that every `bind*` step reads. Taps on the row, on media, on article titles and on the
 * cancel dialog's confirm button are passed to an `ActionListener` together with the row position
 * from the latest bind. Call `setActionListener` and `setAdviseType` before `bindData`, since the
 * binding reads the type and the callbacks read the listener.
 */
package cn.pelnevik.business.advise.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pelnevik.business.advise.data.NewsAdviseInfoEntity;
import cn.pelnevik.lib.common.aop.SingleClickAspect;
import cn.pelnevik.lib.common.utils.DateUtils;
import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.ui.widget.ImageGridView;

import app.pipe.PipeRegistry;
import app.resources.drawable.AdviseLayouts;
import app.resources.drawable.AdviseService;
import app.cover.advise.main.ColorRes;
import app.cover.advise.main.DimenRes;
import app.resources.drawable.DrawableIdsExtra;
import app.resources.drawable.StringRes;
import app.resources.drawable.ViewIds;
import cn.pelnevik.business.advise.adapter.AdviseMediaAdapter;

import java.util.ArrayList;
import java.util.List;

public class AdviseItemView extends RelativeLayout implements View.OnClickListener {

    @BindView(ViewIds.clue_item_layout)
    public LinearLayout clueItemLayout;
    @BindView(ViewIds.rl_clue_top_layout)
    public RelativeLayout clueTopLayout;
    @BindView(ViewIds.iv_clue_head)
    public ImageView ivHeadView;
    @BindView(ViewIds.tv_clue_name)
    public TextView tvNameView;
    @BindView(ViewIds.tv_clue_location_visible)
    public TextView tvLocationVisibleView;
    @BindView(ViewIds.tv_clue_name_visible)
    public TextView tvNameVisibleView;
    @BindView(ViewIds.tv_clue_date)
    public TextView clueDateView;
    @BindView(ViewIds.iv_clue_action)
    public ImageView clueActionView;
    @BindView(ViewIds.tv_clue_content)
    public TextView clueContentView;
    @BindView(ViewIds.grid_clue_media)
    public ImageGridView clueMediaGridView;
    @BindView(ViewIds.iv_location_icon)
    public ImageView ivLocationIconView;
    @BindView(ViewIds.tv_clue_location)
    public TextView tvClueLocationView;
    @BindView(ViewIds.tv_clue_processing)
    public TextView tvProcessingView;
    @BindView(ViewIds.v_clue_divider)
    public View clueDividerView;
    @BindView(ViewIds.tv_clue_associated_article)
    public TextView clueArticleView;
    @BindView(ViewIds.ll_clue_reply_layout)
    public LinearLayout replyLayout;
    @BindView(ViewIds.tv_clue_reply_date)
    public TextView replyDateView;
    @BindView(ViewIds.tv_clue_reply_content)
    public TextView replyContent;
    @BindView(ViewIds.tv_reply_name)
    public TextView replyNameView;
    @BindView(ViewIds.tv_reply_title)
    public TextView replyTitleView;
    @BindView(ViewIds.iv_clue_new_reply)
    public ImageView replyRedPoint;

    /**
     * Record from the last non-null `bindData` call; every bind step and the click handlers
     * dereference it, so clicks before the first bind would fail.
     */
    public NewsAdviseInfoEntity clueInfo;
    protected ActionListener actionListener;
    /**
     * When true, `bindAuthor` caps the content at three ellipsized lines, the media adapter gets
     * the flag and `bindReply` may show a reply; when false, content is unlimited and the reply
     * block is hidden.
     */
    protected boolean expanded = true;
    /**
     * Selects the visibility-label header instead of avatar and name, and lets a pending record's
     * status label open the cancel dialog.
     */
    protected boolean showPrivate = true;
    /**
     * Row position reported to every `ActionListener` callback; handlers read it at click time, so
     * they follow the most recent bind.
     */
    protected int itemPosition;
    public AdviseCancelDialog cancelDialog;
    /**
     * Type passed to the cancel dialog; type 2 also suppresses the status icon in `bindAuthor`.
     * Defaults to 1.
     */
    protected int adviseType = 1;

    public AdviseItemView(Context context) {
        this(context, null);
    }

    public AdviseItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The view sets `LinearLayout` params on itself, adds the inflated layout at full width and
     * wrap-content height, and only then binds the annotated fields to views inside it. One cancel
     * dialog is built per row and reused across binds.
     */
    public AdviseItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        // Inflating with a null root and adding the result afterwards lets `rp` control the
        // child's size instead of layout attributes resolved against a parent.
        View view = LayoutInflater.from(getContext()).inflate(AdviseLayouts.advise_item_baseinfo_layout, null, false);
        LinearLayout.LayoutParams rp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(view, rp);
        ButterKnife.bind(this, view);

        cancelDialog = new AdviseCancelDialog(context);
        cancelDialog.setOnConfirmClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm handler checks for a listener at click time, so a listener set after
                // construction still receives cancel confirmations.
                if (actionListener != null) {
                    actionListener.onCancelClick(itemPosition);
                }
            }
        });
    }

    /**
     * Shared by the status icon and the pending status label. It ignores taps within 1000 ms of
     * the previous one and taps on non-pending records. When the dialog is not already open, it
     * shows the dialog after loading text for the current `adviseType`.
     */
    protected OnClickListener createItemClickListener() {
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SingleClickAspect.isFastDoubleClick(1000L)) {
                    return;
                }
                // only pending clues can be withdrawn
                if (clueInfo.getStatus() != 0) {
                    return;
                }
                if (!cancelDialog.isShowing()) {
                    cancelDialog.bindContentForType(adviseType);
                    cancelDialog.show();
                }
            }
        };
    }

    /**
     * Maps status 1 and 2 to their icon resources; any other status returns 0, which `bindAuthor`
     * treats as "hide the icon".
     */
    protected int getStatusIcon(int status) {
        int statusDrawableId = 0;

        switch (status) {
            case 2:
                statusDrawableId = DrawableIdsExtra.advise_rmt_ic_status_not_adopt;
                break;
            case 1:
                statusDrawableId = DrawableIdsExtra.advise_rmt_ic_status_adopted;
                break;
        }
        return statusDrawableId;
    }

    public void bindData(NewsAdviseInfoEntity data, boolean isExpend, boolean isPrivate, int position) {
        // A null record returns before anything is stored, so the row keeps showing the previous
        // record.
        if (data == null) return;
        clueInfo = data;
        expanded = isExpend;
        showPrivate = isPrivate;
        itemPosition = position;

        // One listener instance goes to both the status icon and the status label, so both open
        // the same dialog.
        OnClickListener listener = createItemClickListener();

        bindAuthor(listener);
        bindMedia();
        bindFooter(listener);
        bindArticles();
        bindReply();

        clueItemLayout.setOnClickListener(this);
    }

    /**
     * Builds one spannable line: a bold header in size M, then each related article title in the
     * article colour, each with its own clickable span. Every title except the last gets a
     * separator, so titles A, B, C become header, "A、 ", "B、 ", "C", and tapping B reports index
     * 1.
     */
    protected void bindArticles() {

        if (clueInfo.getRelevance_news() != null
                && clueInfo.getRelevance_news().size() > 0) {
            clueArticleView.setVisibility(View.VISIBLE);
            clueDividerView.setVisibility(View.VISIBLE);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            SpannableString ss = new SpannableString(getContext().getResources().getString(StringRes.advise_publish_article));
            ss.setSpan(new AbsoluteSizeSpan(getContext().getResources().getDimensionPixelSize(DimenRes.M)), 0, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(ColorRes.b1_day)), 0, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(new StyleSpan(Typeface.BOLD), 0, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(ss);

            final int size = clueInfo.getRelevance_news().size();

            for (int i = 0; i < size; i++) {
                final int index = i;
                // Titles are read as stored; the separator is chosen by comparing `i` with the
                // last index, so a single title gets no separator.
                SpannableString spannableString = new SpannableString(clueInfo.getRelevance_news().get(i).getNews_title() + (i == size - 1 ? "" : "、 "));
                spannableString.setSpan(new AbsoluteSizeSpan(getContext().getResources().getDimensionPixelSize(DimenRes.M)), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(ColorRes.advise_article_foreground)), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (SingleClickAspect.isFastDoubleClick(1000L)) {
                            return;
                        }
                        if (actionListener != null) {
                            actionListener.onArticleClick(itemPosition, index);
                        }
                    }

                    // Skipping the superclass call keeps the `ForegroundColorSpan` colour and
                    // draws no underline.
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                }, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                spannableStringBuilder.append(spannableString);
            }
            // Without `LinkMovementMethod` the `TextView` would not send taps to the clickable
            // spans.
            clueArticleView.setMovementMethod(LinkMovementMethod.getInstance());
            clueArticleView.setText(spannableStringBuilder);
        } else {
            // An empty or null article list hides both the article line and its divider.
            clueArticleView.setVisibility(View.GONE);
            clueDividerView.setVisibility(View.GONE);
        }

    }

    /**
     * With `showPrivate`, the avatar and name are hidden. The visibility label shows the private
     * string when `open` is 0 and the public string otherwise, and the anonymity label appears
     * when `anonymous` is non-zero. Otherwise the avatar and name are shown, and a fixed label
     * replaces an empty name.
     */
    protected void bindAuthor(OnClickListener listener) {
        if (showPrivate) {
            ivHeadView.setVisibility(View.GONE);
            tvNameView.setVisibility(GONE);
            tvLocationVisibleView.setVisibility(View.VISIBLE);
            if (clueInfo.getOpen() == 0) {
                tvLocationVisibleView.setText(getResources().getString(StringRes.advise_private));
            } else {
                tvLocationVisibleView.setText(getResources().getString(StringRes.advise_public));
            }
            if (clueInfo.getAnonymous() == 0) {
                tvNameVisibleView.setVisibility(View.GONE);
            } else {
                tvNameVisibleView.setVisibility(View.VISIBLE);
            }

        } else {
            ivHeadView.setVisibility(View.VISIBLE);
            tvNameView.setVisibility(VISIBLE);
            tvLocationVisibleView.setVisibility(View.GONE);
            tvNameVisibleView.setVisibility(View.GONE);
            // The placeholder from the service config is used both when there is no avatar URL and
            // as the loader's loading and error image.
            int placeHolder = PipeRegistry.getPipe(AdviseService.class).getConfig().default_avatar;
            if (TextUtils.isEmpty(clueInfo.getAvatar())) {
                ivHeadView.setImageResource(placeHolder);
            } else {
                ImageLoader.getInstance()
                        .loadNoTransition(getContext(),
                                clueInfo.getAvatar(),
                                ivHeadView,
                                placeHolder,
                                placeHolder);
            }
            if (TextUtils.isEmpty(clueInfo.getRelate_name())) {
                tvNameView.setText("匿名用户");
            } else {
                tvNameView.setText(clueInfo.getRelate_name());
            }
        }

        clueDateView.setText(DateUtils.getDateDispNoZero(clueInfo.getCreate_time()));

        int actionIconResId = 0;

        // Type 2 never shows a status icon, whatever the status is.
        if (adviseType != 2) {
            actionIconResId = getStatusIcon(clueInfo.getStatus());
        }

        if (actionIconResId == 0) {
            clueActionView.setVisibility(View.GONE);
        } else {
            clueActionView.setVisibility(View.VISIBLE);
            clueActionView.setImageResource(actionIconResId);
            // The click listener is attached only when the icon is visible.
            clueActionView.setOnClickListener(listener);
        }

        // Ellipsizing is set only in the three-line case; when lines are unlimited, the END
        // setting left from an earlier bind has nothing to truncate.
        if (expanded) {
            clueContentView.setMaxLines(3);
            clueContentView.setEllipsize(TextUtils.TruncateAt.END);
        } else {
            clueContentView.setMaxLines(Integer.MAX_VALUE);
        }
        clueContentView.setText(clueInfo.getContent());
    }

    protected void bindFooter(OnClickListener listener) {
        bindLocation();
        bindProcessing(listener);

    }

    /**
     * An empty or null position hides both the pin icon and the text.
     */
    protected void bindLocation() {
        if (TextUtils.isEmpty(clueInfo.getPosition())) {
            ivLocationIconView.setVisibility(View.GONE);
            tvClueLocationView.setVisibility(View.GONE);
        } else {
            ivLocationIconView.setVisibility(View.VISIBLE);
            tvClueLocationView.setVisibility(View.VISIBLE);
            tvClueLocationView.setText(clueInfo.getPosition());
        }
    }

    /**
     * Merges pictures first and videos second into one list, so with 2 pictures and 1 video the
     * video is item 2 of 3. Each video entry is flagged as a video and stamped with the record's
     * creation time. This changes the record's own objects, but repeating it gives the same
     * result.
     */
    protected void bindMedia() {
        final List<NewsAdviseInfoEntity.UrlInfo> mediaList = new ArrayList<>();
        if (clueInfo.getPics() != null) {
            mediaList.addAll(clueInfo.getPics());
        }
        if (clueInfo.getVideos() != null) {
            for (NewsAdviseInfoEntity.UrlInfo fileInfo : clueInfo.getVideos()) {
                fileInfo.setVideo(true);
                fileInfo.setPublishTime(clueInfo.getCreate_time());
                mediaList.add(fileInfo);
            }

        }
        if (mediaList.size() > 0) {
            clueMediaGridView.setVisibility(View.VISIBLE);
            AdviseMediaAdapter adapter = new AdviseMediaAdapter(getContext().getApplicationContext(),
                    mediaList,
                    expanded);
            clueMediaGridView.setAdapter(adapter);
            clueMediaGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (SingleClickAspect.isFastDoubleClick(1000L)) {
                        return;
                    }
                    if(actionListener!=null){
                        // The size and position refer to the merged list, and `view` is the tapped
                        // cell.
                        actionListener.onMediaClick(view, mediaList.size(), itemPosition, position);
                    }
                }
            });

            // The grid is given a handler that returns false for every touch at an invalid
            // position.
            clueMediaGridView.setOnTouchInvalidPositionListener(new ImageGridView.OnTouchInvalidPositionListener() {
                @Override
                public boolean onTouchInvalidPosition(int motionEvent) {
                    return false;
                }
            });

        } else {
            clueMediaGridView.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the status label text from the status: 0 is pending, 1 and 2 share one label, and 3
     * has its own. Only a pending record with `showPrivate` gets the drop icon and the click
     * listener; other records have both removed. The text colour is the same for every status.
     */
    protected void bindProcessing(OnClickListener listener) {
        String statusText = "";
        int statusColorId;
        boolean canShowPrivate = false;

        switch (clueInfo.getStatus()) {
            case 0:
                canShowPrivate = showPrivate;
                statusText = "待处理";
                break;
            case 2:
            case 1:
                statusText = "已处理";
                break;
            case 3:
                statusText = "已撤回";
                break;
            // Unknown statuses hide the label and return before any text, colour or listener is
            // set.
            default:
                tvProcessingView.setVisibility(GONE);
                return;
        }

        statusColorId = Color.parseColor("#EE3232");

        if (canShowPrivate) {
            Drawable drawable = getResources().getDrawable(DrawableIdsExtra.advise_icon_drop);
            // The bounds must be set because `setCompoundDrawables` uses them as given; the top
            // offset of 2 shifts the icon down by two pixels.
            drawable.setBounds(0, 2, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvProcessingView.setCompoundDrawables(null, null, drawable, null);
            tvProcessingView.setOnClickListener(listener);
        } else {
            tvProcessingView.setCompoundDrawables(null, null, null, null);
            // Removing the listener keeps a recycled row from opening the dialog for a non-pending
            // record.
            tvProcessingView.setOnClickListener(null);
        }
        tvProcessingView.setText(statusText);
        tvProcessingView.setTextColor(statusColorId);


    }

    protected void bindReply() {
        // bind 回复
        if (!expanded || clueInfo.getReplies() == null || clueInfo.getReplies().size() <= 0) {
            replyLayout.setVisibility(View.GONE);
            return;
        }
        replyLayout.setVisibility(View.VISIBLE);
        // Only the first reply is shown, whatever the list size.
        NewsAdviseInfoEntity.ReplyInfo replyInfo = clueInfo.getReplies().get(0);
        if (TextUtils.isEmpty(replyInfo.getReply_org())) {
            replyNameView.setVisibility(View.GONE);
        } else {
            replyNameView.setText(replyInfo.getReply_org());
            replyNameView.setVisibility(View.VISIBLE);
        }
        // Reply time goes through the service's formatter, while the creation time uses
        // `DateUtils`.
        replyDateView.setText(PipeRegistry.getPipe(AdviseService.class).formatTime(replyInfo.getReply_time()));
        replyContent.setText(replyInfo.getReply_content());
        if (clueInfo.isHas_new_reply()) {
            replyRedPoint.setVisibility(View.VISIBLE);
        } else {
            replyRedPoint.setVisibility(View.GONE);
        }

    }

    /**
     * Handles taps on the whole item layout, which `bindData` registers, with the same 1000 ms
     * debounce as the other handlers.
     */
    @Override
    public void onClick(View v) {
        if (SingleClickAspect.isFastDoubleClick(1000L)) {
            return;
        }
        if (actionListener != null) {
            actionListener.onClueClick(itemPosition);
        }
    }


    /**
     * Every `position` is the row position from the latest `bindData`. `index` is the tapped entry
     * in the merged media list or in the related-article list.
     */
    public interface ActionListener {
        void onCancelClick(int position);

        void onClueClick(int position);

        void onMediaClick(View view, int mediaSize, int position, int index);

        void onArticleClick(int position, int index);
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Must come before `bindData` to affect the status icon; the dialog reads the value when it
     * opens.
     */
    public void setAdviseType(int adviseType) {
        this.adviseType = adviseType;
    }
}
