/*
 * Draws the view's image cut to a four-sided shape whose top and bottom edges slant across the
 * full width, falling by `height` pixels. `side` picks the slant direction: 10 or 11, and any
 * other value draws the image uncut. From KITKAT onward the canvas is clipped to a path before the
 * normal draw. Below that, each draw builds a masked copy of the image pixel by pixel and paints
 * it instead.
 */
package cn.pelnevik.www.covermedia.ui.widget.imageshow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.aheading.news.langzhong.R;

public class RhombusImageView extends ImageView {
    /**
     * Only 10 and 11 produce a shape. Any other value makes clipRhombus return without clipping,
     * and toRhombusBitmap clear no pixels.
     */
    private int side = 10;

    /**
     * 菱形图片的高度
     */
    private float height = getContext().getResources().getDimension(R.dimen.picker_triagle_height);

    public RhombusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * For side 10 with width 100, height 60 and `height` 10, the corners are (0,0), (0,50),
     * (100,60), (100,10), so both slanted edges fall 10 px from left to right. Side 11 mirrors
     * this so the edges rise instead.
     */
    private void clipRhombus(Canvas canvas, int side) {
        Path path = new Path();
        switch (side) {
            case 10:
                path.moveTo(0, 0);
                path.lineTo(0, getHeight() - height);
                path.lineTo(getWidth(), getHeight());
                path.lineTo(getWidth(), height);
                break;
            case 11:
                path.moveTo(0, height);
                path.lineTo(0, getHeight());
                path.lineTo(getWidth(), getHeight() - height);
                path.lineTo(getWidth(), 0);
                break;
            default:
                // Returns before clipPath, so the canvas stays unclipped.
                return;
        }

        path.close();
        canvas.clipPath(path);
    }


    /**
     * 取得图片的菱形bitmap
     */
    public Bitmap toRhombusBitmap() {
        // The cast needs getDrawable() to be a BitmapDrawable. The view also needs a non-zero
        // size, because Bitmap.createBitmap rejects a width or height of 0.
        int width = getWidth();
        int height = getHeight();
        //这个表示新产生的图片需要放到容器的什么位置
        Bitmap canvasBitmap = Bitmap
                .createBitmap(width, height, Bitmap.Config.ARGB_4444);
        canvasBitmap.setHasAlpha(true);
        //原始的view上的图片
        Bitmap originalBitmap = ((BitmapDrawable) getDrawable()).getBitmap();
        // 获取原始图片宽高
        int sourceW = originalBitmap.getWidth();
        int sourceH = originalBitmap.getHeight();
        float sx = ((float) width * 1 / sourceW);
        float sy = ((float) height * 1 / sourceH);
        // 创建操作图片用的Matrix对象
        Matrix matrix = new Matrix();
        // 缩放原始图片的高度和宽度
        matrix.postScale(sx, sy);
        // The matrix scales the source to about the view's width and height. That lets the pixel
        // rows below be read with the view width as the stride.
        Bitmap bitmap = Bitmap.createBitmap(originalBitmap, 0, 0, sourceW, sourceH, matrix, true);

        // The local `height` is the view height and this.height is the slant drop. The two are
        // used side by side below.
        int[] pixels = new int[width * height];
        //   下面就是替代clipRhombus(Canvas canvas, int side) 的部分
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                // num is the x where the slanted edge crosses row i, found from the top band or
                // the bottom band. With width 100, view height 60 and drop 10: row 5 gives
                // 5*100/10 = 50, and row 55 gives (55-60+10)*100/10 = 50.
                int num = (int) ((i < this.height ? i * width : ((i - height + this.height) * width)) / this.height);
                switch (side) {
                    case 10:
                        // Side 10 clears pixels to the right of the edge in the top band and to
                        // the left of it in the bottom band. These are the triangles that
                        // clipRhombus leaves outside its path.
                        if (j > num && i < this.height) {
                            // Writing 0 makes the pixel fully transparent. setHasAlpha(true) above
                            // lets that transparency show when the bitmap is drawn.
                            pixels[i * width + j] = 0x00000000;
                        } else if (j < num && i > height - this.height) {
                            pixels[i * width + j] = 0x00000000;
                        }
                        break;
                    case 11:
                        // Side 11 mirrors side 10 by measuring from the right edge with width -
                        // num.
                        if (j > width - num && i > height - this.height) {
                            pixels[i * width + j] = 0x00000000;
                        } else if (j < width - num && i < this.height) {
                            pixels[i * width + j] = 0x00000000;
                        }
                        break;
                }
            }
        }

        //矩阵生成bitmap
        canvasBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return canvasBitmap;
    }

    public int getSide() {
        return side;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // On KITKAT and later, the clip has to be set before super.onDraw so that the image draw
        // is cut. Earlier versions skip the superclass draw entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            clipRhombus(canvas, side);
            super.onDraw(canvas);
        } else {
            // The masked bitmap is rebuilt on every draw.
            canvas.drawBitmap(toRhombusBitmap(), 0, 0, null);
        }
    }

    /**
     * Setting this does not invalidate the view, so the new drop shows on the next draw.
     */
    public void setHeight(float height) {
        this.height = height;
    }

    /**
     * Like setHeight, the new side takes effect only on the next draw.
     */
    public void setSide(int side) {
        this.side = side;
    }
}
