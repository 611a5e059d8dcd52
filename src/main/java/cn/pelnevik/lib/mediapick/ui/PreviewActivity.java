/*
 * Shows a swipeable preview of media items, with an optional check control that adds the shown
 * item to the shared selection or removes it. The caller's list reaches this screen through the
 * MediaPickConfig singleton. start stores the list with addPreview, initParams copies it out, and
 * onBackPressed clears it before finishing with RESULT_OK. Each page change refreshes the
 * "n/total" counter and the check state through updatePageState. Tapping a page that is not an
 * image opens VideoPlayActivity.
 */
package cn.pelnevik.lib.mediapick.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.lib.common.dialog.DialogUtils;
import cn.pelnevik.lib.mediapick.CheckView;
import cn.pelnevik.lib.mediapick.LayoutIds;
import cn.pelnevik.lib.mediapick.MediaPickConfig;
import cn.pelnevik.lib.mediapick.MediaStrings;
import cn.pelnevik.lib.mediapick.model.MediaItem;
import app.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class PreviewActivity extends BaseActivity implements MediaPreviewAdapter.OnPreviewClickListener {
    /**
     * The items travel through the singleton preview list, not the intent. The index, check
     * visibility and source type go as extras, and the result comes back under request code 1002.
     */
    public static void start(Activity activity, ArrayList<MediaItem> items, int index, int fromType, boolean showCheck) {
        Intent intent = new Intent(activity, PreviewActivity.class);
        MediaPickConfig.getInstance().addPreview(items);
        intent.putExtra("item_index", index);
        intent.putExtra("show_check", showCheck);
        intent.putExtra("from_type", fromType);
        activity.startActivityForResult(intent, 1002);
    }

    /**
     * Local copy of the shared preview list, filled in initParams. It keeps its contents after
     * onBackPressed clears the shared list.
     */
    private List<MediaItem> items = new ArrayList<>();
    private boolean showCheck;

    @BindView(923)
    public ImageView btn_back;
    @BindView(1025)
    public TextView pre_txt_index;
    @BindView(1022)
    public CheckView preCheckView;
    @BindView(1024)
    public ViewPager preViewpager;

    private MediaPreviewAdapter adapter;
    /**
     * Starts as the "item_index" extra and is updated by onPageSelected. The check control always
     * acts on the item at this index.
     */
    private int currentIndex;

    /**
     * Positions past the end are ignored: with 3 items, position 3 fails 3 < 4 and returns. For
     * position 1 the counter reads "2/3". A selected item shows its number from indexOfSelected,
     * and an unselected one is passed Integer.MAX_VALUE.
     */
    private void updatePageState(int position) {
        if (items.size() < position + 1) {
            return;
        }

        pre_txt_index.setText((position + 1) + "/" + items.size());
        MediaItem item = items.get(position);
        if (!MediaPickConfig.getInstance().isSelected(item)) {
            preCheckView.setCheckedNum(Integer.MAX_VALUE);
        } else {
            int n = MediaPickConfig.getInstance().indexOfSelected(item);
            preCheckView.setCheckedNum(n);
        }
    }

    @Override
    public void onItemClick(MediaItem mediaItem) {
        // Images are already shown in the pager, so only other media opens the player, and the
        // audio flag is passed along.
        if (!mediaItem.isImage()) {
            VideoPlayActivity.start(this, mediaItem.getUri(), mediaItem.isAudio());
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_preview;
    }

    @Override
    protected void initParams() {
        // Reads the list that start stored in MediaPickConfig, so start must have run first.
        ArrayList<MediaItem> mediaItems = MediaPickConfig.getInstance().getPreviewList();
        items.addAll(mediaItems);
        currentIndex = getIntent().getIntExtra("item_index", 0);
        getIntent().getIntExtra("from_type", 0);
        showCheck = getIntent().getBooleanExtra("show_check", false);
    }

    @Override
    protected void initViews() {
        // When show_check is false the control is GONE, so its click handler below cannot be
        // reached.
        preCheckView.setVisibility(showCheck ? View.VISIBLE : View.GONE);
        preViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int i) {
                currentIndex = i;
                updatePageState(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });


        preCheckView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap toggles the item. A selected item is removed and shown as unchecked.
                // Otherwise the checks below run in order, and the first one that fails shows a
                // toast and leaves the selection unchanged.
                MediaItem item = items.get(currentIndex);
                if (MediaPickConfig.getInstance().isSelected(item)) {
                    MediaPickConfig.getInstance().removeSelected(item);
                    preCheckView.setCheckedNum(Integer.MAX_VALUE);
                } else {
                    // In preview mode, once something is selected, a new item must have the same
                    // media type as the last selected one.
                    if (MediaPickConfig.getInstance().isPreview() && MediaPickConfig.getInstance().getSelectedCount() > 0) {
                        if (MediaPickConfig.getInstance().getLastSelectedType() != item.getMediaType()) {
                            DialogUtils.showToastTextOnce(PreviewActivity.this, getString(MediaStrings.media_choose_single_tip), true);
                            return;
                        }
                        // && binds tighter than ||, so this reads as (last type 1 and video count
                        // reached) or (last type 3 and image minimum reached).
                        if (MediaPickConfig.getInstance().getLastSelectedType() == 1
                                && MediaPickConfig.getInstance().reachedMaxVideoCount()
                                || MediaPickConfig.getInstance().getLastSelectedType() == 3
                                && MediaPickConfig.getInstance().reachedMinImageCount()) {
                            DialogUtils.showToastTextOnce(PreviewActivity.this, getString(MediaStrings.media_choose_single_max_tip), true);
                            return;
                        }
                    }
                    // The message depends on media type 1, 3, 2 or any other. Each type uses its
                    // count string with maxCount, unless the matching MediaPickConfig value is not
                    // -1; in that case that value is passed to getString instead.
                    if (MediaPickConfig.getInstance().reachedMaxImageCount()) {
                        int maxCount = MediaPickConfig.getInstance().getMaxImageCount();
                        String message;
                        if (item.getMediaType() == 1) {
                            if (MediaPickConfig.getInstance().getCropHeight() == -1) {
                                message = getString(MediaStrings.media_check_size_image, maxCount);
                            } else {
                                message = getString(MediaPickConfig.getInstance().getCropHeight());
                            }
                        } else if (item.getMediaType() == 3) {
                            if (MediaPickConfig.getInstance().getCropX() == -1) {
                                message = getString(MediaStrings.media_check_size_video, maxCount);
                            } else {
                                message = getString(MediaPickConfig.getInstance().getCropX());
                            }
                        } else if (item.getMediaType() == 2) {
                            if (MediaPickConfig.getInstance().getCropY() == -1) {
                                message = getString(MediaStrings.media_check_size_audio, maxCount);
                            } else {
                                message = getString(MediaPickConfig.getInstance().getCropY());
                            }
                        } else {
                            if (MediaPickConfig.getInstance().getCropWidth() == -1) {
                                message = getString(MediaStrings.media_check_size_default, maxCount);
                            } else {
                                message = getString(MediaPickConfig.getInstance().getCropWidth());
                            }
                        }
                        DialogUtils.showToastText(PreviewActivity.this, message);
                    } else {
                        // The limits are in bytes, and the message shows them in whole megabytes
                        // by integer division: 10485760 / 1024 / 1024 = 10.
                        int imageSize = item.getSize();
                        if ((item.isImage() || item.isGIF()) && imageSize > MediaPickConfig.getInstance().getImageSizeLimit()) {
                            DialogUtils.showToastText(PreviewActivity.this, getString(MediaStrings.media_max_size, MediaPickConfig.getInstance().getImageSizeLimit() / 1024 / 1024));
                            return;
                        }
                        if (item.isAudio() && imageSize > MediaPickConfig.getInstance().getVideoSizeLimit()) {
                            DialogUtils.showToastText(PreviewActivity.this, getString(MediaStrings.media_max_size, MediaPickConfig.getInstance().getVideoSizeLimit() / 1024 / 1024));
                            return;
                        }
                        // A video must pass a format check, the size cap from getMaxImageSize and
                        // a duration cap. The duration message divides getMaxTotal by 1000 and
                        // then 60, so 300000 shows as 5.
                        if (item.isVideo()) {
                            if (!MediaPickConfig.getInstance().isVideoFile(item)) {
                                DialogUtils.showToastText(PreviewActivity.this, getString(MediaStrings.media_not_support));
                                return;
                            }
                            if (imageSize > MediaPickConfig.getInstance().getMaxImageSize()) {
                                DialogUtils.showToastText(PreviewActivity.this, getString(MediaStrings.media_max_size, MediaPickConfig.getInstance().getMaxImageSize() / 1024 / 1024));
                                return;
                            }
                            final int total = MediaPickConfig.getInstance().getMaxTotal();
                            if (item.getDuration() > total) {
                                DialogUtils.showToastText(PreviewActivity.this, getString(MediaStrings.media_max_duration, total / 1000 / 60));
                                return;
                            }
                        }
                        // Reached only when every check has passed. The check control then shows
                        // the item's position in the selection.
                        MediaPickConfig.getInstance().addSelected(item);
                        preCheckView.setCheckedNum(MediaPickConfig.getInstance().indexOfSelected(item));
                    }
                }
            }
        });

        adapter = new MediaPreviewAdapter();
        adapter.setListener(this);
        // The adapter is attached before setItems fills it. The listener is set first so that page
        // taps reach onItemClick.
        preViewpager.setAdapter(adapter);
        adapter.setItems(items);
        preViewpager.setCurrentItem(currentIndex);
        // ViewPager reports onPageSelected only when the item actually changes. Starting on page 0
        // would therefore leave the counter and check state unset without this direct call.
        if (currentIndex == 0) {
            updatePageState(currentIndex);
        }
    }

    @OnClick(923)
    public void onBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Clears the shared preview list so this preview's items do not carry into the next start.
        // The result is RESULT_OK whether or not the selection changed.
        MediaPickConfig.getInstance().getPreviewList().clear();
        setResult(Activity.RESULT_OK);
        finish();
    }
}
