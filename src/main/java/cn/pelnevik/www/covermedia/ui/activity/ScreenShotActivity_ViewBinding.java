/*
 * Connects a ScreenShotActivity to the five views it declares and sends clicks on the back and
 * share buttons to its single onClick method, which tells them apart by id. unbind may run only
 * once; it nulls the fields and detaches both listeners.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.emotionview.FaceView;

import com.aheading.news.langzhong.R;

public class ScreenShotActivity_ViewBinding implements Unbinder {
    private ScreenShotActivity target;
    /**
     * Kept only so unbind can remove their listeners; these buttons have no field on the activity.
     */
    private View backView;
    private View shareView;

    public ScreenShotActivity_ViewBinding(final ScreenShotActivity target, View source) {
        this.target = target;

        View view;
        target.mImageIv = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mImageIv'", ImageView.class);
        target.mFaceView = Utils.findRequiredViewAsType(source, R.id.face_view, "field 'mFaceView'", FaceView.class);
        target.mEmotionIv = Utils.findRequiredViewAsType(source, R.id.iv_emotion, "field 'mEmotionIv'", ImageView.class);
        target.mEmotionTv = Utils.findRequiredViewAsType(source, R.id.tv_emotion, "field 'mEmotionTv'", TextView.class);
        // mBottomView is bound as a plain View, so no type check is made.
        target.mBottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'mBottomView'");
        // The listener passes the clicked view along so onClick can compare its id with iv_back or
        // iv_share.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ScreenShotActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mImageIv = null;
        target.mFaceView = null;
        target.mEmotionIv = null;
        target.mEmotionTv = null;
        target.mBottomView = null;

        backView.setOnClickListener(null);
        backView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
