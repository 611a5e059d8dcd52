/*
 * An image view that the user can drag inside an anchor view's area and can also tap like a
 * button. setImage loads a picture through ImageLoader and sizes the view so its longer side
 * equals the drag_size dimension. It also records the anchor's bounds. The touch listener then
 * moves the view by changing its right and bottom margins, clamped to those bounds, and reports a
 * tap when the finger barely moved. Call setAnchorView before setImage, and setImage before any
 * drag, because each step reads state that the previous one sets.
 */
package cn.pelnevik.www.covermedia.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import cn.pelnevik.lib.imageloader.ImageLoader;

public class DragView extends AppCompatImageView {    
    private String imageUrl = "";
    private int dragSize = 0;
    private RectF bounds;
    private int viewWidth;
    private int viewHeight;
    private RelativeLayout.LayoutParams layoutParams;
    private float lastRawX;
    private float lastRawY;
    private float downRawX;
    private float downRawY;
    private int anchorTop;
    private int anchorLeft;
    private int anchorBottom;
    private int anchorRight;
    private View anchorView;
    /**
     * Held here instead of being registered with View. The touch listener consumes every event, so
     * the view's own click handling never runs; this listener is called from ACTION_UP instead.
     */
    private OnClickListener clickListener;

    public DragView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragView(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        Color.parseColor("#ffffff");
        dragSize = context.getResources().getDimensionPixelSize(com.aheading.news.langzhong.R.dimen.drag_size);
        bounds = new RectF();
        new Paint();
        new Path();
        float density = getResources().getDisplayMetrics().density;
        setScaleType(ImageView.ScaleType.CENTER_CROP);

        setOnTouchListener(new OnTouchListener() {
            
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The down point is the reference for the tap test. The break then goes on
                        // to store it as lastRaw too, so the first move is measured from here.
                        downRawX = event.getRawX();
                        downRawY = event.getRawY();

                        break;
                    case MotionEvent.ACTION_UP:
                        float upX = event.getRawX() - downRawX;
                        float upY = event.getRawY() - downRawY;
                        // The gesture counts as a tap only if the finger ends within 5 px of the
                        // down point on both axes. For example, down at (100,200) and up at
                        // (103,198) gives 3 and -2, which is a click.
                        if (Math.abs(upX) <= 5 && Math.abs(upY) <= 5) {
                            if (clickListener != null) {
                                clickListener.onClick(v);
                            }
                        }
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // 获取滑动偏移量
                        float offsetX = event.getRawX() - lastRawX;
                        float offsetY = event.getRawY() - lastRawY;

                        // 计算右边距和下边距
                        int top = (int) (layoutParams.bottomMargin - offsetY);
                        int left = (int) (layoutParams.rightMargin - offsetX);

                        // 限制在锚点布局内
                        if (top < 0) {
                            top = 0;
                        }

                        // Keeps the whole view inside the anchor's height. With an anchor height
                        // of 400 and a view height of 120, the bottom margin is capped at 280.
                        if (viewHeight + top > anchorBottom - anchorTop) {
                            top = anchorBottom - anchorTop - viewHeight;
                        }
                        if (left < 0) {
                            left = 0;
                        }
                        if (viewWidth + left > anchorRight - anchorLeft) {
                            left = anchorRight - anchorLeft - viewWidth;
                        }
                        layoutParams.setMargins(0, 0, left, top);
                        setLayoutParams(layoutParams);
                        break;
                    default:
                        return true;
                }

                // Stored after each DOWN or MOVE, so the next MOVE gives the step since the last
                // event rather than since the press.
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                return true;
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.saveLayer(bounds,null,Canvas.ALL_SAVE_FLAG);
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes the spec sizes whatever their mode and overrides what super measured. These values
        // are also the sizes the drag clamp uses.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        viewWidth = widthSize;
        viewHeight = heightSize;
        setMeasuredDimension(viewWidth , viewHeight);
        bounds.set(0,0,viewWidth,viewHeight);
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    public void setImage(String url) {
        // Reloads only when the URL differs from the last one loaded, or when none has been
        // loaded. Repeated calls with the same URL keep the current size and anchor bounds.
        if (TextUtils.isEmpty(imageUrl) || !imageUrl.equals(url)) {
            layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
            ImageLoader.getInstance().loadWithTarget(getContext(), url, new ImageLoader.ImageViewTarget(this) {
                @Override
                protected void onResourceReady(Drawable resource) {
                    if (resource != null) {
                        // Scales the longer side to dragSize and the other side in proportion.
                        // With dragSize 120, a 300x600 image becomes 60x120 and an 800x400 image
                        // becomes 120x60; a square image takes the else branch and becomes
                        // 120x120.
                        if (resource.getIntrinsicWidth() < resource.getIntrinsicHeight()) {
                            layoutParams.width = (int) (dragSize * resource.getIntrinsicWidth() * 1.0F / resource.getIntrinsicHeight());
                            layoutParams.height = dragSize;
                        } else {
                            layoutParams.height = (int) (dragSize * resource.getIntrinsicHeight() * 1.0F / resource.getIntrinsicWidth());
                            layoutParams.width = dragSize;
                        }

                        DragView.this.setLayoutParams(layoutParams);

                    }
                    super.onResourceReady(resource);
                }
            });
            // Anchor bounds are read when the image is requested, not when it arrives, so the
            // anchor must already be laid out.
            this.anchorTop = anchorView.getTop();
            this.anchorLeft = anchorView.getLeft();
            this.anchorBottom = anchorView.getBottom();
            this.anchorRight = anchorView.getRight();
            imageUrl = url;


        }
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        clickListener = listener;
    }
}
