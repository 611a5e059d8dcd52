/*
 * Builds each cell of an emotion grid page from the adapter's EmotionEntity items. Type 1 becomes
 * centered 24sp text. Every other type becomes an ImageView that shows the entity's drawable
 * resource, or nothing when it has none. A recycled view is reused only when it is the same kind
 * of widget. Each cell gets a 40dp row height if it has no layout params yet, and taps on
 * non-blank entries go to the listener set by setOnEmotionClick.
 */
package cn.pelnevik.lib.views.emoji;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pelnevik.lib.common.data.entity.EmotionEntity;

/**
 * Cells of one emotion page: text emoji (type 1) as text, images, the delete key and GIFs by
 * their picture, empty cells (type 0) blank. A tap goes to the click listener.
 */
public class EmotionGridAdapter extends DataListAdapter<EmotionEntity> {
    private final Context context;
    /**
     * Optional, and read when a cell is tapped, so setting it after the cells are built still
     * takes effect.
     */
    private EmotionClickListener onEmotionClick;

    public EmotionGridAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void setOnEmotionClick(EmotionClickListener onEmotionClick) {
        this.onEmotionClick = onEmotionClick;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final EmotionEntity entity = getItems().get(position);
        // 40dp in pixels, for example 120 px at density 3.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, context.getResources().getDisplayMetrics());
        View view;
        if (entity != null && entity.getType() == 1) {
            // A recycled ImageView can't show text, so it is replaced by a new TextView.
            TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            textView.setText(entity.getValue());
            view = textView;
        } else {
            ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            if (entity != null && entity.getRes() != 0) {
                imageView.setImageResource(entity.getRes());
            } else {
                // Clears what a recycled view showed before, so an empty cell stays blank.
                imageView.setImageDrawable(null);
            }
            view = imageView;
        }
        // Params are set only once; a recycled view keeps the ones it already has.
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null entries and type 0 cells ignore taps.
                if (onEmotionClick != null && entity != null && entity.getType() != 0) {
                    onEmotionClick.onEmotionClick(entity);
                }
            }
        });
        return view;
    }
}
