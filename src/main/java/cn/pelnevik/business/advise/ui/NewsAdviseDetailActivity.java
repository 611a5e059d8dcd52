/*
 * Shows one advise entry with its replies, loaded by id from "brokeNews/info", and reports the
 * entry's state back to the list screens. start packs id, list position, type and ownership into
 * the intent. initParams reads them back before initViews sets the toolbar title and adapter and
 * begins the load. A loaded entity gets an empty reply row prepended and its new-reply flag
 * cleared, then a NewsAdviseEvent is posted so the matching list row can update; a recall posts
 * the new status the same way.
 */
package cn.pelnevik.business.advise.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import cn.pelnevik.business.advise.data.NewsAdviseEvent;
import cn.pelnevik.business.advise.data.NewsAdviseInfoEntity;
import cn.pelnevik.lib.common.dialog.DialogUtils;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.lib.views.view.AuxViewManager;
import cn.pelnevik.lib.views.view.CoverToolBarLayout;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.pipe.PipeRegistry;
import app.common.base.BaseActivity;
import app.resources.drawable.AdviseLayouts;
import app.resources.drawable.AdviseService;
import app.resources.drawable.StringRes;
import cn.pelnevik.business.advise.action.AdviseRecallHelper;
import cn.pelnevik.business.advise.adapter.AdviseReplyAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/advise/detail")
public class NewsAdviseDetailActivity extends BaseActivity implements AdviseItemView.ActionListener {
    /**
     * 0 means no entry was given, and initViews then finishes the activity.
     */
    protected long clueId;
    /**
     * Row index in the calling list, -1 when absent; the list ignores out-of-range positions.
     */
    protected int position;
    protected NewsAdviseInfoEntity entity;
    @BindView(2384)
    public CoverToolBarLayout toolBarLayout;

    protected AdviseReplyAdapter adapter;
    @BindView(1943)
    public SuperRecyclerView clueDetailListView;
    /**
     * The list label, 1 by default. It picks the toolbar title and becomes the event type.
     */
    protected int clueType;

    /**
     * Enables the reply adapter's actions only for the user's own entries.
     */
    protected boolean isMine;

    /**
     * The extra keys here must match the ones initParams reads back.
     */
    public static void start(Context context, long clueId, int position, int type, boolean isMine) {
        Intent intent = new Intent(context, NewsAdviseDetailActivity.class);
        intent.putExtra("key_clue_id", clueId);
        intent.putExtra("key_clue_position", position);
        intent.putExtra("key_clue_type", type);
        intent.putExtra("key_clue_my", isMine);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return AdviseLayouts.advise_activity_news_detail;
    }

    @Override
    protected void initParams() {
        super.initParams();
        clueId = getIntent().getLongExtra("key_clue_id", 0L);
        position = getIntent().getIntExtra("key_clue_position", -1);
        clueType = getIntent().getIntExtra("key_clue_type", 1);
        isMine = getIntent().getBooleanExtra("key_clue_my", false);
    }

    @Override
    protected void initViews() {
        super.initViews();

        if (clueId == 0) {
            finish();
            return;
        }
        // Type 1 gets the clue title and any other type the advise title, each followed by the
        // detail suffix.
        toolBarLayout.setMyTitle((clueType == 1 ?
                getResources().getString(PipeRegistry.getPipe(AdviseService.class).getConfig().clueTitleRes) :
                getResources().getString(PipeRegistry.getPipe(AdviseService.class).getConfig().adviseTitleRes)) +
                getResources().getString(StringRes.advise_text_detail));

        adapter = new AdviseReplyAdapter(clueDetailListView, this);
        adapter.setEnableAction(isMine);
        adapter.setPage(clueType);
        clueDetailListView.setAdapter(adapter);

        loadDetail();
    }

    @Override
    public void onArticleClick(int position, int action) {
        PipeRegistry.getPipe(AdviseService.class).openArticle(NewsAdviseDetailActivity.this, entity, action);
    }

    @Override
    public void onMediaClick(View view, int action, int position, int ownerType) {
        PipeRegistry.getPipe(AdviseService.class).showActionMenu(NewsAdviseDetailActivity.this, view, entity, ownerType);
    }

    protected String getDetailUrl() {
        return "brokeNews/info";
    }

    /**
     * Also used as the error view's retry action. The progress view shown here is removed in
     * onFinish together with any no-network view.
     */
    protected void loadDetail() {
        String url = getDetailUrl();
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", clueId);

        AuxViewManager.getInstance().showProgress(this);
        HttpUtil.getInstance().postData(url, params, NewsAdviseInfoEntity.class, new HttpResultObserver<HttpResultEntity<NewsAdviseInfoEntity>>() {
            @Override
            protected void onFailure(int code, String message) {
                super.onFailure(code, message);

                // Skips view updates once the activity is finishing or gone.
                if (isFinishing() || isDestroyed()) return;

                showError();
            }

            @Override
            protected void onFinish() {
                super.onFinish();

                AuxViewManager.getInstance().removeProgressView(NewsAdviseDetailActivity.this);
                AuxViewManager.getInstance().removeNoNetworkView(NewsAdviseDetailActivity.this);
            }

            @Override
            protected void onSuccess(HttpResultEntity<NewsAdviseInfoEntity> ret) {
                super.onSuccess(ret);

                if (isFinishing() || isDestroyed()) return;

                // A reply without an entity gets the same retryable error view as a failed
                // request.
                if (ret == null || ret.getObject() == null) {
                    showError();
                    return;
                }

                entity = ret.getObject();
                addNewReply();
            }
        });
    }

    /**
     * The list applies this only when type, position and id all match one of its rows.
     */
    protected void postEvent() {
        NewsAdviseEvent event = new NewsAdviseEvent();
        event.setId(clueId);
        event.setNewReply(entity.isHas_new_reply());
        event.setStatus(entity.getStatus());
        event.setPosition(position);
        event.setType(clueType);
        EventBus.getDefault().post(event);
    }

    /**
     * Inserts a new empty ReplyInfo at index 0, creating the list if needed, before the adapter
     * gets the entity. The flag is cleared before posting so the event carries false.
     */
    protected void addNewReply() {
        clueDetailListView.showContent();
        if (null == entity.getReplies()) {
            entity.setReplies(new ArrayList<NewsAdviseInfoEntity.ReplyInfo>());
        }
        entity.getReplies().add(0, new NewsAdviseInfoEntity.ReplyInfo());
        adapter.setInfo(entity);

        entity.setHas_new_reply(false);
        postEvent();
    }

    protected void showError() {
        clueDetailListView.showErrorView();
        clueDetailListView.setRetryButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDetail();
            }
        });
    }

    @Override
    public void onClueClick(int p) {

    }

    /**
     * The position is not used; the loaded entity is recalled, row 0 is redrawn and the new status
     * is posted to the list.
     */
    @Override
    public void onCancelClick(final int p) {
        AdviseRecallHelper.recallNews(NewsAdviseDetailActivity.this, entity, new AdviseRecallHelper.RecallCallback() {
            @Override
            public void onStatus(int status) {
                entity.setStatus(status);
                adapter.notifyItemChanged(0);
                postEvent();
            }

            @Override
            public void onError(String err) {
                DialogUtils.showToastTextOnce(NewsAdviseDetailActivity.this, err, true);
            }
        });
    }

}
