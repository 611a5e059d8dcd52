/*
 * Holds the reporter list's empty-state row: the constructor sets its vertical margins, and
 * showEmpty() puts the given image and text resources into it.
 */
package cn.pelnevik.www.covermedia.reporter.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.util.DisplayUtils;

import com.aheading.news.langzhong.R;

public class ReporterHomeEmptyHolder extends ButterKnifeHolder {

    @BindView(com.aheading.news.langzhong.R.id.not_login_tv)
    TextView mNotLoginTv;
    @BindView(R.id.image)
    ImageView image;

    public ReporterHomeEmptyHolder(View v) {
        super(v);
        // The cast needs RecyclerView layout params to be on the view already, which inflating
        // with the list as parent and attachToRoot false provides.
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams)v.getLayoutParams();

        // Sets top 38dp and bottom 37dp margins, converted with the app-wide density, and zero
        // left and right margins.
        params.setMargins(0, (int)DisplayUtils.dpToPxByApp(38.0F), 0, (int)DisplayUtils.dpToPxByApp(37.0F));
        v.setLayoutParams(params);
    }

    public void showEmpty(int imgRes, int textRes) {
        mNotLoginTv.setText(textRes);
        image.setImageResource(imgRes);
    }



}
