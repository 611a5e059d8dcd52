/*
 * Shows the user's own letters as a paged list and routes each row tap: recall, open the detail
 * screen, open an article or preview media. The fragment must be created through newInstance2 so
 * that a type entity is set. onViewCreated then builds a LetterRankAdapter from the entity's label
 * and type, wires up clicks and refresh colors, and loads the first page from letter/myList. A
 * recall redraws only the changed row. Empty or failed loads show either a network error, a
 * configured empty view or the default empty text.
 */
package cn.pelnevik.www.covermedia.letter;

import android.os.Bundle;
import android.view.View;

import app.resources.drawable.AdviseConfig;
import app.resources.drawable.AdviseService;
import cn.pelnevik.business.advise.action.AdviseRecallHelper;
import app.module.ModuleManager;
import app.pipe.PipeRegistry;
import cn.pelnevik.business.advise.data.AdviseTypeEntity;
import cn.pelnevik.business.advise.data.NewsAdviseInfoEntity;
import cn.pelnevik.business.advise.ui.AdviseSubFragment;
import cn.pelnevik.lib.common.dialog.DialogUtils;
import cn.pelnevik.www.covermedia.util.NetworkUtils;

import com.aheading.news.langzhong.R;

import java.util.ArrayList;

/**
 * 我的信件列表
 */
public class LetterListFragment extends AdviseSubFragment {

    /**
     * typeEntity must not be null. Otherwise onViewCreated returns without building the list.
     */
    public static LetterListFragment newInstance2(AdviseTypeEntity typeEntity) {
        LetterListFragment fragment = new LetterListFragment();
        // The router's injector in onCreate reads the arguments; the type entity still wins.
        fragment.setArguments(new Bundle());
        fragment.setTypeEntity(typeEntity);
        return fragment;
    }

    @Override
    public void onViewCreated(View v) {
        if (typeEntity == null) {
            return;
        }
        // The entity's label serves as the adapter page here. On a tap it becomes the type passed
        // to the detail screen.
        adapter = new LetterRankAdapter(mRecyclerView, this);
        adapter.setPage(getTypeEntity().getLabel());
        adapter.setType(getTypeEntity());
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setOnSuperRecyclerItemClickInterface(this);
        mRecyclerView.getSwipeRefreshLayout().setColorSchemeResources(R.color.rmt_default_cor);
        setupViews();
        loadFirstPage();
    }

    @Override
    protected String getListUrl() {
        return "letter/myList";
    }

    @Override
    public void onCancelClick(final int position) {
        // The callback writes the returned status onto this entity and redraws only its row.
        // Unlike the detail screen, it posts no event.
        final NewsAdviseInfoEntity entity = (NewsAdviseInfoEntity) adapter.getItems().get(position);
        LetterRecallHelper.recall(getContext(), entity, new AdviseRecallHelper.RecallCallback() {
            @Override
            public void onStatus(int status) {
                entity.setStatus(status);
                adapter.notifyItemChanged(position);
            }

            @Override
            public void onError(String message) {
                DialogUtils.showToastTextOnce(getContext(), message, true);
            }
        });
    }

    @Override
    public void onClueClick(int position) {
        // This check skips taps whose position no longer fits the item list.
        if (adapter.isValidPosition(position)) {
            long adviseId = ((NewsAdviseInfoEntity) adapter.getItems().get(position)).getId();
            // isMine is true only when the entity's item type is 3, which is the value
            // MyLetterActivity sets.
            LetterDetailActivity.start(getContext(), adviseId, position, getTypeEntity().getLabel(), getTypeEntity().getItemType() == 3);
        }
    }

    @Override
    public void onArticleClick(int position, int type) {
        NewsAdviseInfoEntity content = (NewsAdviseInfoEntity) adapter.getItems().get(position);
        // 文章默认跳
        PipeRegistry.getPipe(AdviseService.class).openArticle(getContext(), content, type);
    }

    @Override
    public void onMediaClick(View v, int contentType, int position, int type) {
        NewsAdviseInfoEntity content = (NewsAdviseInfoEntity) adapter.getItems().get(position);
        // 点击媒体预览，否则进入详情
        if (contentType <= 3 || type < 2) {
            PipeRegistry.getPipe(AdviseService.class).openMedia(getContext(), v, content, type);
            return;
        }
        LetterDetailActivity.start(getContext(), content.getId(), position, getTypeEntity().getLabel(), getTypeEntity().getItemType() == 3);
    }

    @Override
    protected void showEmptyOrError(boolean isError) {
        if (mRecyclerView == null) {
            return;
        }
        if (isError) {
            // On error the items are cleared so old rows do not stay behind the error page.
            adapter.replaceItems(new ArrayList<>());
        }
        // 判断网络状态显示不同页面
        if (!NetworkUtils.isNetworkAvailable(ModuleManager.getInstance().getApplication())) {
            mRecyclerView.showNetworkError();
        } else {
            // 自定义空提示语
            int iresId = ((AdviseConfig) PipeRegistry.getPipe(AdviseService.class).getConfig()).emptyTipRes;
            // A positive emptyTipRes from the advise config replaces the default text. A value of
            // 0 or less falls back to letter_empty.
            if (iresId > 0) {
                mRecyclerView.showCustomEmpty(iresId);
            } else {
                String strres = getResources().getString(R.string.letter_empty);
                mRecyclerView.showEmptyText(strres);
            }
        }
    }
}
