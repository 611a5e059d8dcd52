/*
 * Grid holder exposing two text views, both assigned by LocationLabelHolder_ViewBinding.
 */
package cn.pelnevik.www.covermedia.ui.holder.grid;

import android.widget.TextView;

import butterknife.BindView;

import com.aheading.news.langzhong.R;

public class LocationLabelHolder extends GridViewHolder {
    @BindView(R.id.list_item_txt_location)
    TextView list_item_txt_location;
    @BindView(R.id.list_item_txt_btn)
    TextView list_item_txt_btn;
}
