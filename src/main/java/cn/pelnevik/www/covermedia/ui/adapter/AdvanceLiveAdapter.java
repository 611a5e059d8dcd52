/*
 * Lists upcoming live broadcasts mixed with section-title rows, using each item's kind as its view
 * type. Kind -10000 gets a title row showing only the title; every other kind gets a live card
 * with image, title, start time and a book button. Tapping a card opens its detail page, and
 * tapping a title row does nothing. Tapping the book button hands the news id, the current booked
 * flag and the position to the OnBookClickListener given to the constructor.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.data.entity.DetailFromWhereEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.navigation.NewsActionHelper;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.DateUtils2;

import com.aheading.news.langzhong.R;

import app.common.base.util.theme.NightModeUtils;

import java.text.ParseException;

/**
 * 预告直播adapter
 */

public class AdvanceLiveAdapter extends BaseSuperRecyclerViewAdapter<NewsListItemEntity> {

    /**
     * Callback for the book button. isBook carries the item's booked flag as it was at bind time,
     * not a toggled value.
     */
    public interface OnBookClickListener{
        void onBookClick(long newsId,boolean isBook,int position);
    }

    private OnBookClickListener listener;

    public AdvanceLiveAdapter(SuperRecyclerView recyclerView,OnBookClickListener listener) {
        super(recyclerView);
        this.listener = listener;
    }

    @Override
    public int getItemType(int position) {
        NewsListItemEntity item = getItems().get(position);
        return item.getKind();
    }

    @Override
    public void onItemClick(View v, int position) {
        // The base handling runs first for every position; only data rows go on to the detail
        // check.
        super.onItemClick(v,position);
        if(!isDataPosition(position))return;
        final NewsListItemEntity item = getItems().get(position);
        int index = getItemType(position);
        // -10000 为标题项
        if(index!= -10000){
            NewsActionHelper.openDetail(getContext(), item, new DetailFromWhereEntity(100));
        }
    }

    @Override
    public void onBindItemViewHolder(ButterKnifeHolder holder, int position) {

        int index = getItemType(position);
        final NewsListItemEntity item = getItems().get(position);
        // The cast relies on onCreateItemViewHolder having built a holder for the same kind: a
        // -10000 row always gets a TitleHolder, and any other kind gets a ViewHolder.
        if(index!= -10000){
            ViewHolder vh = (ViewHolder) holder;
            vh.bind(item, position);
        }else {
            TitleHolder vt = (TitleHolder) holder;
            vt.bindTitle(item.getTitle());
        }

    }

    @Override
    public ButterKnifeHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {

        if (viewType != -10000) {
            return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_advace_live, parent, false));
        }else {
            return new TitleHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_search_result_list_title, parent, false));
        }
    }

    class TitleHolder extends ButterKnifeHolder{

        @BindView(R.id.title)
        TextView mTitleTextView;

        public TitleHolder(View itemView) {
            super(itemView);
        }

        public void bindTitle(String title){
            mTitleTextView.setText(title);
        }
    }

    protected class ViewHolder extends ButterKnifeHolder {

        @BindView(R.id.image) ImageView mImageView;
        @BindView(R.id.title) TextView mTitleTextView;
        @BindView(R.id.time) TextView mTimeTextView;
        @BindView(R.id.book_btn) ImageView mBookBtn;
        @BindView(R.id.view_effect)
        View viewEffect;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(final NewsListItemEntity entity, final int position){
            ImageLoader.getInstance().load4x3(getContext(), entity.getImg_url(), mImageView);
            mTitleTextView.setText(entity.getNews_title());
            // If open_date cannot be parsed, the time view keeps its earlier text and the
            // exception is only printed.
            try {
                mTimeTextView.setText(DateUtils2.formatHourMinute(entity.getOpen_date()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The icon reflects the booked flag at bind time and changes only when this row is
            // bound again.
            mBookBtn.setImageResource(entity.is_booked() ? R.mipmap.btn_booked_live : R.mipmap.btn_book_live);
            mBookBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the one captured at bind time, so it reports where the row was
                    // when it was last bound.
                    listener.onBookClick(entity.getNews_id(), entity.is_booked(), position);
                }
            });
            // 夜间模式时需要修改一下背景资源
            if (NightModeUtils.isNightMode(itemView.getContext())) {
                viewEffect.setBackgroundResource(R.drawable.item_one_image_night_bg);
            } else {
                viewEffect.setBackgroundResource(R.drawable.item_one_image_bg);
            }
        }
    }
}
