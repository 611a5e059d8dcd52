/*
 * Shows one letter and its replies by reusing the advise detail screen, swapping in the
 * letter/info endpoint, the letter title and a LetterListAdapter. Callers open it through start,
 * which puts the id, position, type and ownership flag into intent extras. initViews then checks
 * the id, builds the adapter and loads the detail. A recall reports its new status back here and
 * redraws only the header row.
 */
package cn.pelnevik.www.covermedia.letter;

import android.content.Context;
import android.content.Intent;

import cn.pelnevik.business.advise.action.AdviseRecallHelper;
import cn.pelnevik.business.advise.ui.NewsAdviseDetailActivity;
import cn.pelnevik.lib.common.dialog.DialogUtils;

import com.aheading.news.langzhong.R;

/**
 * 信件详情
 */

public class LetterDetailActivity extends NewsAdviseDetailActivity {

    /**
     * isMine is carried as an extra next to the id; initViews uses isMine to decide whether the
     * adapter enables row actions.
     */
    public static void start(Context context, long adviseId, int position, int type, boolean isMine){
        Intent intent = new Intent(context, LetterDetailActivity.class);
        intent.putExtra("key_clue_id", adviseId);
        intent.putExtra("key_clue_position", position);
        intent.putExtra("key_clue_type", type);
        intent.putExtra("key_clue_my", isMine);
        context.startActivity(intent);
    }

    @Override
    protected String getDetailUrl() {
        return "letter/info";
    }

    @Override
    public void onCancelClick(final int position) {
        LetterRecallHelper.recall(LetterDetailActivity.this, entity, new AdviseRecallHelper.RecallCallback() {
            @Override
            public void onStatus(int status) {
                // 更新本地状态
                entity.setStatus(status);
                // Row 0 holds the letter itself, so only that row is redrawn, and the change is
                // then posted as an event.
                adapter.notifyItemChanged(0);
                // 通知
                postEvent();
            }

            @Override
            public void onError(String message) {
                DialogUtils.showToastTextOnce(LetterDetailActivity.this, message, true);
            }
        });
    }

    @Override
    protected void initViews() {
        // An id of 0 means no letter was given, so the screen closes before it builds views or
        // requests data.
        if (clueId == 0) {
            finish();
            return ;
        }
        toolBarLayout.setMyTitle(getResources().getString(R.string.letter_title) + "详情");
        adapter = new LetterListAdapter(clueDetailListView, this);
        adapter.setEnableAction(isMine);
        adapter.setPage(clueType);
        clueDetailListView.setAdapter(adapter);
        // 加载详情数据
        loadDetail();
    }
}
