/*
 * Feeds the audio center list. Each item becomes a banner carousel row, a single audio row, or a
 * subject row that holds a nested list, and taps on these rows start playback or open detail and
 * subject screens. getViewType picks the row kind for each item, onCreateItemHolder inflates the
 * matching holder, and onBindItemHolder fills it, giving the banner row the separate banner list
 * instead of its own item. Playback goes through the IAudioView passed to the constructor: it
 * receives a one-entry playlist and is told to play entry 0.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.data.entity.AudioChannelEntity;
import cn.pelnevik.www.covermedia.data.entity.AudioListItemEntity;
import cn.pelnevik.www.covermedia.data.entity.DetailFromWhereEntity;
import cn.pelnevik.www.covermedia.data.entity.MusicExtraEntity;
import cn.pelnevik.www.covermedia.data.entity.MusicPlayEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.decoration.VerticalSpaceDecoration;
import cn.pelnevik.www.covermedia.helper.ScoreTaskManager;
import cn.pelnevik.www.covermedia.helper.audio.AudioPlayManager;
import cn.pelnevik.www.covermedia.navigation.NewsActionHelper;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.activity.AudioSubjectActivity;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.ui.view.BannerLabelView;
import cn.pelnevik.www.covermedia.ui.widget.BigSingleImageView;
import cn.pelnevik.www.covermedia.ui.widget.GsonProvider;
import cn.pelnevik.www.covermedia.ui.widget.ImageViewCrop;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.ui.widget.media.music.AudioPlayStatusManager;
import cn.pelnevik.www.covermedia.ui.widget.media.music.listener.IAudioView;
import cn.pelnevik.www.covermedia.util.DateUtils2;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.ImageUrlUtils;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;

import app.common.base.util.theme.NightModeUtils;

import com.aheading.news.langzhong.R;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AudioCenterRecyclerAdapter extends BaseSuperRecyclerViewAdapter<AudioListItemEntity> {

    /**
     * Base of every row holder here. It keeps only a weak reference to the adapter, and its
     * bindItem does nothing, so onBindItemHolder can call bindItem on any non-banner holder.
     */
    protected class BaseAdapterHolder extends ButterKnifeHolder {
        protected WeakReference<AudioCenterRecyclerAdapter> adapterRef;

        public BaseAdapterHolder(View itemView, AudioCenterRecyclerAdapter adapter) {
            super(itemView);
            adapterRef = new WeakReference<>(adapter);
        }

        public void bindItem(Context context, AudioListItemEntity itemData, int position) {

        }
    }

    /**
     * Adds the title, background and effect views that content rows share. Its bindItem sets the
     * title text in theme color b2 and the item background in g3; subclasses call it first and may
     * then overwrite the title color.
     */
    protected class BaseContentViewHolder extends BaseAdapterHolder {
        @BindView(R.id.textView_title)
        TextView textViewTitle;
        @BindView(R.id.item_bg)
        View itemBg;
        @BindView(R.id.view_effect)
        View viewEffect;

        public BaseContentViewHolder(View itemView, AudioCenterRecyclerAdapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void bindItem(Context context, AudioListItemEntity itemData, int position) {
            super.bindItem(context, itemData, position);
            textViewTitle.setText(itemData.getTitle());
            textViewTitle.setTextColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.b2));
            itemBg.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.g3));
            // The effect drawable is chosen on every bind, not once at creation, so a recycled row
            // follows the current night mode setting.
            if (NightModeUtils.isNightMode(context)) {
                viewEffect.setBackgroundResource(R.drawable.item_one_image_night_bg);
            } else {
                viewEffect.setBackgroundResource(R.drawable.item_one_image_bg);
            }
        }
    }

    /**
     * Row for a single audio item. It remembers the bound context and entity so that its click
     * handlers and title color helpers act on the item currently shown.
     */
    protected class OneImageHolder extends BaseContentViewHolder {

        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.imageView_crop)
        ImageViewCrop imageViewCrop;
        @BindView(R.id.audio_duration)
        TextView mAudioDuration;

        private Context context;
        private AudioListItemEntity entity;


        public OneImageHolder(View itemView, AudioCenterRecyclerAdapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void bindItem(Context context, AudioListItemEntity itemData, int position) {
            // The title color is decided in steps: super sets b2, updateTitleColor may switch it
            // to b4 while this item's audio plays, and the current-audio check below may finally
            // set r1.
            super.bindItem(context, itemData, position);
            this.context = context;
            this.entity = itemData;
            ImageLoader.getInstance().loadBlurredSized(context, itemData.getImg_url(), imageView,
                    R.mipmap.rmt_no_logo_default_image_4_3, R.mipmap.rmt_no_logo_default_image_4_3);
            // audio_time goes to DateUtils2 unchanged; OneImageHolder does no conversion of its
            // own before display.
            mAudioDuration.setText(DateUtils2.formatDurationChinese(itemData.getAudio_time()));
            mAudioDuration.setTextColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.b4));
            updateTitleColor();

            // This check compares ids only, while updateTitleColor asks isAudioPlaying; when the
            // ids match, the title ends up r1 whatever isAudioPlaying returned. The entity's
            // audioPlay flag is written on every bind, so a recycled row does not keep an earlier
            // value.
            if (AudioPlayManager.getInstance().getCurrentAudioId() == entity.getAudio_id()) {
                highlightIfPlaying(1, entity.getAudio_id());
                this.entity.setAudioPlay(true);
            } else {
                this.entity.setAudioPlay(false);
            }
        }

        /**
         * The title is b4 while the player reports this item's audio id as playing, and the normal
         * b2 otherwise.
         */
        private void updateTitleColor() {
            if (AudioPlayManager.getInstance().isAudioPlaying(entity.getAudio_id())) {
                textViewTitle.setTextColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.b4));
            } else {
                textViewTitle.setTextColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.b2));
            }
        }


        /**
         * 在列表中高亮当前播放的 item
         */
        private void highlightIfPlaying(int state, long audioId) {
            // Only state 1 with a matching id gives r1. Any other state or id falls back to
            // updateTitleColor; for example, (1, some other id) yields b4 or b2.
            if (audioId == entity.getAudio_id() && state == 1) {
                textViewTitle.setTextColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.r1));
            } else {
                updateTitleColor();
            }
        }

        @OnClick(R.id.imageView)
        public void onImageClick() {
            // When AudioPlayStatusManager.isPlayable() returns false, the tap is ignored entirely.
            if (!AudioPlayStatusManager.isPlayable()) {
                return;
            }
            playAudio();
        }

        @OnClick(R.id.layout_content)
        public void onGoDetailClick() {
            // Same gate as the image tap; when it fails, the detail screen is not opened either.
            if (!AudioPlayStatusManager.isPlayable()) {
                return;
            }
            // Playback starts before the detail screen opens, so the item is already handed to the
            // player when detail appears.
            playAudio();
            // The detail is opened for the audio id with the fixed values 10001 and 51, the same
            // pair the banner page's kind 1 tap passes.
            NewsActionHelper.openDetail(context, new NewsListItemEntity(entity.getAudio_id(), 10001), new DetailFromWhereEntity(51));
        }

        /**
         * Builds a one-entry playlist from the bound entity and hands it to the adapter's
         * audioView; it reads the entity captured by the last bindItem.
         */
        private void playAudio() {
            // The score task manager is released before the new playback is set up.
            ScoreTaskManager.getInstance().release();
            // The extra metadata, including subject name, id and type, is serialized with Gson
            // into the artist field of the play entity rather than held in fields of its own.
            MusicExtraEntity musicExtraEntity = new MusicExtraEntity(entity.getAudio_url(), entity.getTitle(), entity.getTitle(),
                    String.valueOf(entity.getHappen_time()), String.valueOf(entity.getAudio_size()), entity.getSubject_name(),entity.getSubject_id(),entity.getImg_url(), entity.getAudio_time(), entity.getSubject_type());
            MusicPlayEntity musicPlayEntity = new MusicPlayEntity();
            musicPlayEntity.setNewsId(entity.getAudio_id());
            // The duration is audio_time cast to int with no scaling; for example, 90 stays 90.
            musicPlayEntity.setDuration((int) entity.getAudio_time());
            musicPlayEntity.setTitle(String.valueOf(entity.getTitle()));
            musicPlayEntity.setArtist(new Gson().toJson(musicExtraEntity));
            musicPlayEntity.setSource(entity.getAudio_url());
            musicPlayEntity.setImage(entity.getImg_url());
            musicPlayEntity.setAudioDate(entity.getHappen_time());

            List<MusicPlayEntity> musicPlayEntityList = new ArrayList<>();
            musicPlayEntityList.add(musicPlayEntity);
            // Without an IAudioView nothing plays, although the score task has already been
            // released above.
            if (audioView != null) {
                audioView.showPlaylist(musicPlayEntityList);
                audioView.playMusic(0);
            }
        }
    }

    /**
     * Banner row. Its constructor configures the carousel once per holder (indicator dots, right
     * alignment, looping, automatic turning), and bindBannerData supplies the pages on each bind.
     */
    protected class BannerHolder extends BaseAdapterHolder {

        @BindView(R.id.banner)
        ConvenientBanner<AudioListItemEntity> banner;


        public BannerHolder(View itemView, AudioCenterRecyclerAdapter adapter) {
            super(itemView, adapter);
            DisplayMetrics dm = new DisplayMetrics();
            ((WindowManager) itemView.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
            // 设置指示器小圆点
            int[] pageIndicatorResId = {R.drawable.rmt_banner_indicator_normal, R.drawable.rmt_banner_indicator_selected};
            // The array gives the indicator drawables for the unselected and the selected page, in
            // that order.
            banner.setPageIndicator(pageIndicatorResId);
            // 设置指示器居于右侧
            banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
            // Looping is on from creation; bindBannerData resets it on every bind according to the
            // list it receives.
            banner.setCanLoop(true);
            // 自动翻页间隔
            banner.startTurning(5000L);
        }

        public void bindBannerData(List<AudioListItemEntity> list) {
            // Looping is turned off only when EmptyUtils does not report the list as empty and its
            // size is at most one. So a single page does not cycle: one item gives false, three
            // items give true, and an empty list leaves looping on.
            if (!EmptyUtils.isListEmpty(list) && list.size() <= 1) {
                banner.setCanLoop(false);
            } else {
                banner.setCanLoop(true);
            }
            // The banner calls this creator whenever it needs a page holder, and each call returns
            // a new BannerItemNewsHolderView; the pages are filled from list.
            banner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return new BannerItemNewsHolderView(adapterRef.get());
                }
            }, list);
        }

        /**
         * One banner page. createView inflates and binds banner_item_news, and UpdateUI fills the
         * page for one entity and sets its tap action according to the entity's kind.
         */
        public class BannerItemNewsHolderView implements com.bigkoo.convenientbanner.holder.Holder<AudioListItemEntity> {

            @BindView(R.id.container)
            RelativeLayout container;
            @BindView(R.id.imageView)
            BigSingleImageView imageInBanner;
            @BindView(R.id.textView_title)
            TextView textViewTitle;
            @BindView(R.id.imageView_label)
            BannerLabelView bannerLabelView;

            public BannerItemNewsHolderView(AudioCenterRecyclerAdapter adapter) {
                RecordManager.NewsDetailRoute route = RecordManager.NewsDetailRoute.BANNER_IN_RECOMMEND;
                WeakReference<AudioCenterRecyclerAdapter> adapterRef = new WeakReference<>(adapter);
            }

            @Override
            public View createView(Context context) {
                View view = LayoutInflater.from(context).inflate(R.layout.banner_item_news, null);
                // Binding here is what sets container, imageInBanner, textViewTitle and
                // bannerLabelView, so UpdateUI works only after createView has run for this
                // holder.
                ButterKnife.bind(this, view);
                return view;
            }

            @Override
            public void UpdateUI(final Context context, int position, final AudioListItemEntity entity) {
                // The image URL is first passed through ImageUrlUtils.resizeImageUrl with argument
                // 2, then loaded at a 16:9 ratio.
                final String imgUrl = ImageUrlUtils.resizeImageUrl(entity.getImg_url(), 2);
                ImageLoader.getInstance().load16x9(context, imgUrl, imageInBanner);
                textViewTitle.setText(entity.getTitle());
                // A new listener replaces the previous one on each update, so a reused page acts
                // on the entity it currently shows.
                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Kind 1 plays the item as a one-entry playlist and opens its detail;
                            // kind 2 opens the subject screen with subject_type 1; for any other
                            // kind the tap does nothing.
                            if (entity.getKind() == 1) {
                                // The subject type passed here is always 0, whereas playAudio
                                // passes the entity's own subject type.
                                MusicExtraEntity musicExtraEntity = new MusicExtraEntity(entity.getAudio_url(), entity.getTitle(), entity.getTitle(),
                                        String.valueOf(entity.getHappen_time()), String.valueOf(entity.getAudio_size()), entity.getSubject_name(),entity.getSubject_id(),entity.getImg_url(), entity.getAudio_time(), 0);
                                MusicPlayEntity musicPlayEntity = new MusicPlayEntity();
                                musicPlayEntity.setNewsId(entity.getAudio_id());
                                // audio_time is cast to int and then multiplied by 1000; for
                                // example, 90 becomes 90000.
                                musicPlayEntity.setDuration((int) entity.getAudio_time() * 1000);
                                musicPlayEntity.setTitle(String.valueOf(entity.getTitle()));
                                musicPlayEntity.setArtist(GsonProvider.getGson().toJson(musicExtraEntity));
                                musicPlayEntity.setSource(entity.getAudio_url());
                                musicPlayEntity.setImage(entity.getImg_url());
                                musicPlayEntity.setAudioDate(entity.getHappen_time());

                                List<MusicPlayEntity> musicPlayEntityList = new ArrayList<>();
                                musicPlayEntityList.add(musicPlayEntity);
                                if (audioView != null){
                                    audioView.showPlaylist(musicPlayEntityList);
                                    audioView.playMusic(0);
                                }
                                NewsActionHelper.openDetail(context, new NewsListItemEntity(entity.getAudio_id(),  10001), new DetailFromWhereEntity(51));
                                // Here the score task is released after playback and the detail
                                // screen are started, whereas playAudio releases it first.
                                ScoreTaskManager.getInstance().release();
                            } else if (entity.getKind() == 2) {
                                Intent intent = new Intent(context, AudioSubjectActivity.class);
                                intent.putExtra("subject_id", entity.getSubject_id());
                                intent.putExtra("subject_type", 1);
                                context.startActivity(intent);
                            }
                        } catch (Exception e) {

                        }
                    }
                });
            }
        }
    }

    /**
     * Subject row: a header that shows the subject name and icon, and below it a nested vertical
     * list of that subject's audio items.
     */
    protected class AudioSubjectHolder extends BaseAdapterHolder {

        @BindView(R.id.header_view)
        RelativeLayout headerView;
        @BindView(R.id.imageView_topic_icon)
        ImageView subjectIcon;
        @BindView(R.id.textView_guess_label)
        TextView textViewLabel;
        @BindView(R.id.txt_more_audio)
        TextView mTxtMoreAudio;

        @BindView(R.id.recycler_subject_news)
        RecyclerView recyclerView;

        @BindView(R.id.view_effect)
        View viewEffect;
        @BindView(R.id.item_bg)
        View itemBg;
        @BindView(R.id.view_divider)
        View divider;

        private AudioCenterSubjectAdapter<AudioListItemEntity> subjectAdapter;


        public AudioSubjectHolder(View itemView, AudioCenterRecyclerAdapter adapter) {
            super(itemView, adapter);
            // The layout manager, decoration and adapter of the nested list are created once per
            // holder, so each bind only replaces the nested adapter's items.
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(new VerticalSpaceDecoration(itemView.getContext()));
            subjectAdapter = new AudioCenterSubjectAdapter<>(adapter.getContext());
            recyclerView.setAdapter(subjectAdapter);
        }

        @Override
        public void bindItem(final Context context, final AudioListItemEntity entity, int position) {
            super.bindItem(context, entity, position);
            //更新 新闻 item
            List<AudioListItemEntity> newsListModels = new ArrayList<>();
            // Each child item is given the parent's subject id, which changes the child entity
            // objects themselves, before the nested adapter receives them. getAudio_list() must
            // not be null, because it is iterated directly.
            for (AudioListItemEntity audioListItemEntity : entity.getAudio_list()) {
                audioListItemEntity.setSubject_id(entity.getSubject_id());
                newsListModels.add(audioListItemEntity);
            }
            subjectAdapter.setItems(newsListModels);

            //点击查看更多
            headerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, AudioSubjectActivity.class);
                    intent.putExtra("subject_type", 1);
                    intent.putExtra("subject_id", entity.getSubject_id());
                    context.startActivity(intent);
                }
            });
            //更新主题  主题名称
            textViewLabel.setTextColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.b1));
            textViewLabel.setText(entity.getSubject_name());
            // The "more" label uses b4 while the subject name uses b1; both are set again on each
            // bind so they follow the current theme.
            mTxtMoreAudio.setTextColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.b4));
            //更新  recyclerView 背景色
            recyclerView.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.g5));
            //更新分割线颜色
            divider.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.g5));
            //更新主题图标
            ImageLoader.getInstance().loadSized(context, entity.getBig_img(),
                    subjectIcon, R.mipmap.rmt_default_image_cover_in_list, R.mipmap.rmt_default_image_cover_in_list);

            //更改item 背景
            itemBg.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.g3));
            // Same night-mode choice as BaseContentViewHolder; it is repeated here because this
            // holder does not extend that class.
            if (NightModeUtils.isNightMode(context)) {
                viewEffect.setBackgroundResource(R.drawable.item_one_image_night_bg);
            } else {
                viewEffect.setBackgroundResource(R.drawable.item_one_image_bg);
            }

        }
    }

    /**
     * Player view that receives playlists. It may be null, in which case taps in the list still
     * run their other steps but never start playback.
     */
    private IAudioView audioView;

    /**
     * Banner pages, kept apart from the item list. Only the banner row reads them, and the field
     * stays null until setDataWithBannerAndFlag sets it.
     */
    private List<AudioListItemEntity> bannerList;

    public AudioCenterRecyclerAdapter(SuperRecyclerView superRecyclerView, IAudioView audioView) {
        super(superRecyclerView);

        // The vertical spacing decoration is installed only when a SuperRecyclerView is passed;
        // the holders themselves accept the adapter regardless.
        if (superRecyclerView != null) {
            superRecyclerView.setItemDecoration(new VerticalSpaceDecoration(getContext()));
        }
        this.audioView = audioView;
    }

    /**
     * Both updateItems overrides only forward to the base class, so item replacement and refresh
     * behave exactly as there.
     */
    @Override
    public void updateItems(List<AudioListItemEntity> itemList) {
        super.updateItems(itemList);
    }

    @Override
    public void updateItems(List<AudioListItemEntity> itemList, boolean isRefresh) {
        super.updateItems(itemList, isRefresh);
    }


    /**
     * Any item whose ownType is 10000 becomes the banner row (-1001); every other item uses its
     * kind as the type, so an item with ownType 0 and kind 2 gives 2.
     */
    @Override
    public int getViewType(int position) {
        // ownType 为 10000 的条目显示为轮播图（-1001）
        if (getItems().get(position).getOwnType() != 10000) {
            return getItems().get(position).getKind();
        }
        return -1001;
    }

    /**
     * Only forwards the click to the base adapter.
     */
    @Override
    public void onClick(View v, int viewType) {
        super.onClick(v, viewType);
    }

    @Override
    public void onBindItemHolder(ButterKnifeHolder butterKnifeHolder, int position) {
        // The view type is computed again from the item rather than read from the holder, so the
        // cast below depends on getViewType and onCreateItemHolder agreeing.
        int viewType = getViewType(position);
        AudioListItemEntity itemEntity = getItems().get(position);

        // The banner row ignores its own item and binds bannerList, so the position of the ownType
        // 10000 item only decides where the banner appears. Every other holder is a
        // BaseAdapterHolder subclass and gets the item at its position.
        if (viewType == -1001) {
            ((BannerHolder) butterKnifeHolder).bindBannerData(bannerList);
        } else {
            ((BaseAdapterHolder) butterKnifeHolder).bindItem(getContext(), itemEntity, position);
        }
    }

    @Override
    public ButterKnifeHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        // Kind 1, and any kind not matched below (for example 3), gets a single-image row; only
        // kind 2 gets a subject row.
        if (viewType == -1001) {
            return new BannerHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_audio_banner, parent, false), this);
        } else {
            switch (viewType) {
                case 1:
                    return new OneImageHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_audio_one_image, parent, false), this);
                case 2:
                    return new AudioSubjectHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_audio_subject, parent, false), this);
                default:
                    return new OneImageHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_audio_one_image, parent, false), this);

            }
        }
    }

    /**
     * Replacing data through this method always counts as a refresh.
     */
    public void setDataWithBanner(List<AudioListItemEntity> list, List<AudioListItemEntity> bannerList) {
        setDataWithBannerAndFlag(list, bannerList, true);
    }

    public void setDataWithBannerAndFlag(List<AudioListItemEntity> list, List<AudioListItemEntity> bannerList, boolean isRefresh) {
        // The banner list is stored before updateItems runs, so any bind that the update triggers
        // reads the new banner pages.
        this.bannerList = bannerList;
        updateItems(list, isRefresh);
    }

    /**
     * Adds a scroll listener that only forwards to the default behaviour, then returns this
     * adapter cast to the caller's type so calls can be chained. The cast is unchecked, so T must
     * match the adapter's actual class or the caller fails at its own assignment.
     */
    public <T extends AudioCenterRecyclerAdapter> T addScrollListener(final AudioChannelEntity entity) {
        getRecyclerViewRef().get().getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        return (T) this;
    }
}
