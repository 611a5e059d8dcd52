/*
 * Draws an image view's bitmap itself into a box sized from four dimension attributes: long images
 * are center-cropped and the rest keep their aspect ratio. setWidthAndHeight sets the layout size
 * from the image dimensions using the same branch rules that drawImage uses at draw time, so the
 * two must be changed together. onDraw takes the bitmap from the current BitmapDrawable, copies it
 * through setBitmap and draws it without the base ImageView drawing. setImageFitWidth switches
 * both methods to fill the view width with the whole image.
 */
package cn.pelnevik.www.covermedia.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.pelnevik.business.common.mediapick.data.TopicImage;
import cn.pelnevik.lib.common.utils.ScreenUtils2;
import com.aheading.news.langzhong.R;

public class LongImageView extends ImageView {
    private Paint paint;//画笔
    private Rect srcRect; //原图裁剪区域
    private int bitmapWidth;//图片宽
    private int bitmapHeight;//图片高
    /**
     * Copy made from sourceBitmap; this view draws it and recycles it.
     */
    private Bitmap bitmap;
    /**
     * The drawable's own bitmap, kept to spot a repeated call and so that it is not recycled.
     */
    private Bitmap sourceBitmap;
    private RectF dstRect; //屏幕现实区域
    private boolean fitWidth = false; //是否宽度适配屏幕
    private float minRatioHeight; //宽高比(窄图等比拉伸)
    private float maxRatioWidth;
    private float maxRatioHeight;
    private float minRatioWidth;
    /**
     * Pixels taken off the screen width in fit-width mode.
     */
    private int widthOffset = 0;

    public LongImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        srcRect = new Rect();
        dstRect = new RectF();
        paint = new Paint();
        paint.setAntiAlias(true);// 抗锯齿
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(1);
        readAttributes(attrs);
    }

    private void drawImage(Canvas canvas) {
        if (fitWidth) {
            srcRect.set(0, 0, bitmapWidth, bitmapHeight);
            dstRect.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
        } else {
            // Near-square images, whose sides differ by less than 10 px such as 500 by 505, are
            // drawn whole into maxRatioWidth by minRatioHeight without cropping.
            if(Math.abs(bitmapHeight - bitmapWidth )< 10){
                srcRect.set(0, 0, bitmapWidth, bitmapHeight);
                dstRect.set(0, 0, maxRatioWidth, minRatioHeight);
                canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
            } else if (bitmapWidth < bitmapHeight) {
                // A tall image narrower than the min box has a centered strip of the box's aspect
                // cropped out. Example: a 200 by 300 box and a 100 by 400 bitmap give a strip 100
                // / (200/300) = 150 high, from y 125 to 275, drawn into 200 by 300.
                if (bitmapWidth / (float) bitmapHeight <= minRatioWidth / minRatioHeight) {
                    //跟着控件头等比缩放
                    srcRect.set(0, (int) (bitmapHeight / 2 - bitmapWidth / (minRatioWidth / minRatioHeight) / 2), bitmapWidth, (int) (bitmapHeight / 2 + bitmapWidth / (minRatioWidth / minRatioHeight) / 2));
                    dstRect.set(0, 0, minRatioWidth, minRatioHeight);
                } else {
                    //跟着控件高等比缩放
                    srcRect.set(0, 0, bitmapWidth, bitmapHeight);
                    // Otherwise the whole image is scaled to the box height; with the same box, a
                    // 150 by 200 bitmap is drawn 225 by 300.
                    dstRect.set(0, 0, (bitmapWidth / (float) bitmapHeight * minRatioHeight), minRatioHeight);
                }
                canvas.drawBitmap(bitmap, srcRect, dstRect, paint);

            } else if (bitmapWidth > bitmapHeight) {
                // A wide image wider than the max box has a centered strip cropped out. Example: a
                // 300 by 200 box and an 800 by 200 bitmap give a strip 200 * 1.5 = 300 wide, from
                // x 250 to 550, drawn into 300 by 200.
                if (bitmapWidth / (float) bitmapHeight >= maxRatioWidth / maxRatioHeight) {
                    //跟着控件头等比缩放
                    srcRect.set((int) (bitmapWidth / 2 - bitmapHeight * (maxRatioWidth / maxRatioHeight) / 2), 0, (int) (bitmapWidth / 2 + bitmapHeight * (maxRatioWidth / maxRatioHeight) / 2), bitmapHeight);
                    dstRect.set(0, 0, maxRatioWidth, maxRatioHeight);
                } else {
                    //跟着控件高等比缩放
                    srcRect.set(0, 0, bitmapWidth, bitmapHeight);
                    // Otherwise the whole image fills maxRatioWidth and its height follows the
                    // aspect; a 400 by 300 image in a 300-wide box is 225 high.
                    dstRect.set(0, 0, maxRatioWidth, maxRatioWidth / (bitmapWidth / (float) bitmapHeight));
                }
                canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
            }
        }
    }



    private void readAttributes(AttributeSet attrs) {
        // Each dimension defaults to 0 when its attribute is absent.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.LongImageView);
        try {
            minRatioHeight = a.getDimension(R.styleable.LongImageView_liv_min_ratio_height, 0);
            maxRatioWidth = a.getDimension(R.styleable.LongImageView_liv_max_ratio_width, 0);
            maxRatioHeight = a.getDimension(R.styleable.LongImageView_liv_max_ratio_height, 0);
            minRatioWidth = a.getDimension(R.styleable.LongImageView_liv_min_ratio_width, 0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            a.recycle();
        }
    }

    private void  recycleBitmap(){
        if (bitmap != null) {
            // Bitmap.createBitmap can return the source itself, so only a separate copy is
            // recycled and the drawable's bitmap is left alone.
            if (bitmap != sourceBitmap) {
                bitmap.recycle();
            }
            bitmap = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The copy is released when the view leaves the window; onDraw makes a new one when the
        // view is drawn again.
        recycleBitmap();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        Drawable drawable = getDrawable();
        // super.onDraw is never called, so this method alone paints the image, and nothing is
        // drawn without a drawable.
        if (null == drawable) {
            return;
        }

        BitmapDrawable bd = null;
        // A drawable that is not a BitmapDrawable fails the cast, is logged, and leaves the view
        // blank.
        try {
            bd = (BitmapDrawable) drawable;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        if (null == bd) {
            return;
        }
        Bitmap bm = bd.getBitmap();
        setBitmap(bm);
        if (null == bitmap) {
            return;
        }
        drawImage(canvas);
    }
    public void setBitmap(Bitmap bm){
        if (bm == null) {
            recycleBitmap();
            return;
        }
        // The same source bitmap is taken as the current image, and the held bitmap is
        // kept.
        if (this.bitmap != null && sourceBitmap == bm) {
            return;
        }
        if(this.bitmap != null){
            recycleBitmap();
        }

        // A new copy is made only when the bitmap changes, and its size drives every branch of
        // drawImage.
        bitmap = Bitmap.createBitmap(bm);
        sourceBitmap = bm;
        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();
    }


    /**
     * Call this before setWidthAndHeight and before drawing; once set, fit-width mode stays on for
     * this view.
     */
    public void setImageFitWidth(int widthOffset) {
        fitWidth = true;
        this.widthOffset = widthOffset;
    }

    public void setWidthAndHeight(TopicImage topicImage) {
        // The topic image dimensions are cut to int before the ratios are worked out.
        int imageH = (int) topicImage.getHeight();
        int imageW = (int) topicImage.getWidth();
        // Layout params must already exist, so the view needs a parent or inflated params before
        // this call.
        ViewGroup.LayoutParams param = getLayoutParams();
        if (fitWidth) {
            param.width = ScreenUtils2.getScreenWidth(getContext()) - widthOffset;
            // Height keeps the image aspect: a 1080 screen, an offset of 60 and a 400 by 300 image
            // give 1020 by 765.
            param.height = (int)(param.width / ((float)imageW / imageH));
        } else {
            if(Math.abs(imageH - imageW )< 10){
                param.height = (int) minRatioHeight;
                param.width = (int) maxRatioWidth;
            }else if (imageW < imageH) {
                if (imageW / (float) imageH <= minRatioWidth / minRatioHeight) {
                    //跟着控件头等比缩放
                    param.height = (int) minRatioHeight;
                    param.width = (int) minRatioWidth;
                } else {
                    param.height = (int) minRatioHeight;
                    // Width follows the aspect at the min height; with minRatioHeight 300, a 150
                    // by 200 image gives 225 by 300.
                    param.width = (int) (imageW / (float) imageH * minRatioHeight);
                }
            }else {
                // Same wide-image rule as drawImage; landscape images narrower than the box keep
                // maxRatioWidth and take a height from their aspect.
                if (imageW / (float) imageH >= maxRatioWidth / maxRatioHeight) {
                    //跟着控件头等比缩放
                    param.height = (int) maxRatioHeight;
                    param.width = (int) maxRatioWidth;
                } else {
                    //跟着控件高等比缩放
                    param.width = (int) maxRatioWidth;
                    param.height = (int) (maxRatioWidth / (imageW / (float) imageH));
                }
            }
        }
        setLayoutParams(param);
    }
}
