/*
 * Lists media folders as rows showing a name, a count in parentheses and a cover image loaded from
 * the folder item's uri. Tapping a row ends the hosting activity with RESULT_OK. The result intent
 * carries the folder's id and name. setFolders swaps in the list that is rendered.
 */
package cn.pelnevik.lib.mediapick.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.lib.mediapick.LayoutIds;
import cn.pelnevik.lib.mediapick.model.MediaItem;

import app.core.base.view.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MediaFolderAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private List<MediaItem> folders = new ArrayList<>();

    private Activity activity;

    public MediaFolderAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, final int i) {
        MediaFolderHolder holder = (MediaFolderHolder) viewHolder;
        final MediaItem folder = folders.get(i);
        holder.media_folder_name.setText(folder.getName());
        holder.media_folder_count.setText("( " + folder.getCount() + " )");
        ImageLoader.getInstance().loadImage(activity, folder.getUri(), holder.media_folder_img);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The folder id is narrowed to int and returned under "bucket_id", with the name
                // under "bucket_display_name". Whoever launched this activity reads both extras
                // from its result.
                int bucketId = (int) folder.getId();
                Intent intent = new Intent();
                intent.putExtra("bucket_id", bucketId);
                intent.putExtra("bucket_display_name", folder.getName());
                // The result is set before finish() so that the launching screen receives this
                // intent rather than a canceled result.
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        });
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activity).inflate(LayoutIds.list_item_media_folder_layout, viewGroup, false);
        return new MediaFolderHolder(view);
    }

    /**
     * The given list is kept by reference and the whole list is redrawn. A null argument is
     * ignored, so the current folders stay.
     */
    public void setFolders(List<MediaItem> data) {
        if (data != null) {
            this.folders = data;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }
}
