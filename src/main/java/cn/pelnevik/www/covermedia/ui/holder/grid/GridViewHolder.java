/*
 * Common base type for the grid holders; it adds nothing to PlaceholderHolder.
 */
package cn.pelnevik.www.covermedia.ui.holder.grid;

import cn.pelnevik.www.covermedia.ui.holder.PlaceholderHolder;

public class GridViewHolder extends PlaceholderHolder {
}
