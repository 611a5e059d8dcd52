/*
 * Receives the outcome of the delete-reason popup for one list item. On a successful submit, it
 * removes the item from the adapter's data list and tells the adapter which positions changed.
 * Start and failure events are ignored.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import cn.pelnevik.www.covermedia.ui.view.DeleteOptionPopup;

class NewsListRecyclerAdapter$BaseContentViewHolder$DeleteClickListener$DeleteResultCallback implements DeleteOptionPopup.OnOptionSubmitListener {
    /**
     * The click listener that opened the popup. Through it the callback reaches the holder's
     * adapter reference and the captured position.
     */
    final NewsListRecyclerAdapter$BaseContentViewHolder$DeleteClickListener this$1;

    /**
     * Nothing is shown or changed when the submit begins.
     */
    @Override
    public void onStart() {
    }

    /**
     * A failed submit leaves the list untouched, so the item stays visible.
     */
    @Override
    public void onSubmitFailed() {
    }

    NewsListRecyclerAdapter$BaseContentViewHolder$DeleteClickListener$DeleteResultCallback(NewsListRecyclerAdapter$BaseContentViewHolder$DeleteClickListener this$1) {
        this.this$1 = this$1;
    }

    /**
     * The removal uses the position passed in, but the z and v calls use the listener's captured
     * position. Example: with 10 items and position 3, index 3 is removed, then z(3) and v(3, 9 -
     * 3 = 6) run.
     */
    @Override
    public void onSubmitted(int position) {
        // Only positions above zero are handled. A submit for position 0 or a negative position
        // changes nothing.
        if (position > 0) {
            ((NewsListRecyclerAdapter) this.this$1.val$holder.adapterRef.get()).getDataList().remove(position);
            ((NewsListRecyclerAdapter) this.this$1.val$holder.adapterRef.get()).z(this.this$1.val$position);
            ((NewsListRecyclerAdapter) this.this$1.val$holder.adapterRef.get()).v(this.this$1.val$position, ((NewsListRecyclerAdapter) this.this$1.val$holder.adapterRef.get()).getItemCount() - this.this$1.val$position);
            // drop a trailing null entry left at the end of the list
            if (((NewsListRecyclerAdapter) this.this$1.val$holder.adapterRef.get()).getItemCount() > 0 && ((NewsListRecyclerAdapter) this.this$1.val$holder.adapterRef.get()).getDataList().get(((NewsListRecyclerAdapter) this.this$1.val$holder.adapterRef.get()).getItemCount() - 1) == null) {
                ((NewsListRecyclerAdapter) this.this$1.val$holder.adapterRef.get()).getDataList().remove(((NewsListRecyclerAdapter) this.this$1.val$holder.adapterRef.get()).getItemCount() - 1);
                ((NewsListRecyclerAdapter) this.this$1.val$holder.adapterRef.get()).z(((NewsListRecyclerAdapter) this.this$1.val$holder.adapterRef.get()).getItemCount());
            }
        }
    }
}
