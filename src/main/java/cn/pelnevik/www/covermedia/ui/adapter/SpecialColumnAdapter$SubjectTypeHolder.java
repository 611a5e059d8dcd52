package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.pelnevik.www.covermedia.ui.holder.NewsListHolder;

import com.aheading.news.langzhong.R;

class SpecialColumnAdapter$SubjectTypeHolder extends NewsListHolder {
        /**
         * The title id comes from the app R, unlike the other two ids, so the layout must use
         * that id for its title.
         */
        @BindView(R.id.title)
        TextView mTitleTextView;
        @BindView(R.id.title_layout)
        ViewGroup mTitleContainer;

        @BindView(R.id.tv_more)
        TextView mMoreTv;
        protected SpecialColumnAdapter$SubjectTypeHolder() {
            super(null, null);
        }
    }
