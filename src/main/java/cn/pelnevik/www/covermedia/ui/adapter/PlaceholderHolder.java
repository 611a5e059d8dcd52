/*
 * A holder made with no item view: it passes null as the view to its ButterKnifeHolder parent.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;

/**
 * 不带条目View的Holder
 */
class PlaceholderHolder extends ButterKnifeHolder {

    protected PlaceholderHolder() {
        super(null);
    }

}
