/*
 * Pager for previewing picked media, with an optional check box that adds or removes the current
 * item from the shared MediaSelector selection. The media list travels through MediaSelector's
 * results rather than the intent: start stores it, initParams copies it, and leaving by back
 * clears it and returns RESULT_OK. Page changes keep currentIndex and the "n/total" label in step.
 * Before adding an item, the check box applies the selector's count, size and duration limits.
 */
package cn.pelnevik.business.common.mediapick.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.business.common.mediapick.adapter.MediaPreviewAdapter;
import cn.pelnevik.business.common.mediapick.data.MediaInfoEntity;
import cn.pelnevik.lib.common.dialog.DialogUtils;
import cn.pelnevik.www.covermedia.ui.widget.CoverViewPager;
import cn.pelnevik.lib.mediapick.CheckView;
import cn.pelnevik.lib.mediapick.MediaStrings;

import app.common.base.BaseActivity;
import app.res2.LayoutRes;
import app.res2.StringResources;
import media.pick.upload.MediaSelector;

import java.util.ArrayList;
import java.util.List;

public class PreviewAppActivity extends BaseActivity {

    /**
     * These fields are filled by the companion binding class, which looks each view up by its
     * ViewIds name.
     */
    @BindView(2158)
    public TextView pre_txt_index;
    @BindView(1875)
    public ImageView btn_back;
    @BindView(2155)
    public CheckView preCheckView;
    @BindView(2157)
    public CoverViewPager preViewpager;
    protected MediaPreviewAdapter adapter;

    /**
     * Position of the page on screen; the check box acts on the entity at this index.
     */
    protected int currentIndex;
    //是否显示选择框
    protected boolean showCheck;
    /**
     * A separate list holding the selector's results, so clearing those results on exit does not
     * empty the pager.
     */
    protected List<MediaInfoEntity> entities = new ArrayList<>();

    /**
     * Only index, check flag and source type go into the intent; the files are appended to the
     * selector's results, and the caller receives request code 1002.
     */
    public static void start(Activity activity, ArrayList<MediaInfoEntity> files, int currentIndex, int fromType, boolean isCheck) {
        Intent intent = new Intent(activity, PreviewAppActivity.class);
        MediaSelector.getInstance().addResults(files);
        intent.putExtra("item_index", currentIndex);
        intent.putExtra("show_check", isCheck);
        intent.putExtra("from_type", fromType);
        activity.startActivityForResult(intent, 1002);
    }


    @Override
    protected int getLayoutId() {
        return LayoutRes.com_activity_preview_app;
    }

    @OnClick(1875)
    public void onBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Results are cleared on every back exit, both the system button and btn_back, so a later
        // start does not append to stale entries.
        MediaSelector.getInstance().getResults().clear();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void initParams() {
        ArrayList<MediaInfoEntity> list = MediaSelector.getInstance().getResults();
        entities.addAll(list);
        currentIndex = getIntent().getIntExtra("item_index", 0);
        int fromMode = getIntent().getIntExtra("from_type", 0);
        showCheck = getIntent().getBooleanExtra("show_check", false);
    }

    @Override
    protected void initViews() {
        preCheckView.setVisibility(showCheck ? View.VISIBLE : View.GONE);
        preViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stored before the label refresh, so a check click on the new page targets it.
                currentIndex = position;
                updateIndexText(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        preCheckView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There are three outcomes. A selected item is removed and the box shows
                // Integer.MAX_VALUE, the same value updateIndexText uses for unselected. A full
                // selection only shows a toast, and otherwise the limits are checked before
                // adding.
                MediaInfoEntity cluePic = entities.get(currentIndex);
                if (MediaSelector.getInstance().isSelected(cluePic)) {
                    MediaSelector.getInstance().remove(cluePic);
                    preCheckView.setCheckedNum(Integer.MAX_VALUE);
                } else if (MediaSelector.getInstance().isFull()) {
                    //满了
                    int max_count = MediaSelector.getInstance().getMaxCount();
                    String formatString = getString(MediaStrings.media_check_size_default, max_count);
                    // The message depends on getMediaType: 3 uses the video string, 2 audio, 1
                    // image, and any other value the default.
                    if (cluePic.getMediaType() == 3) {
                        formatString = getString(MediaStrings.media_check_size_video, max_count);
                    } else if (cluePic.getMediaType() == 2) {
                        formatString = getString(MediaStrings.media_check_size_audio, max_count);
                    } else if (cluePic.getMediaType() == 1) {
                        formatString = getString(StringResources.media_check_size_image, max_count);
                    }
                    DialogUtils.showSystemToastText(PreviewAppActivity.this, formatString);
                } else {
                    int size = cluePic.getSize();
                    int maxSize = MediaSelector.getInstance().getMaxImageSize();
                    // Only GIFs and videos are held to the size limit; the toast shows the limit
                    // divided by 1024 twice, e.g. 10485760 shows 10.
                    if (size > maxSize && (cluePic.isGIF() || cluePic.isVideo())) {
                        DialogUtils.showToastText(PreviewAppActivity.this, getString(StringResources.media_max_size, maxSize / 1024 / 1024));
                    } else {
                        if (cluePic.isVideo()) {
                            // Unsupported video paths and videos longer than the limit return
                            // early without adding; the limit is shown divided by 1000 and then
                            // 60, e.g. 300000 shows 5.
                            if (!MediaSelector.getInstance().isVideoFile(cluePic.getPath())) {
                                DialogUtils.showToastText(PreviewAppActivity.this, getString(StringResources.media_not_support));
                                return;
                            }
                            //视频时长判定
                            int maxSeconds = MediaSelector.getInstance().getMaxVideoSize();
                            if (cluePic.getDuration() > maxSeconds) {
                                DialogUtils.showToastText(PreviewAppActivity.this, getString(StringResources.media_max_duration, maxSeconds / 1000 / 60));
                                return;
                            }
                        }
                        MediaSelector.getInstance().add(cluePic);
                        // The box then shows the item's position in the selection as reported by
                        // the selector.
                        preCheckView.setCheckedNum(MediaSelector.getInstance().getSelectedIndex(cluePic));
                    }
                }

            }
        });
        adapter = new MediaPreviewAdapter();
        preViewpager.setAdapter(adapter);
        adapter.setItems(entities);
        // ViewPager fires onPageSelected only when the page actually changes, so index 0 would
        // never set the label without this call; other indexes get it from the listener.
        preViewpager.setCurrentItem(currentIndex);
        if (currentIndex == 0) {
            updateIndexText(currentIndex);
        }
    }

    protected void updateIndexText(int index) {
        // An out-of-range index leaves the label unchanged; for index 1 of 5 the label reads
        // "2/5".
        if (entities.size() < index + 1) {
            return;
        }
        pre_txt_index.setText((index + 1) + "/" + entities.size());
        MediaInfoEntity cluePic = entities.get(index);
        if (!MediaSelector.getInstance().isSelected(cluePic)) {
            //当前的没有被选中
            preCheckView.setCheckedNum(Integer.MAX_VALUE);
        } else {
            preCheckView.setCheckedNum(MediaSelector.getInstance().getSelectedIndex(cluePic));
        }
    }

}
