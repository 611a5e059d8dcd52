/*
 * Shows media folders in a vertical list and serves as a result screen started with
 * startActivityForResult. initViews builds and attaches the adapter before creating the
 * FolderListLoader and calling reload, so the load callback always finds folderAdapter assigned.
 * Both the back button and system back end this screen with RESULT_CANCELED.
 */
package cn.pelnevik.lib.mediapick.ui;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.lib.mediapick.LayoutIds;
import cn.pelnevik.lib.mediapick.R2;
import cn.pelnevik.lib.mediapick.model.MediaItem;
import cn.pelnevik.lib.mediapick.loader.FolderListLoader;
import cn.pelnevik.lib.mediapick.loader.MediaLoadCallback;

import app.common.base.BaseActivity;

import java.util.List;

public class MediaFolderActivity extends BaseActivity {
    @BindView(R2.id.recyclerView)RecyclerView recyclerView;
    private MediaFolderAdapter folderAdapter;
    private FolderListLoader folderPresenter;
    private MediaLoadCallback folderListener = new MediaLoadCallback() {
        @Override
        public void onMediaLoaded(List<MediaItem> mediaItems) {
            // An empty result leaves the adapter untouched, so any folders shown earlier stay on
            // screen.
            if (mediaItems.size() > 0) {
                folderAdapter.setFolders(mediaItems);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_mediafolder;
    }

    @OnClick(R2.id.btn_back)
    public void onBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // MediaPickActivity treats a non-OK result for request 1001 as a reason to close itself as
        // well.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        folderAdapter = new MediaFolderAdapter(this);
        recyclerView.addItemDecoration(new ItemDividerDecoration());
        recyclerView.setAdapter(folderAdapter);

        folderPresenter = new FolderListLoader(this);
        folderPresenter.setCallback(folderListener);
        folderPresenter.reload();
    }

    /**
     * The caller's request code comes back in its onActivityResult; MediaPickActivity passes 1001.
     */
    protected static void start(Activity context, int requestCode) {
        Intent intent = new Intent(context, MediaFolderActivity.class);
        context.startActivityForResult(intent, requestCode);
    }
}
