/*
 * Shows live broadcast cards in a list with a single row type. Each row gives a speaker's avatar,
 * name, relative time, HTML text, an image grid and an optional video. bindCard sets spacing by
 * position, fills the views and registers a ViewAttachListener on the root. Once the row is
 * attached, that listener posts a HeadHeightUpdater, which stretches the head column to the root's
 * measured height minus its top padding. isNearTop lets callers check the scroll position through
 * the shared SuperRecyclerView.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.pelnevik.business.common.gallery.ui.ImageGalleryActivity;
import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.data.entity.CardEntity;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.ui.view.MyImageView;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.ui.widget.media.video.views.LiveBroadcastVideoView;
import cn.pelnevik.www.covermedia.util.DateUtils2;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.ImageUrlUtils;
import cn.pelnevik.www.covermedia.util.LinkMovementHelper;

import com.aheading.news.langzhong.R;

public class BroadcastAdapter extends BaseSuperRecyclerViewAdapter<CardEntity> {

    public BroadcastAdapter(SuperRecyclerView superRecyclerView) {
        super(superRecyclerView);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so onCreateViewHolder ignores the view type.
        return 0;
    }

    @Override
    public void onBindViewHolder(ButterKnifeHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bindCard(getDataList().get(position), position);
        }
    }

    @Override
    public ButterKnifeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.vw_broadcast, parent, false);
        return new ViewHolder(view);
    }

    /**
     * True only when the position findLastVisibleItemPosition reports is between 1 and 4. It is
     * false at 0, at 5 or beyond, and when there is no RecyclerView or no LinearLayoutManager.
     */
    public boolean isNearTop() {
        RecyclerView recyclerView = getRecyclerViewRef().get().getRecyclerView();
        if (recyclerView != null && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            int pos = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            if (pos != 0 && pos < 5) {
                return true;
            }
            return false;
        }
        return false;
    }


    /**
     * Holder for one card row. HeadHeightUpdater and ViewAttachListener reach into mRoot and
     * mHeadLayout directly.
     */
    public static class ViewHolder extends ButterKnifeHolder {

        @BindView(R.id.images)
        MyImageView mImageView;
        @BindView(R.id.head_icon)
        ImageView mHead;
        @BindView(R.id.nickname)
        TextView mNickName;
        @BindView(R.id.content)
        TextView mContent;
        @BindView(R.id.time)
        TextView mTime;
        @BindView(R.id.timeline)
        View mTimeLine;
        @BindView(R.id.head_layout)
        RelativeLayout mHeadLayout;
        @BindView(R.id.root)
        RelativeLayout mRoot;
        @BindView(R.id.dynamic_video_view)
        LiveBroadcastVideoView dynamicVideoView;


        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Hides the video view unless the card's first video URL is non-empty. Otherwise a tap
         * toggles playback, and the cover is the first background image or, if there is none, a
         * frame URL derived from the video by ImageUrlUtils.
         */
        private void bindVideo(CardEntity cardItem, int position) {
            if (EmptyUtils.isListEmpty(cardItem.content.video) || TextUtils.isEmpty(cardItem.content.video.get(0))) {
                dynamicVideoView.setVisibility(View.GONE);
            } else {
                dynamicVideoView.setListener(() -> dynamicVideoView.togglePlayback(true));
                dynamicVideoView.setVisibility(View.VISIBLE);
                String sampleCover = null;
                if (!EmptyUtils.isListEmpty(cardItem.content.videoBackground) && !TextUtils.isEmpty(cardItem.content.videoBackground.get(0))) {
                    sampleCover = cardItem.content.videoBackground.get(0);
                } else {
                    sampleCover = ImageUrlUtils.resizeVideoFrameUrl(cardItem.content.video.get(0), 2);
                }
                dynamicVideoView.setDataSource(cardItem.content.video.get(0), false, 10003, true, "", sampleCover);
            }
        }

        public void bindCard(final CardEntity card, int position) {
            int pad = mRoot.getResources().getDimensionPixelSize(R.dimen.zhubo_left);
            int topPad = mRoot.getResources().getDimensionPixelSize(R.dimen.other_zhubo_top);
            // The first row gets first_zhubo_top padding and a dp7 top margin, while later rows
            // get other_zhubo_top and no margin. Both branches set their values because holders
            // are reused across positions.
            if (position == 0) {
                topPad = mRoot.getResources().getDimensionPixelSize(R.dimen.first_zhubo_top);
            }
            // The cast requires mRoot's layout params to be RecyclerView.LayoutParams.
            ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) mRoot.getLayoutParams();
            if (position == 0) {
                lp.topMargin = mRoot.getResources().getDimensionPixelSize(R.dimen.dp7);
            } else {
                lp.topMargin = 0;
            }
            mRoot.setPadding(pad, topPad, pad, 0);
            // The head column is reset to wrap its content on each bind, and its final height is
            // set after attach by HeadHeightUpdater.
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            mHeadLayout.setLayoutParams(rlp);
            // The listener removes itself on its first attach or detach, so each registration acts
            // at most once.
            mRoot.addOnAttachStateChangeListener(new ViewAttachListener(this, position));

            ImageLoader.getInstance().loadNoTransition(itemView.getContext(), card.avatar, mHead, R.mipmap.rmt_ic_avatar_default_in_profile, R.mipmap.rmt_ic_avatar_default_in_profile);

            Spanned content;
            // A card without content parses an empty string, which gives empty text.
            String html = card.content == null ? "" : card.content.html;
            // From API 24 the compact mode with CSS colors is used; older versions use the
            // single-argument fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                content = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_OPTION_USE_CSS_COLORS);
            } else {
                content = Html.fromHtml(html);
            }
            // Drops the last parsed character. Empty parsed text is shown as empty.
            mContent.setText(content.subSequence(0, Math.max(0, content.length() - 1)));
            // The movement method makes links in the parsed text respond to taps.
            mContent.setMovementMethod(LinkMovementHelper.getInstance());
            mNickName.setText(card.speaker_name);
            mTime.setText(DateUtils2.formatRelativeTime(card.timestamp));

            if (card.content != null && !EmptyUtils.isListEmpty(card.content.img)) {
                mImageView.setVisibility(View.VISIBLE);
                mImageView.setUrls(card.content.img);
                // Opens the gallery with the tapped position as POS and all of the card's image
                // URLs as DATA.
                mImageView.setClick(new MyImageView.OnImageClickListener() {
                    @Override
                    public void onImageClick(int position, String url) {
                        Intent intent = new Intent(mImageView.getContext(), ImageGalleryActivity.class);
                        intent.putExtra("POS", position);
                        intent.putExtra("DATA", card.content.img.toArray(new String[0]));
                        mImageView.getContext().startActivity(intent);
                    }
                });

            } else {
                mImageView.setVisibility(View.GONE);
            }

            // bindVideo reads card.content, so a card without content hides the video here
            // instead.
            if (card.content == null) {
                dynamicVideoView.setVisibility(View.GONE);
            } else {
                bindVideo(card, position);
            }
        }
    }

}
