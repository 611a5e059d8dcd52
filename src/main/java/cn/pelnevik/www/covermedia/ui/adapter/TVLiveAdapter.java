/*
 * Shows TV live entries as a list with two row kinds, using the entity kind as the view type. Kind
 * 1 becomes a title row with an icon, and any other kind becomes a subject row with an image and
 * title. bindHolder hands the entity at each position to the holder's bind. Subject rows keep that
 * entity, so a click on their image, title or background opens the video screen for it.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.data.entity.TvSingleEntity;
import cn.pelnevik.www.covermedia.ui.activity.NewVideoActivity;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.EmptyUtils;

import com.aheading.news.langzhong.R;

public class TVLiveAdapter extends BaseSuperRecyclerViewAdapter<TvSingleEntity> {

    public TVLiveAdapter(SuperRecyclerView superRecyclerView) {
        super(superRecyclerView);
    }

    @Override
    public int getViewType(int position) {
        // An empty list or a position outside 0..size-1 gives view type 0, which createHolder
        // treats as a subject row.
        if (!EmptyUtils.isListEmpty(getData()) && position >= 0 && position < getData().size()) {
            TvSingleEntity entity = getData().get(position);
            return entity.getKind();
        }
        return 0;
    }

    @Override
    public void bindHolder(ButterKnifeHolder holder, int position) {
        if (holder instanceof BaseLiveHolder) {
            ((BaseLiveHolder) holder).bind(getData().get(position));
        }
    }

    @Override
    public ButterKnifeHolder createHolder(ViewGroup parent, int viewType) {
        // Only type 1 gets the title layout; every other type, including the 0 fallback, is
        // inflated as a subject row.
        switch (viewType) {
            case 1: {
                return new LiveTitleHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_live_title, parent, false));
            }
        }
        return new LiveSubjectHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_live_subject, parent, false));
    }

    /**
     * Common type so bindHolder can call bind without knowing the row kind; the base bind does
     * nothing.
     */
    class BaseLiveHolder extends ButterKnifeHolder {
        public BaseLiveHolder(View itemView) {
            super(itemView);
        }

        public void bind(TvSingleEntity entity) {

        }
    }

    class LiveTitleHolder extends BaseLiveHolder {

        @BindView(R.id.title_icon)
        ImageView titleIcon;

        @BindView(R.id.tv_title)
        TextView title;

        public LiveTitleHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(TvSingleEntity entity) {
            title.setText(entity.getTitle());
            // getSourceId is passed straight to setImageResource, so it has to be a drawable
            // resource id.
            titleIcon.setImageResource(entity.getSourceId());
        }
    }

    class LiveSubjectHolder extends BaseLiveHolder {

        @BindView(R.id.tv_subject_img)
        ImageView subjectImg;

        @BindView(R.id.tv_subject_title)
        TextView title;

        /**
         * Set by bind so onItemClick opens the entity the row currently shows.
         */
        private TvSingleEntity entity;

        public LiveSubjectHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(TvSingleEntity entity) {
            this.entity = entity;
            String imgUrl = entity.getImgUrl();
            ImageLoader.getInstance().loadSimple(itemView.getContext(), imgUrl, subjectImg);
            title.setText(entity.getTitle());
        }

        @OnClick({R.id.tv_subject_img, R.id.tv_subject_title, R.id.item_bg})
        public void onItemClick() {
            NewVideoActivity.start(TVLiveAdapter.this.getContext(), entity.getType(), entity.getId(), -1L);
        }
    }
}
