/*
 * Shows a list of image URLs as a grid of two images per row, or as one large image when there is
 * only one. setUrls replaces all children with placeholder ImageViews that carry click callbacks,
 * then starts loading each image. onMeasure sizes the group from the child count and onLayout
 * places the children with the same width-based heights, so the two must change together.
 */
package cn.pelnevik.www.covermedia.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.util.EmptyUtils;

import com.aheading.news.langzhong.R;

import java.util.List;

public class MyImageView extends ViewGroup {
    private OnImageClickListener clickListener;
    private int horizontalSpacing = 0;
    private int verticalSpacing = 0;


    public MyImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initSpacing();

    }

    public MyImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initSpacing();
    }

    protected void initSpacing() {
        // The same divider dimension is used as the gap between columns and between rows.
        horizontalSpacing = verticalSpacing = getContext().getResources().getDimensionPixelSize(R.dimen.h_divider);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ViewGroup.MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getWidth();
        int childCount = getChildCount();
        // Rows needed at two per row, rounded up: 5 children give 3 rows.
        int line = (childCount + 1) / 2;
        // Example: width 1000 and spacing 10 give (990*3)/8 = 371 in integer math, and each cell
        // is 500 wide.
        int imageHeight = (int) ((width - horizontalSpacing) * 3 / 8);
        int imageWidth = width / 2;

        // A single image fills the whole width at a 4:3 shape, e.g. 1000 by 750.
        if (childCount == 1) {
            imageHeight = 3 * width / 4;
            imageWidth = width;

        }
        int xParent = getPaddingLeft();
        int yParent = getPaddingTop();
        for (int row = 0; row < line; row++) {
            for (int col = 0; col < 2; col++) {// 這裡注意，我為每行設置2個Item，若需要修改，請修改此處，以及onMeasure中的相關選項
                int i = row * 2 + col;
                View view = this.getChildAt(i);
                // Returns once the index passes the last child, which ends an odd last row after
                // one cell.
                if (this.getChildCount() < i + 1)
                    return;
                // visibility : GONE，則布局時不考慮此子View
                if (view.getVisibility() == GONE) {
                    continue;
                }
                int x = xParent;
                // The second column starts the spacing to the right of the first cell's end, e.g.
                // at padding left + 510 for the numbers above.
                if (col == 1)
                    x += horizontalSpacing;
                view.layout(x, yParent, x + imageWidth, yParent + imageHeight);
                xParent += imageWidth;

            }
            xParent = getPaddingLeft();
            yParent += verticalSpacing + imageHeight;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int totalHeight = 0;
        int childCount = getChildCount();
        totalHeight = 3 * width / 4;

        if (childCount > 1) {
            int line = (childCount + 1) / 2;
            int imageHeight = (int) ((width - horizontalSpacing) * 3 / 8);
            // Example: 5 children, width 1000, both spacings 10: 3*371 + 2*10 = 1133, plus the
            // vertical padding.
            totalHeight = line * imageHeight + (line - 1) * verticalSpacing;
        }

        // With no children the group takes no space at all.
        if (0 == childCount) {
            setMeasuredDimension(0, 0);
        } else {
            setMeasuredDimension(width, totalHeight + getPaddingTop() + getPaddingBottom());
        }

    }

    public interface OnImageClickListener {
        void onImageClick(int index, String url);
    }

    public void setClick(OnImageClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setUrls(final List<String> urls) {
        // When EmptyUtils.isListEmpty reports the list empty, the method returns before
        // removeAllViews, so the previous images stay.
        if (EmptyUtils.isListEmpty(urls)) {
            return;
        }
        removeAllViews();
        for (int i = 0; i < urls.size(); i++) {

            ImageView iv = new ImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setImageResource(R.mipmap.rmt_no_logo_default_image_4_3);
            addView(iv);
            final int position = i;
            iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        clickListener.onImageClick(position, urls.get(position));
                    }
                }
            });
        }
        for (int i = 0; i < getChildCount(); i++) {
            // Every child was created above after removeAllViews, so the cast to ImageView holds
            // and index i lines up with urls.
            ImageView imageView = (ImageView) getChildAt(i);
            ImageLoader.getInstance().loadSimple(getContext(),urls.get(i),imageView);
        }
    }

}
