/*
 * Plain holder that only performs ButterKnife binding on its item view.
 */
package cn.pelnevik.www.covermedia.ui.holder;

import android.view.View;

public class SimpleHolder extends ButterKnifeHolder {

    public SimpleHolder(View itemView) {
        super(itemView);
    }
}
