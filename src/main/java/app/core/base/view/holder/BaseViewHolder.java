package app.core.base.view.holder;

import android.view.View;

import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;

/**
 * A list row whose annotated views are bound when it is made.
 */
public class BaseViewHolder extends ButterKnifeHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
