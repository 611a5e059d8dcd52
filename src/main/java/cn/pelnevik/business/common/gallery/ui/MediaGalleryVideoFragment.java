/*
 * Plays one video page of the media gallery: initViews takes the MediaGalleryEntity from the
 * "data" argument and binds it to a GalleryVideoView with the full-screen button hidden. The
 * hosting activity drives playback through pauseVideo and resumeVideo as pages change, and onPause
 * pauses as well. isFullScreen and exitFullScreen let the activity's back handling leave full
 * screen before the gallery closes.
 */
package cn.pelnevik.business.common.gallery.ui;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import cn.pelnevik.business.common.gallery.data.MediaGalleryEntity;

import app.core.business.common.AnimRes;
import app.res2.LayoutRes;
import app.core.business.common.R2;
import cn.pelnevik.www.covermedia.ui.fragment.BaseFragment;

public class MediaGalleryVideoFragment extends BaseFragment {

    @BindView(R2.id.video_view)
    public GalleryVideoView videoView;

    protected MediaGalleryEntity entity;

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        entity = (MediaGalleryEntity) bundle.getSerializable("data");
        videoView.setShowFullScreenBtn(false);
        videoView.bindMedia(entity, new GalleryVideoView.BackListener() {
            @Override
            public void onBack() {
                // Goes through the activity's back handling, which first leaves full screen if
                // needed, and then replaces the transition with a fade.
                getActivity().onBackPressed();
                getActivity().overridePendingTransition(AnimRes.com_fadein, AnimRes.com_fadeout);
            }
        });
    }

    @Override
    protected void initListeners(View view) {

    }

    public void exitFullScreen() {
        videoView.exitFullscreen();
    }

    public boolean isFullScreen() {
        return videoView.isFullScreen();
    }

    @Override
    protected int getLayoutResId() {
        return LayoutRes.com_fragment_media_gallery_video;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoView.enablePlayback();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseVideo();
    }

    public void resumeVideo() {
        // The null check covers calls from the activity while no view is bound to this fragment.
        if (videoView != null) {
            videoView.enablePlayback();
        }
    }

    public void pauseVideo() {
        if (videoView != null) {
            videoView.disablePlayback();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
