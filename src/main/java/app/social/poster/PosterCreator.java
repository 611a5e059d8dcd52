package app.social.poster;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import java.io.File;

import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.lib.third.data.SocialShareEntity;

/**
 * Makes a share poster for one entity: createPoster downloads the poster cover (mPicUrlPoster, or
 * mPicUrl), draws the poster with it on a background thread and hands the bitmap, or null when
 * drawing failed, to the callback. Subclasses draw the poster.
 */
public abstract class PosterCreator {

    protected final Context context;
    protected final SocialShareEntity shareEntity;

    public interface PosterCallback {
        void onPosterCreated(Bitmap poster);
    }

    public PosterCreator(Context context, SocialShareEntity entity) {
        this.context = context;
        this.shareEntity = entity;
    }

    /**
     * The cover is null when the entity has no picture or the download failed; drawPoster then
     * uses a default image.
     */
    protected abstract Bitmap drawPoster(Bitmap image);

    public void createPoster(final PosterCallback callback) {
        String url = !TextUtils.isEmpty(shareEntity.mPicUrlPoster) ? shareEntity.mPicUrlPoster : shareEntity.mPicUrl;
        if (TextUtils.isEmpty(url)) {
            draw(null, callback);
            return;
        }
        ImageLoader.getInstance().download(context, url, new ImageLoader.LoadCallback() {
            @Override
            public void onSuccess(File file) {
                draw(file, callback);
            }

            @Override
            public void onFailure() {
                draw(null, callback);
            }
        });
    }

    private void draw(final File cover, final PosterCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap poster = null;
                try {
                    poster = drawPoster(cover == null ? null : BitmapFactory.decodeFile(cover.getAbsolutePath()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final Bitmap result = poster;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onPosterCreated(result);
                    }
                });
            }
        }, "poster").start();
    }

    /**
     * Left-aligned text wrapped to width.
     */
    protected StaticLayout buildStaticLayout(String text, TextPaint paint, int width) {
        return new StaticLayout(text == null ? "" : text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1, 12, true);
    }

    /**
     * The image scaled to width x height with corners rounded by radius.
     */
    protected Bitmap createRoundedBitmap(Bitmap image, int width, int height, int radius) {
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        BitmapShader shader = new BitmapShader(image, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        matrix.setScale((float) width / image.getWidth(), (float) height / image.getHeight());
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        new Canvas(result).drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        return result;
    }
}
