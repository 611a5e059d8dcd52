package app.base.holder;

import android.view.View;

import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;

/**
 * A list row whose annotated views are bound when it is made.
 */
public class BaseHolder extends ButterKnifeHolder {

    public BaseHolder(View itemView) {
        super(itemView);
    }
}
