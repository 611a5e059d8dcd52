/*
 * Abstract grid holder for an item with a large image, a label image, title and source texts, a
 * background layout and an effect view. Subclasses decide what a tap on the imageView_delete view
 * does by implementing onDeleteClick, which the binding class wires to that view.
 */
package cn.pelnevik.www.covermedia.ui.holder.grid;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.www.covermedia.ui.widget.BigSingleImageView;

import com.aheading.news.langzhong.R;

public abstract class PlistaHolder extends GridViewHolder {
    @BindView(R.id.imageView)
    BigSingleImageView imageView;
    @BindView(R.id.image_label)
    ImageView imageViewLive;
    @BindView(R.id.textView_title)
    TextView mTxtTitle;
    @BindView(R.id.textView_source)
    TextView mTxtSource;
    @BindView(R.id.item_bg)
    LinearLayout itemBg;
    @BindView(R.id.view_effect)
    View viewEffect;

    @OnClick(R.id.imageView_delete)
    public abstract void onDeleteClick();
}
