/*
 * Holder for a non-media row whose single text view MediaSizeHolder_ViewBinding assigns.
 */
package cn.pelnevik.lib.mediapick.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.pelnevik.lib.mediapick.R2;

import app.core.base.view.holder.BaseViewHolder;

public class MediaSizeHolder extends BaseViewHolder {
    @BindView(R2.id.media_item_size)TextView media_item_size;
    public MediaSizeHolder(View itemView) {
        super(itemView);
    }
}
