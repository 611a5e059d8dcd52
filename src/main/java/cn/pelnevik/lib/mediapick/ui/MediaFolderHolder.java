/*
 * Row holder for one folder entry, whose name, count and image views MediaFolderHolder_ViewBinding
 * assigns.
 */
package cn.pelnevik.lib.mediapick.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.pelnevik.lib.mediapick.R2;

import app.core.base.view.holder.BaseViewHolder;

public class MediaFolderHolder extends BaseViewHolder {
    @BindView(R2.id.media_folder_name)TextView media_folder_name;
    @BindView(R2.id.media_folder_count)TextView media_folder_count;
    @BindView(R2.id.media_folder_img)ImageView media_folder_img;
    public MediaFolderHolder(View itemView) {
        super(itemView);
    }
}
