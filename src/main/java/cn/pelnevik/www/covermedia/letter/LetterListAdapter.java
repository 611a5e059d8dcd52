/*
 * Builds the rows of a letter's detail page: a header row drawn by LetterItemView, followed by
 * reply rows inflated from the shared advise reply layout. All other list behavior comes from the
 * advise reply adapter.
 */
package cn.pelnevik.www.covermedia.letter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.pelnevik.business.advise.adapter.AdviseReplyAdapter;
import app.core.base.view.holder.BaseViewHolder;
import cn.pelnevik.business.advise.holder.AdviseDetailHeaderViewHolder;
import cn.pelnevik.business.advise.holder.AdviseDetailReplyViewHolder;
import cn.pelnevik.business.advise.ui.AdviseItemView;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

/**
 * 信件详情及回复列表
 */

public class LetterListAdapter extends AdviseReplyAdapter {
    public LetterListAdapter(SuperRecyclerView recyclerView, AdviseItemView.ActionListener actionListener) {
        super(recyclerView, actionListener);
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // 类型 1 为信件本身，其余为回复
        if (viewType == 1) {
            // Only view type 1 gets the letter header. Every other type, including unexpected
            // ones, becomes a reply holder.
            return new AdviseDetailHeaderViewHolder(new LetterItemView(getContext()));
        } else {
            // With a null parent, the layout params of the reply layout's root element are not
            // applied.
            return new AdviseDetailReplyViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.advise_item_clue_reply_layout, null));
        }
    }
}
