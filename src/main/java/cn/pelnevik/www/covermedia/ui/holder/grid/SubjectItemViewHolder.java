/*
 * Grid holder for an item with a background layout, a large single image, a title text and a
 * label_top image, all assigned by SubjectItemViewHolder_ViewBinding.
 */
package cn.pelnevik.www.covermedia.ui.holder.grid;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.pelnevik.www.covermedia.ui.widget.BigSingleImageView;

import com.aheading.news.langzhong.R;

public class SubjectItemViewHolder extends GridViewHolder {

    @BindView(R.id.item_bg)
    LinearLayout itemBg;
    @BindView(R.id.imageView)
    BigSingleImageView imageView;
    @BindView(R.id.textView_title)
    TextView newsTitle;
    @BindView(R.id.label_top)
    ImageView mLabelTop;
}
