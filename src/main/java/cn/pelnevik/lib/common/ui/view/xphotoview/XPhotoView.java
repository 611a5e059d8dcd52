/*
 * Shows a picture through a matrix built from two parts: baseMatrix fits the drawable into the
 * view, and zoomMatrix holds the user's zoom and pan on top of it. Touch events feed a scale
 * detector and a gesture detector. Pinch, double tap and scroll change zoomMatrix, and every
 * change goes through applyMatrix, which combines both, pulls the picture back over the view and
 * sets the result. A new drawable resets the zoom, and a new drawable or view size refits the
 * base.
 */
package cn.pelnevik.lib.common.ui.view.xphotoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import java.nio.ByteBuffer;

import cn.pelnevik.lib.common.ui.view.xphotoview.listener.OnSingleTabListener;

/**
 * A photo viewer: the picture fits the view, pinch or double tap zooms it (up to MAX_SCALE), a
 * finger moves the zoomed picture. Single taps and long presses go to the OnSingleTabListener.
 */
public class XPhotoView extends AppCompatImageView {
    /**
     * Upper bound of the zoom scale; the lower bound of 1 is set in zoomBy.
     */
    private static final float MAX_SCALE = 4f;
    /**
     * The fit of the drawable into the view, rebuilt by fitToView.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * The user's zoom and pan in view coordinates, applied after the base fit.
     */
    private final Matrix zoomMatrix = new Matrix();
    /**
     * Scratch product of base and zoom, handed to setImageMatrix.
     */
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private OnSingleTabListener singleTabListener;

    public XPhotoView(Context context) {
        this(context, null);
    }

    public XPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ImageView only uses the image matrix with the MATRIX scale type.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is the change since the last event, so zoomBy multiplies it onto the
                // current scale.
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (singleTabListener != null) {
                    singleTabListener.onSingleTap();
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (singleTabListener != null) {
                    singleTabListener.onLongPress();
                }
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Anything above 1.01 counts as zoomed: at 2 the picture returns to fit, at 1 it
                // zooms to 2 around the tapped point.
                if (getScale() > 1.01f) {
                    zoomMatrix.reset();
                    applyMatrix();
                } else {
                    zoomBy(2f, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // At fit scale there is nothing to pan.
                if (getScale() <= 1.01f) {
                    return false;
                }
                // The distances run opposite to the finger's motion, so they are negated;
                // applyMatrix then clamps the pan.
                zoomMatrix.postTranslate(-dx, -dy);
                applyMatrix();
                return true;
            }
        });
    }

    public void setSingleTabListener(OnSingleTabListener listener) {
        singleTabListener = listener;
    }

    public void setImage(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }

    /**
     * Shows GIF data, animated where the system can decode animations (Android 9+), else its first
     * frame.
     */
    public void setGif(byte[] data) {
        if (data == null) {
            setImageDrawable(null);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                Drawable drawable = android.graphics.ImageDecoder.decodeDrawable(
                        android.graphics.ImageDecoder.createSource(ByteBuffer.wrap(data)));
                setImageDrawable(drawable);
                if (drawable instanceof Animatable) {
                    ((Animatable) drawable).start();
                }
                return;
            } catch (Exception ignored) {
            }
        }
        setImageBitmap(BitmapFactory.decodeByteArray(data, 0, data.length));
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (zoomMatrix == null) {
            // Called from the superclass constructor, before this view's fields exist.
            return;
        }
        // A new picture starts fitted, with no zoom.
        zoomMatrix.reset();
        fitToView();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The base fit depends on the view size, so it is rebuilt on layout.
        fitToView();
    }

    private void fitToView() {
        Drawable drawable = getDrawable();
        baseMatrix.reset();
        // With no drawable, a zero-size view or no intrinsic size, baseMatrix stays identity.
        if (drawable != null && getWidth() > 0 && getHeight() > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            // CENTER keeps the aspect ratio and centres the picture: 2000x1000 in a 1000x1000 view
            // scales by 0.5 to 1000x500, 250 from the top.
            baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private float getScale() {
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        // zoomMatrix only gets uniform scales and translations, so the x scale is the zoom.
        return values[Matrix.MSCALE_X];
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        // The target is clamped to 1..MAX_SCALE: at 3 with factor 2 the target is 4, so 4/3 is
        // applied, scaled about the focus point so that point stays still.
        float target = Math.max(1f, Math.min(MAX_SCALE, getScale() * factor));
        float applied = target / getScale();
        zoomMatrix.postScale(applied, applied, focusX, focusY);
        applyMatrix();
    }

    /**
     * Keeps the zoomed picture over the view: no empty border while it is larger than the view.
     */
    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        // postConcat applies the zoom after the base fit, in view coordinates.
        drawMatrix.postConcat(zoomMatrix);
        Drawable drawable = getDrawable();
        if (drawable != null) {
            RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            float dx = 0;
            float dy = 0;
            // A picture narrower than the view is centred: width 500 in a 1000 view with left 100
            // gives dx 250 - 100 = 150.
            if (rect.width() <= getWidth()) {
                dx = (getWidth() - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < getWidth()) {
                dx = getWidth() - rect.right;
            }
            if (rect.height() <= getHeight()) {
                dy = (getHeight() - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < getHeight()) {
                dy = getHeight() - rect.bottom;
            }
            // The correction goes into zoomMatrix too, so the next gesture starts from the clamped
            // position.
            zoomMatrix.postTranslate(dx, dy);
            drawMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(drawMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (getParent() != null) {
            // While zoomed, the parent must not take the touches, so drags pan the picture; at fit
            // scale the parent can take swipes.
            getParent().requestDisallowInterceptTouchEvent(getScale() > 1.01f);
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }
}
