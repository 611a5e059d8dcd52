/*
 * Holds an item view with no binding beyond ButterKnifeHolder's.
 */
package cn.pelnevik.www.covermedia.ui.holder;

import android.view.View;

public class PlaceholderHolder2 extends ButterKnifeHolder {

    public PlaceholderHolder2(View itemView) {
        super(itemView);
    }

}
