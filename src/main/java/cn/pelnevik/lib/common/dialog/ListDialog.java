/*
 * Shows a string-array resource as a tappable list in a dialog that picks day or night drawables
 * from the preference_theme_is_night preference. The constructor inflates the layout, binds the
 * views and applies the theme. setItems then loads the array into ItemAdapter and wires item taps,
 * which dismiss the dialog and report the tapped position to a DialogInterface listener. The title
 * view is hidden when the title is empty.
 */
package cn.pelnevik.lib.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.pelnevik.lib.common.R;
import cn.pelnevik.lib.common.manager.PreferenceUtils;

/**
 * 列表选择对话框，标题为空时隐藏标题
 */
public class ListDialog extends Dialog {

    private ItemAdapter adapter;
    private Context context;
    private LinearLayout backgroundLayout;
    private TextView titleText;
    private ListView listView;

    public ListDialog(Context context) {
        super(context, R.style.MyTheme_CustomDialog);
        setContentView(R.layout.lib_dialog_list);
        this.context = context;
        initViews();
    }

    private void initViews() {
        backgroundLayout = findViewById(R.id.lib_layout_background);
        titleText = findViewById(R.id.lib_dialog_title);
        listView = findViewById(R.id.lib_list_items);
        applyTheme();
    }

    private void applyTheme() {
        int bgId;
        int bId;
        // Read once when the dialog is built, so a theme change while it is open does not restyle
        // the background or dividers.
        boolean isShowNight = PreferenceUtils.getBoolean(getContext(), context.getString(R.string.preference_theme_is_night), false);
        if (isShowNight) {
            bgId = R.drawable.lib_dialog_bg_night;
            bId = R.drawable.lib_dialog_divider_night;
        } else {
            bgId = R.drawable.lib_dialog_bg_day;
            bId = R.drawable.lib_dialog_divider_day;
        }
        backgroundLayout.setBackgroundResource(bgId);
        Drawable drawable = context.getResources().getDrawable(bId);
        backgroundLayout.setDividerDrawable(drawable);
        listView.setDivider(drawable);
    }

    /**
     * itemsId must name a text-array resource, and rows follow the array order.
     */
    public void setItems(int itemsId, final OnClickListener listener) {
        CharSequence[] items = context.getResources().getTextArray(itemsId);
        adapter = new ItemAdapter(context, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                // The DialogInterface argument is passed as null, so listeners can rely only on
                // the position.
                listener.onClick(null, position);
            }
        });
    }

    public void setTitleText(String title) {
        // Null and empty titles both clear and hide the title view.
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
            titleText.setVisibility(View.VISIBLE);
        } else {
            titleText.setText("");
            titleText.setVisibility(View.GONE);
        }
    }

    @Override
    public void setTitle(int titleId) {
        setTitleText(context.getString(titleId));
    }

    /**
     * Stored as the row's tag so that recycled rows reuse the text view without another
     * findViewById.
     */
    private static class ViewHolder {
        public TextView titleView;


    }

    private static class ItemAdapter extends BaseAdapter {

        private CharSequence[] items;
        private LayoutInflater inflater;
        private Context context;

        public ItemAdapter(Context context, CharSequence[] items) {
            this.context = context;
            this.items = items;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return items.length;
        }

        /**
         * getItem always returns null and getItemId always returns 0, so list callbacks identify
         * rows by position only.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Only a new row is inflated and tagged. A recycled convertView already carries its
            // holder.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = inflater.inflate(R.layout.lib_dialog_list_item, null);
                viewHolder.titleView = convertView.findViewById(R.id.lib_item_text);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.titleView.setText(items[position]);
            // The theme preference is read again for each row that is bound, so rows follow the
            // current setting whenever the list rebinds.
            boolean isShowNight = PreferenceUtils.getBoolean(context, context.getString(R.string.preference_theme_is_night), false);
            if (isShowNight) {
                viewHolder.titleView.setBackgroundResource(R.drawable.lib_dialog_button_bg_night);
            } else {
                viewHolder.titleView.setBackgroundResource(R.drawable.lib_dialog_button_bg_day);
            }
            return convertView;
        }
    }
}
