/*
 * Offers a dialog in which the reader picks one or more reasons to report an article and sends
 * them to the server. Reasons come from a getAllTips request and are kept in the static allTips
 * list. saveTips also caches them as JSON in preferences, so the dialog can fill itself from the
 * cache when memory is empty. showReportDialog builds the dialog, and setupRecyclerView fills a
 * two-column grid through DataTipsAdapter with displayedTips. The commit button sends the ids of
 * the selected entries through setMyTips, reading the select flag that lives on the shared
 * ReportItemEntity objects.
 */
package cn.pelnevik.www.covermedia.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.common.base.util.theme.NightModeUtils;
import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.data.entity.ReportItemEntity;
import cn.pelnevik.www.covermedia.ui.adapter.BaseSuperRecyclerViewAdapter;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.ui.widget.ArticleReportItemView;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ArticleReportUtil {

    /**
     * Entries backing the open dialog. The list is cleared at each showReportDialog, refilled by
     * refreshDisplayTips, handed to the adapter, and read back on commit.
     */
    private static List<ReportItemEntity> displayedTips = new ArrayList<>();

    /**
     * In-memory copy of the reasons from the server. While it is non-empty, fetchAllTips sends no
     * request.
     */
    public static List<ReportItemEntity> allTips = new ArrayList<>();

    /**
     * Requests the reason list only when allTips is empty. A reply with status 0 and a non-null
     * body goes to saveTips; a failure or any other reply leaves allTips and the cache as they
     * were.
     */
    public static void fetchAllTips(Context context) {
        if (EmptyUtils.isListEmpty(allTips)) {
            HashMap<String, Object> params = new HashMap<>();
            HttpUtil.getInstance().postData("getAllTips", params, ReportItemEntity.class, new HttpResultObserver<HttpResultEntity<ReportItemEntity>>() {
                @Override
                protected void onFailure(int code, String respMsg) {
                    super.onFailure(code, respMsg);
                }

                @Override
                protected void onFinish() {
                    super.onFinish();
                }

                @Override
                protected void onSuccess(HttpResultEntity<ReportItemEntity> result) {
                    super.onSuccess(result);
                    if (result != null && result.getObject() != null && result.getStatus() == 0) {
                        saveTips(context, result.getObject().getTip_list());
                    }
                }
            });
        }
    }

    /**
     * Fills displayedTips from allTips when possible, else from the JSON cache. With neither, the
     * list stays empty and the grid shows no cells.
     */
    private static void refreshDisplayTips(Context context) {
        displayedTips.clear();
        if (!EmptyUtils.isListEmpty(allTips)) {
            // These entities are the same objects held in allTips, so without this reset, choices
            // from a previous dialog would show as selected.
            for (ReportItemEntity item : allTips) {
                item.setSelect(false);
            }
            displayedTips.addAll(allTips);
        } else {
            // The cached value is a wrapper entity whose tip_list is the reason list, in the form
            // saveTips writes.
            String tipStr = PreferenceUtils.getStringPref(context, context.getString(R.string.prefrence_report_tips));
            if (TextUtils.isEmpty(tipStr)) {
                return;
            }
            ReportItemEntity item = new Gson().fromJson(tipStr, ReportItemEntity.class);
            displayedTips.addAll(item.getTip_list());
        }
    }

    /**
     * Attaches a DataTipsAdapter, a two-column grid and row spacing to the dialog's list, then
     * loads displayedTips into it. It runs once per dialog.
     */
    private static void setupRecyclerView(Context context, View dialogView) {
        SuperRecyclerView superRecyclerView = dialogView.findViewById(R.id.superRecyclerView);
        DataTipsAdapter dataTipsAdapter = new DataTipsAdapter(superRecyclerView);
        superRecyclerView.setAdapter(dataTipsAdapter);
        GridLayoutManager manager = new GridLayoutManager(context, 2) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                // Layout errors are printed instead of thrown, and onLayoutFinished is still
                // called after every pass, whether it failed or not.
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (dataTipsAdapter != null) {
                    dataTipsAdapter.onLayoutFinished();
                }
            }

        };
        superRecyclerView.getRecyclerView().setLayoutManager(manager);
        superRecyclerView.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int viewLayoutPosition = parent.getChildLayoutPosition(view);
                int topOffset = 0;
                // Positions 0 and 1 form the first row of the two-column grid, so only later rows
                // get a top gap. For example, position 2 opens row two and gets
                // article_report_tip_divider, while position 1 gets 0.
                if (viewLayoutPosition != 0 && viewLayoutPosition != 1) {
                    topOffset = (int) context.getResources().getDimension(R.dimen.article_report_tip_divider);
                }
                outRect.top = topOffset;

            }
        });
        // The adapter must already exist before the list is filled; showReportDialog cleared
        // displayedTips just before this call.
        refreshDisplayTips(context);
        dataTipsAdapter.setData(displayedTips);
    }

    /**
     * Replaces allTips with the given list and writes it to preferences as a wrapper entity with
     * tip_list set, the form refreshDisplayTips reads back. A null or empty list changes neither.
     */
    public static void saveTips(Context context, List<ReportItemEntity> tips) {
        if (EmptyUtils.isListEmpty(tips)) {
            return;
        }
        allTips.clear();
        allTips.addAll(tips);
        ReportItemEntity entity = new ReportItemEntity();
        entity.setTip_list(allTips);
        PreferenceUtils.putStringPref(context, context.getString(R.string.prefrence_report_tips), new Gson().toJson(entity));
    }

    /**
     * Builds and shows the report dialog for one article; articleId is sent as news_id on commit.
     */
    public static void showReportDialog(Context context, long articleId) {
        displayedTips.clear();
        // The result holds the inflated content view at index 0 and the Dialog at index 1, as the
        // casts below rely on.
        Object[] obs = ToastUtils.createDialog(context, R.layout.dialog_article_report, true);
        View dialogView = (View) obs[0];
        Dialog dialog = (Dialog) obs[1];
        setupRecyclerView(context, dialogView);
        Button btnCancel = dialogView.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button btnCommit = dialogView.findViewById(R.id.btn_commit);
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects the ids of selected entries. With none selected,
                // article_news_report_empty is shown as a toast and the dialog stays open.
                List<Integer> tips = new ArrayList<>();
                for (ReportItemEntity item : displayedTips) {
                    if (!item.isSelect()) {
                        continue;
                    }
                    tips.add(item.getId());
                }
                if (EmptyUtils.isListEmpty(tips)) {
                    ToastUtils.showToast(context, R.string.article_news_report_empty);
                    return;
                }
                // tip_type is always 1 here, and tips is the list of selected ids, e.g. [3, 7]
                // when those two entries are selected.
                HashMap<String, Object> params = new HashMap<>();
                params.put("tip_type", 1);
                params.put("news_id", articleId);
                params.put("tips", tips);
                HttpUtil.getInstance().postData("setMyTips", params, Object.class, new HttpResultObserver<HttpResultEntity<Object>>() {
                    @Override
                    protected void onSuccess(HttpResultEntity<Object> result) {
                        super.onSuccess(result);
                        if (result != null && result.getStatus() == 0) {
                            ToastUtils.showToast(context, R.string.article_news_report_success);
                        }
                    }
                });
                // The dialog closes right after the request is sent, without waiting for the
                // reply. Only a reply with status 0 shows the success toast.
                dialog.dismiss();
            }
        });
        LinearLayout buttonLayout = dialogView.findViewById(R.id.button_layout);
        boolean nightMode = NightModeUtils.isNightMode(context);
        // The button row's divider follows day or night mode, read once when the dialog opens.
        buttonLayout.setDividerDrawable(context.getResources().getDrawable(nightMode ? R.drawable.dialog_divider_night : R.drawable.dialog_divider_day));
        dialog.show();
    }


    /**
     * Grid adapter for the reasons, in which each cell toggles the select flag of its entity.
     */
    public static class DataTipsAdapter extends BaseSuperRecyclerViewAdapter<ReportItemEntity> {

        private Context context;

        public DataTipsAdapter(SuperRecyclerView superRecyclerView) {
            super(superRecyclerView);
            context = superRecyclerView.getContext();
        }

        @Override
        public int getMyItemViewType(int position) {
            Logger.logError("DataTipsAdapter", "getMyItemViewType position:" + position);
            return -1006;
        }

        @Override
        public void onItemClick(View view, int position) {
            super.onItemClick(view, position);
            int viewType = getItemViewType(position);
            // A click flips the entity's select flag, which the commit button reads, and rebinds
            // that cell. This happens only when isValidPosition accepts the position.
            if (viewType == -1006) {
                if (isValidPosition(position)) {
                    getData().get(position).setSelect(!getData().get(position).isSelect());
                    notifyItemChanged(position);
                }
            }
        }

        @Override
        public void onBindMyViewHolder(ButterKnifeHolder holder, int position) {
            Logger.logError("DataTipsAdapter", "onBindViewHolder position:" + position);
            int viewType = getItemViewType(position);
            ((ItemViewHolder) holder).bind(getData().get(position));
        }

        @Override
        public ButterKnifeHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
            Logger.logError("DataTipsAdapter", "onCreateMyViewHolder viewType:" + viewType);
            if (viewType != -1006) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.article_report_tips_layout, parent, false);
                return new ItemViewHolder(itemView, context);
            } else {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.article_report_tips_layout, parent, false);
                return new ItemViewHolder(itemView, context);
            }
        }

        /**
         * Runs after each layout pass of the reasons grid; the cells need nothing more then.
         */
        public void onLayoutFinished() {
        }

        /**
         * Holds one reason cell. bind pushes the entity into the ArticleReportItemView, and the
         * click handler wired by the generated binding toggles the view's own selection.
         */
        protected class ItemViewHolder extends ButterKnifeHolder {

            @BindView(R.id.report_item)
            ArticleReportItemView itemView;

            private ReportItemEntity item;

            public ItemViewHolder(View itemView, Context context) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            public void bind(ReportItemEntity item) {
                this.item = item;
                itemView.setItemContent(item);
            }

            @OnClick(R.id.report_item)
            public void onItemClick() {
                itemView.toggleSelect();
            }

        }
    }
}
