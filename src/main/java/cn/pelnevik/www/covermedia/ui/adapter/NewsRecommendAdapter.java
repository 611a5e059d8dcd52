/*
 * Extends the news list adapter with a search-box row. Items whose ownType is 2 get view type
 * -1002, are inflated from item_search as a SearchHolder and are themed on each bind; all other
 * types go to NewsListRecyclerAdapter. getItemViewType, onCreateViewHolder and onBindViewHolder
 * all key on the same -1002 value, so changing it in one of them requires changing all three.
 * Tapping the box opens NewSearchActivity and records two events through RecordManager.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.pelnevik.www.covermedia.callback.ShareCallback;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.activity.NewSearchActivity;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.ui.holder.NewsListHolder;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;

import app.common.base.util.theme.NightModeUtils;

import com.aheading.news.langzhong.R;

import java.util.HashMap;

public class NewsRecommendAdapter extends NewsListRecyclerAdapter {

    public NewsRecommendAdapter(SuperRecyclerView recyclerView, ShareCallback shareCallback) {
        super(recyclerView, shareCallback);
        LayoutInflater.from(getContext());
    }

    @Override
    public int getItemViewType(int position) {
        // The choice rests only on ownType, so an item with ownType 2 becomes a search row
        // whatever its kind.
        NewsListItemEntity entity = getItems().get(position);
        switch (entity.getOwnType()) {
            // ownType为2的条目显示为搜索框，视图类型-1002
            case 2:
                return -1002;
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public void onItemClick(View view, int pos) {
        super.onItemClick(view, pos);
    }

    @Override
    public void onBindViewHolder(ButterKnifeHolder holder, int position) {
        // Derives the type through getItemViewType, so the search branch matches the holder that
        // onCreateViewHolder built for -1002.
        int viewType = getItemViewType(position);
        NewsListItemEntity entity = getItems().get(position);
        switch (viewType) {
            case -1002:
                ((SearchHolder) holder).applyTheme();
                break;
            default:
                super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public ButterKnifeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case -1002:
                return new SearchHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_search, parent, false), this);
            default:
                return super.onCreateViewHolder(parent, viewType);
        }
    }


    protected static class SearchHolder extends NewsListHolder {
        @BindView(R.id.box_search)
        RelativeLayout boxSearch;
        @BindView(R.id.search_bg)
        LinearLayout searchBg;
        @BindView(R.id.textView_search)
        TextView textViewSearch;


        public SearchHolder(View itemView, NewsListRecyclerAdapter adapter) {
            super(itemView, adapter);
            // The listener is set once when the holder is created, not on each bind, so recycled
            // search rows keep it.
            boxSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts the activity from the clicked view's context, then records a SEARCH
                    // event under NEWS_DISCOVER and a SEARCH_NEW event under PAGE_MAIN with type
                    // 0.
                    v.getContext().startActivity(new Intent(v.getContext(), NewSearchActivity.class));
                    RecordManager.record(RecordManager.Where.NEWS_DISCOVER, RecordManager.Action.SEARCH);
                    HashMap<String, Object> properties = new HashMap<String, Object>();
                    properties.put("type", 0);
                    RecordManager.recordWithOps(RecordManager.Where.PAGE_MAIN, RecordManager.Action.SEARCH_NEW, properties);
                }
            });
        }

        /**
         * Picks the box drawable by night mode and resolves the g5 and b4 theme colors from the
         * item's context at call time, so a theme switch shows on the next bind.
         */
        public void applyTheme() {
            if (NightModeUtils.isNightMode(itemView.getContext())) {
                boxSearch.setBackgroundResource(R.drawable.search_bg_night);
            } else {
                boxSearch.setBackgroundResource(R.drawable.search_bg);
            }

            searchBg.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(itemView.getContext(), R.attr.g5));
            textViewSearch.setTextColor(ThemeAttrUtils.resolveThemeColor(itemView.getContext(), R.attr.b4));
        }
    }

    protected static class RefreshHolder extends NewsListHolder {
        @BindView(R.id.item_bg)
        View itemBg;
        @BindView(R.id.view_effect)
        View viewEffect;
        @BindView(R.id.textView_content)
        TextView textViewContent;

        protected RefreshHolder() {
            super(null, null);
        }

    }

}
