/*
 * A three-column grid of image thumbnails with 7dp spacing, filled by its nested adapter from a
 * TopicImage list. When the layout height is wrap_content, it measures against a huge AT_MOST
 * height so that every row is laid out at once inside a scrolling parent. The adapter holds the
 * grid through a weak reference and reads the grid's listener on each getView to decide whether a
 * thumbnail is clickable, which is why setListener notifies the adapter.
 */
package cn.pelnevik.www.covermedia.module.dynamic.weight;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.pelnevik.business.common.mediapick.data.TopicImage;
import cn.pelnevik.lib.common.aop.SingleClick;
import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.lib.views.imageview.GridImageView;
import cn.pelnevik.www.covermedia.util.DisplayUtils;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;

import com.aheading.news.langzhong.R;

import java.lang.ref.WeakReference;
import java.util.List;

public class DynamicMultiPicView extends GridView {
    ItemClickListener listener;
    private ImageGridViewAdapter adapter;

    public DynamicMultiPicView(Context context) {
        this(context, null);
    }

    public DynamicMultiPicView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicMultiPicView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNumColumns(3);
        setHorizontalSpacing((int) DisplayUtils.dpToPxByApp(7f));
        setVerticalSpacing((int) DisplayUtils.dpToPxByApp(7f));
        adapter = new ImageGridViewAdapter(context,this);
        setAdapter(adapter);
    }

    public void setImages(List<TopicImage> images,int maxCount){
        adapter.setImages(images,maxCount);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getLayoutParams() must be non-null here, so the grid needs layout params before it is
        // measured.
        boolean isWrapContent = getLayoutParams().height == LayoutParams.WRAP_CONTENT;
        // Shifting right by two keeps the value inside the bits that MeasureSpec reserves for the
        // size.
        int maxHeightSpec = isWrapContent ? MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST) : heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, maxHeightSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Matches View's rule for disabled views: the event is consumed only if the grid is
        // clickable.
        if (!this.isEnabled()) {
            return isClickable() || isLongClickable();
        }
        // Default handling still runs, but returning false lets the parent handle the gesture.
        if(listener == null){
            super.onTouchEvent(event);
            return false;
        }
        int position = this.pointToPosition((int) event.getX(), (int) event.getY());
        // Touches on spacing or outside any cell also fall through to the parent.
        if (position == INVALID_POSITION) {
            super.onTouchEvent(event);
            return false;
        } else {
            return super.onTouchEvent(event);
        }
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
        // Rebinds the visible cells so their click handlers follow the new listener.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public static class ImageGridViewAdapter extends BaseAdapter {
        /**
         * Weak, so the adapter does not keep the grid reachable.
         */
        WeakReference<DynamicMultiPicView> viewRef;
        /**
         * getCount returns at most this many cells.
         */
        private int maxCount = Integer.MAX_VALUE;

        private List<TopicImage> images;

        private Context context;

        ImageGridViewAdapter(Context context,DynamicMultiPicView view) {
            this.context = context;
            this.viewRef = new WeakReference<>(view);
        }

        /**
         * Keeps the caller's list itself, so later changes to it show up on the next notify.
         */
        public void setImages(List<TopicImage> images,int maxCount) {
            this.images = images;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            int realCount = images != null ? images.size() : 0;
            // A null list gives zero cells.
            return Math.min(realCount, maxCount);
        }

        @Override
        public Object getItem(int position) {
            return images != null ? images.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_image_gridview_dynamic, parent, false);
                // Replaces the inflated params so the cell fills its grid slot in both directions.
                convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
            }
            GridImageView imageView = convertView.findViewById(R.id.iv_image);
            ImageView imageTag = convertView.findViewById(R.id.iv_tag);
            TextView tvCount = convertView.findViewById(R.id.tv_count);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.g5));
            // Cells are recycled, so the click handler is set or cleared on every bind.
            if (viewRef.get() != null && viewRef.get().listener != null) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @SingleClick
                    @Override
                    public void onClick(View view) {
                        if (viewRef.get() != null && viewRef.get().listener != null) {
                            // Reports the position this cell was bound to.
                            viewRef.get().listener.onItemClick(position);
                        }
                    }
                });
            } else {
                imageView.setOnClickListener(null);
                imageView.setClickable(false);
            }
            // Clears any bitmap left over from a recycled cell before the new load.
            imageView.setImageBitmap(null);
            if(images != null
                    && images.get(position) != null
                    && !TextUtils.isEmpty(images.get(position).getPic_url())) {
                ImageLoader.getInstance().loadBitmap(context, images.get(position).getPic_url(), imageView);
            }
            // The badge is shown only when getIs_gif() returns 1, and it is hidden again for
            // recycled cells.
            if(images != null
                    && images.get(position) != null
                    && images.get(position).getIs_gif() == 1){
                imageTag.setVisibility(View.VISIBLE);
                imageTag.setImageResource(R.mipmap.dynamic_item_view_grid_tag);
            }else {
                imageTag.setVisibility(View.GONE);
            }

            // The count overlay is always hidden in this grid.
            tvCount.setVisibility(View.GONE);
            return convertView;
        }

    }
}
