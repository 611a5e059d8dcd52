/*
 * Placeholder holder for a skeleton screen that binds a comment title text and its container; its
 * constructor passes null to the parent.
 */
package cn.pelnevik.www.covermedia.ui.holder;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aheading.news.langzhong.R;

/**
 * 骨架屏
 *
 */
public class SkeletonHolder2 extends PlaceholderHolder2 {
    @BindView(R.id.tv_comment_title)
    TextView mCommentTitleTv ;
    @BindView(R.id.ll_comment_title)
    LinearLayout mCommentTitleLL ;

    protected SkeletonHolder2() {
        super(null);
    }
}
