/*
 * Shows one zoomable picture page: initViews reads the "pic" URL and "mode" from the arguments,
 * sets touch handling for that mode, shows a loading indicator and starts loadImage. Mode 1 opens
 * a pop-up with a save action on long press; any other mode closes the host activity with a fade
 * on single tap. loadImage fetches the picture with Glide at its original size and passes the
 * result to XPhotoView itself, as GIF bytes or a bitmap, hiding the indicator once the picture
 * arrives.
 */
package cn.pelnevik.business.common.gallery.ui;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.pelnevik.lib.common.ui.view.xphotoview.XPhotoView;
import cn.pelnevik.lib.common.ui.view.xphotoview.listener.OnSingleTabListener;
import cn.pelnevik.lib.imageloader.ImageLoader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.core.business.common.AnimRes;
import app.res2.IconResources;
import app.res2.LayoutRes;
import app.core.business.common.R2;
import app.image.save.ImageSaver;
import cn.pelnevik.www.covermedia.ui.fragment.BaseFragment;

public class NewsDetailPicFragment extends BaseFragment {

    @BindView(R2.id.image)
    public XPhotoView   mImageView;

    @BindView(R2.id.img_loading)
    public ImageView    mImageLoading;

    protected int mode;

    protected String picUrl;

    protected GenericShadowPop shadowPop;

    @Override
    public void initViews(View rootView) {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }

        picUrl = bundle.getString("pic");
        mode = bundle.getInt("mode");

        // The pop-up is anchored to the window's decor view and kept in shadowPop so the
        // long-press listener can show it and the save item can dismiss it.
        if (mode == 1) {
            shadowPop = new GenericShadowPop(getContext());
            shadowPop.setAnchorView(getActivity().getWindow().getDecorView());
            shadowPop.addItem("保 存", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shadowPop.dismiss();
                    ImageSaver.saveImage(getActivity() ,picUrl);
                }
            });

            mImageView.setSingleTabListener(new OnSingleTabListener(){
                @Override
                public void onLongPress() {
                    shadowPop.show();
                }

                @Override
                public void onSingleTap() {

                }
            });
        } else {
            mImageView.setSingleTabListener(new OnSingleTabListener(){
                @Override
                public void onLongPress() {

                }

                @Override
                public void onSingleTap() {
                    // Any exception here is dropped, for example when the fragment is already
                    // detached and getActivity returns null.
                    try {
                        getActivity().finish();
                        getActivity().overridePendingTransition(AnimRes.com_fadein, AnimRes.com_fadeout);
                    } catch (Exception e) {

                    }
                }
            });
        }

        if (mImageLoading != null) {
            ImageLoader.getInstance().loadDefault(getContext(), IconResources.com_loading_image, mImageLoading);
            mImageLoading.setVisibility(View.VISIBLE);
        }
        // With no URL no request is made, and the loading indicator stays visible.
        if (!TextUtils.isEmpty(picUrl)) {
            loadImage(picUrl);
        }
    }

    protected void loadImage(String url) {
        // SIZE_ORIGINAL asks Glide for the full-resolution picture instead of one scaled to the
        // view, so zooming shows full detail.
        Glide.with(mImageView.getContext())
                .load(url)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                        if (drawable != null) {
                            try {
                                if(mImageLoading!=null){
                                    mImageLoading.setVisibility(View.GONE);
                                }
                                // GIFs reach setGif as the raw bytes of the drawable's buffer;
                                // anything else is taken as a BitmapDrawable, and a failing cast
                                // falls into the catch, which only prints the trace.
                                if (drawable instanceof GifDrawable) {
                                    GifDrawable _drawable = (GifDrawable) drawable;
                                    _drawable.setLoopCount(0);
                                    mImageView.setGif(com.bumptech.glide.util.ByteBufferUtil.toBytes(_drawable.getBuffer()));
                                } else {
                                    mImageView.setImage(((BitmapDrawable) drawable).getBitmap());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        // Returning true tells Glide the result is handled, so it does not also
                        // put the drawable into mImageView as its target.
                        return true;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean b) {

                        // Returning false lets Glide run its normal failure handling on the
                        // target; the loading indicator stays showing.
                        return false;
                    }
                })
                .into(mImageView);
    }

    @Override
    protected void initListeners(View view) {

    }

    @Override
    public String getPageTitle() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return LayoutRes.com_vw_news_detail_pic;
    }
}
