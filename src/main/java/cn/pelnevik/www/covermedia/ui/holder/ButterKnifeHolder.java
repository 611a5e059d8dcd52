/*
 * Row holder base that runs ButterKnife binding on the item view as soon as the holder is built.
 */
package cn.pelnevik.www.covermedia.ui.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class ButterKnifeHolder extends RecyclerView.ViewHolder {

    public ButterKnifeHolder(View itemView) {
        super(itemView);
        // Runs before any subclass constructor body, so bound fields are already set there; an
        // initializer on a bound subclass field would overwrite the bound view.
        ButterKnife.bind(this, itemView);
    }
}
