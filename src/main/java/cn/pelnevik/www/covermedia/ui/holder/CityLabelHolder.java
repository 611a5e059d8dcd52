/*
 * Shows one text label row in the city list; each bindLabel call copies the LabelEntity's label
 * string into the bound TextView.
 */
package cn.pelnevik.www.covermedia.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.pelnevik.www.covermedia.data.entity.citylist.LabelEntity;

import com.aheading.news.langzhong.R;

public class CityLabelHolder extends ButterKnifeHolder {

    @BindView(R.id.list_item_city_label)
    TextView list_item_city_label;

    public CityLabelHolder(View itemView) {
        super(itemView);
        itemView.getContext();
    }

    public void bindLabel(LabelEntity labelEntity){
        list_item_city_label.setText(labelEntity.getLabel());
    }
}
