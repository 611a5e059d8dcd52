/*
 * Default factory for the tips screens. It supplies the list, ranking and reply view holders, the
 * fragment for each tip type and the actions a row triggers. getConfig builds its settings once
 * through the configure hook. openArticle passes on to openRelevanceNews and showActionMenu to
 * openMedia, so a subclass overriding either of those changes both paths. openPublish waits for
 * sign-in before routing to the publish page.
 */
package app.cover.advise.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import app.core.base.view.holder.BaseViewHolder;
import app.resources.drawable.AdviseConfig;
import app.resources.drawable.AdviseService;
import app.social.callback.CancelableTask;
import app.social.core.LoginManager;
import cn.pelnevik.business.advise.data.AdvisePublishBaseInfo;
import cn.pelnevik.business.advise.data.AdviseTypeEntity;
import cn.pelnevik.business.advise.data.NewsAdviseInfoEntity;
import cn.pelnevik.business.advise.holder.AdviseActionListViewHolder;
import cn.pelnevik.business.advise.holder.AdviseDetailHeaderViewHolder;
import cn.pelnevik.business.advise.holder.AdviseDetailReplyViewHolder;
import cn.pelnevik.business.advise.holder.AdviseRankListViewHolder;
import cn.pelnevik.business.advise.holder.AdviseRankViewHolder;
import cn.pelnevik.business.advise.ui.AdviseItemView;
import cn.pelnevik.business.advise.ui.AdviseSubFragment;
import cn.pelnevik.business.common.gallery.ui.ImageGalleryActivity;
import cn.pelnevik.lib.common.utils.DateUtils;
import cn.pelnevik.www.covermedia.ui.fragment.BaseFragment;

import com.aheading.news.langzhong.R;

/**
 * The tips module's AdviseService: list rows (view type 1 is the ranking entry, the rest tips),
 * ranking rows, detail rows, the media viewer and the publish page. The app subclasses it to
 * change rows, settings (configure) and where related articles lead (openRelevanceNews).
 */
public class BaseListAdapter implements AdviseService {
    /**
     * Built lazily by getConfig and kept for the life of this object.
     */
    private AdviseConfig config;

    @Override
    public AdviseConfig getConfig() {
        // configure runs only on the first call, so a subclass's settings are applied once and
        // later getConfig calls return the same object.
        if (config == null) {
            config = new AdviseConfig();
            configure(config);
        }
        return config;
    }

    /**
     * Empty hook; subclasses fill in the fresh config here before anyone reads it.
     */
    protected void configure(AdviseConfig config) {
    }

    @Override
    public BaseFragment createTypeFragment(AdviseTypeEntity type) {
        return AdviseSubFragment.newInstance(type);
    }

    @Override
    public BaseViewHolder createListViewHolder(Context context, ViewGroup parent, int viewType) {
        // The list adapter passes type 1 for the ranking entry row, and every other type becomes a
        // normal tip row.
        return viewType == 1 ? createAdHolder(context, parent, viewType) : createNormalHolder(context, parent, viewType);
    }

    public BaseViewHolder createAdHolder(Context context, ViewGroup parent, int viewType) {
        return new AdviseRankViewHolder(LayoutInflater.from(context).inflate(R.layout.advise_item_rank_enter_layout, parent, false));
    }

    public BaseViewHolder createNormalHolder(Context context, ViewGroup parent, int viewType) {
        return new AdviseActionListViewHolder(new AdviseItemView(context));
    }

    @Override
    public BaseViewHolder createRankViewHolder(Context context, ViewGroup parent, int viewType) {
        return new AdviseRankListViewHolder(LayoutInflater.from(context).inflate(R.layout.advise_item_rank_layout, parent, false));
    }

    @Override
    public BaseViewHolder createReplyViewHolder(Context context, ViewGroup parent, int viewType) {
        // In the detail list, type 1 is the tip itself shown as a header, and all other types are
        // replies inflated from the reply layout.
        if (viewType == 1) {
            return new AdviseDetailHeaderViewHolder(new AdviseItemView(context));
        }
        return new AdviseDetailReplyViewHolder(LayoutInflater.from(context).inflate(R.layout.advise_item_clue_reply_layout, parent, false));
    }

    @Override
    public void openArticle(Context context, NewsAdviseInfoEntity item, int index) {
        // Opening a tip's article goes through openRelevanceNews, which does nothing here, so
        // without a subclass override the tap has no effect.
        openRelevanceNews(context, item, index);
    }

    @Override
    public void openRelevanceNews(Context context, NewsAdviseInfoEntity item, int index) {
    }

    /**
     * Pictures first, then video covers, in the order the row shows them.
     */
    @Override
    public void openMedia(Context context, View view, NewsAdviseInfoEntity item, int index) {
        if (item == null) {
            return;
        }
        // The gallery gets one flat list, so index must count pictures first and then videos to
        // land on the tapped item.
        List<String> urls = new ArrayList<>();
        if (item.getPics() != null) {
            for (NewsAdviseInfoEntity.UrlInfo pic : item.getPics()) {
                urls.add(pic.getUrl());
            }
        }
        if (item.getVideos() != null) {
            for (NewsAdviseInfoEntity.UrlInfo video : item.getVideos()) {
                // A video with a null or empty cover falls back to its own URL, so every video
                // still takes one slot and later indexes stay aligned.
                urls.add(video.getCover() == null || video.getCover().isEmpty() ? video.getUrl() : video.getCover());
            }
        }
        // With no pictures and no videos no screen is opened.
        if (urls.isEmpty()) {
            return;
        }
        // POS is clamped into the list: index 5 with 3 URLs opens at 2, and -1 opens at 0.
        context.startActivity(new Intent(context, ImageGalleryActivity.class)
                .putExtra("DATA", urls.toArray(new String[0]))
                .putExtra("POS", Math.max(0, Math.min(index, urls.size() - 1))));
    }

    @Override
    public void showActionMenu(Activity activity, View view, NewsAdviseInfoEntity item, int index) {
        // The action menu here just opens the media viewer at the same index.
        openMedia(activity, view, item, index);
    }

    /**
     * Signs in first, then opens the publish page for the channel.
     */
    @Override
    public void openPublish(Activity activity, AdviseTypeEntity type, int from) {
        // The info is filled before sign-in is checked, so the callback only has to route with it.
        final AdvisePublishBaseInfo info = new AdvisePublishBaseInfo();
        info.setType(type.getLabel());
        info.setName(type.getChannel());
        info.setRuleUrl(type.getAction_url());
        // run executes once the user is signed in; cancel does nothing, so backing out of sign-in
        // leaves the user where they were.
        LoginManager.getInstance().checkLoginWithCallback(activity, new CancelableTask() {
            @Override
            public void cancel() {
            }

            @Override
            public void run() {
                // The publish page receives the channel data under "clue_type_key".
                ARouter.getInstance().build("/advise/new").withSerializable("clue_type_key", info).navigation(activity);
            }
        });
    }

    @Override
    public String formatTime(long time) {
        // Times in the tips rows all go through this one formatter, so overriding it changes every
        // displayed time.
        return DateUtils.getDateDispNoZero(time);
    }
}
