/*
 * Media grid picker that keeps its selection in the MediaPickConfig singleton and returns it as a
 * parcelable list. initViews sets up the grid, creates the adapter, then starts BucketMediaLoader,
 * whose callback replaces the adapter items. Folder choice goes through MediaFolderActivity with
 * request 1001, which reloads one bucket or, on cancel, closes this screen too; on an OK result
 * for request 1002 every row is redrawn and the confirm icon is updated from the shared count.
 * Every exit goes through onBackPressed, which resets the shared config.
 */
package cn.pelnevik.lib.mediapick.ui;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.lib.mediapick.DrawableResources;
import cn.pelnevik.lib.mediapick.LayoutIds;
import cn.pelnevik.lib.mediapick.MediaPickConfig;
import cn.pelnevik.lib.mediapick.R2;
import cn.pelnevik.lib.mediapick.model.MediaItem;
import cn.pelnevik.lib.mediapick.loader.BucketMediaLoader;
import cn.pelnevik.lib.mediapick.loader.MediaLoadCallback;

import app.common.base.BaseActivity;

import java.util.List;

public class MediaPickActivity extends BaseActivity {
    @BindView(R2.id.btn_folder)TextView btn_folder;
    @BindView(R2.id.btn_confirm)ImageView btn_confirm;
    @BindView(R2.id.media_folder_name)TextView media_folder_name;
    @BindView(R2.id.recyclerView)RecyclerView recyclerView;
    private MediaPickAdapter mediaAdapter;
    private BucketMediaLoader mediaPresenter;
    /**
     * Unlike the folder screen, an empty list is passed to the adapter too and clears the grid.
     */
    private MediaLoadCallback mediaListener = new MediaLoadCallback() {
        @Override
        public void onMediaLoaded(List<MediaItem> mediaItems) {
            mediaAdapter.setItems(mediaItems);
        }
    };

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_mediapick;
    }

    @Override
    protected void initViews() {

        // The singleton receives the application context, which outlives this activity.
        MediaPickConfig.getInstance().setContext(getApplicationContext());

        // The folder label stays empty until a folder is chosen through request 1001.
        media_folder_name.setText("");

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, MediaPickConfig.getInstance().getSpanCount());
        // With a span count of 4, a media item takes 1 of 4 columns and any other row takes all 4;
        // mediaAdapter is read only at layout time, after it is assigned below.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                //媒体项占一列，其他项占满整行
                if (mediaAdapter.isMediaItem(i)) {
                    return 1;
                }else{
                    return MediaPickConfig.getInstance().getSpanCount();
                }
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration());
        // The cast assumes the RecyclerView still has its default animator, which is a
        // SimpleItemAnimator.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        // Without change animations, the full-range refresh after request 1002 does not make every
        // cell flash.
        itemAnimator.setSupportsChangeAnimations(false);
        mediaAdapter = new MediaPickAdapter(MediaPickActivity.this);
        recyclerView.setAdapter(mediaAdapter);

        // The loader is created after the adapter so its callback always has a target.
        mediaPresenter = new BucketMediaLoader(MediaPickActivity.this);
        mediaPresenter.setCallback(mediaListener);
        mediaPresenter.loadAll();

        // Selections already held in the config from earlier show the red confirm icon at once,
        // for example a count of 2.
        if(MediaPickConfig.getInstance().getSelectedCount() > 0){
            btn_confirm.setImageResource(DrawableResources.ic_media_confirm_red);
        }else{
            btn_confirm.setImageResource(DrawableResources.ic_media_confirm_gray);
        }

        // The same count check runs after every selection change, keeping the icon in step with
        // the config.
        mediaAdapter.setSelectionListener(new MediaPickAdapter.OnSelectionChangedListener() {
            @Override
            public void onSelectionChanged() {
                if(MediaPickConfig.getInstance().getSelectedCount() > 0){
                    btn_confirm.setImageResource(DrawableResources.ic_media_confirm_red);
                }else{
                    btn_confirm.setImageResource(DrawableResources.ic_media_confirm_gray);
                }
            }
        });
    }

    @OnClick(R2.id.btn_confirm)
    public void confirm(){

        // Confirm does nothing while the selection is empty.
        if(MediaPickConfig.getInstance().getSelectedCount() == 0){
            return;
        }
        Intent intent = new Intent();

        //把同一 uri 的扩展数据带到已选列表中
        for(MediaItem media: MediaPickConfig.getInstance().getImages()){
            // Items match by uri equality, stopping at the first hit; null extent data on the
            // loaded item leaves the selected item's data as it was.
            for(MediaItem selectedMedia: MediaPickConfig.getInstance().getSelectedCopy()){
                if(media.getUri().equals(selectedMedia.getUri())){
                    if(media.getExtentData() != null){
                        selectedMedia.setExtentData(media.getExtentData());
                    }
                    break;
                }
            }
        }
        // The result list is stored under the key media_item.
        intent.putParcelableArrayListExtra("media_item", MediaPickConfig.getInstance().getSelectedCopy());
        setResult(RESULT_OK, intent);
        // onBackPressed here does not change the result, so RESULT_OK set above is what the caller
        // gets, after the config has been reset.
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1001 comes from onFolder.
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                int bucketID;
                // A missing bucket_id extra falls back to 0, which is then passed to loadBucket.
                bucketID = data.getIntExtra("bucket_id", 0);
                String folder_name = data.getStringExtra("bucket_display_name");
                media_folder_name.setText(folder_name);
                mediaPresenter.loadBucket(bucketID);
            } else{
                // Cancelling the folder list also closes the picker without setting a result, so
                // the caller receives the activity default of RESULT_CANCELED.
                onBackPressed();
            }
        }
        else if(requestCode == 1002){
            // After another screen changed the shared selection, this OK branch redraws every row
            // so checks match the config.
            if(resultCode == RESULT_OK){
                int selectedCount = MediaPickConfig.getInstance().getSelectedCount();
                mediaAdapter.notifyItemRangeChanged(0, mediaAdapter.getItemCount());
                if(selectedCount > 0){
                    btn_confirm.setImageResource(DrawableResources.ic_media_confirm_red);
                }else{
                    btn_confirm.setImageResource(DrawableResources.ic_media_confirm_gray);
                }
            }
        }
    }

    @OnClick(R2.id.btn_back)
    public void onBack(){
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Reset runs on every exit path, including after confirm.
        MediaPickConfig.getInstance().reset();
        finish();
    }

    @OnClick(R2.id.btn_folder)
    public void onFolder(){
        // The request code must match the 1001 branch in onActivityResult.
        MediaFolderActivity.start(MediaPickActivity.this, 1001);
    }

    @Override
    protected void onDestroy() {
        // Clears the adapter's Rx subscriptions; both null checks guard against the adapter or its
        // collection not being set up.
        if(mediaAdapter != null && mediaAdapter.disposables != null){
            mediaAdapter.disposables.clear();
        }
        super.onDestroy();
    }
}
