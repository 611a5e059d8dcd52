/*
 * Shows a list of strings from an array resource in a themed dialog, with an optional title.
 * Tapping a row dismisses the dialog and then reports the row index to the caller's listener. The
 * day or night look comes from a boolean preference. It is read once in the constructor for the
 * background and divider, and again by the adapter each time a row is bound. setItems must be
 * called before showing the dialog, or the list stays empty.
 */
package cn.pelnevik.www.covermedia.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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

import cn.pelnevik.www.covermedia.util.PreferenceUtils;

import com.aheading.news.langzhong.R;

public class ListDialog extends Dialog {
    private Context context;

    private LinearLayout backgroundLayout;
    private TextView titleText;
    private ListView listView;

    private ItemAdapter adapter;

    public ListDialog(Context context) {
        super(context, R.style.MyTheme_CustomDialog);
        setContentView(R.layout.dialog_list);

        this.context = context;

        bindViews();
    }

    private void bindViews() {
        backgroundLayout = findViewById(R.id.layout_background);

        titleText = findViewById(R.id.dialog_title);

        listView = findViewById(R.id.list_items);

        applyTheme();
    }

    private void applyTheme() {
        Drawable divider;
        if (PreferenceUtils.getBooleanPrefWithDefault(getContext(), context.getString(R.string.preference_theme_is_night), false)) {
            backgroundLayout.setBackgroundResource(R.drawable.dialog_bg_night);
            divider = context.getResources().getDrawable(R.drawable.dialog_divider_night);
        } else {
            backgroundLayout.setBackgroundResource(R.drawable.dialog_bg_day);
            divider = context.getResources().getDrawable(R.drawable.dialog_divider_day);
        }

        backgroundLayout.setDividerDrawable(divider);
        listView.setDivider(divider);
    }

    /**
     * listener must be non-null. It receives null as the dialog argument and the row position as
     * the index. Each call replaces the adapter and the click handler.
     */
    public void setItems(int rid, final DialogInterface.OnClickListener listener) {
        CharSequence[] items = context.getResources().getTextArray(rid);
        adapter = new ItemAdapter(context, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                listener.onClick(null, position);
            }
        });
    }

    /**
     * Null or empty text clears the title and removes it from the layout, so the list sits at the
     * top.
     */
    public void setTitleText(String text) {
        if (!TextUtils.isEmpty(text)) {
            titleText.setText(text);
            titleText.setVisibility(View.VISIBLE);
        } else {
            titleText.setText("");
            titleText.setVisibility(View.GONE);
        }
    }

    @Override
    public void setTitle(int resId) {
        setTitleText(context.getString(resId));
    }

    /**
     * Rows are addressed only by position. getCount and getView carry the data, while the item and
     * id lookups return fixed values.
     */
    private static class ItemAdapter extends BaseAdapter {
        private Context context;
        private LayoutInflater inflater;
        private CharSequence[] items;

        public ItemAdapter(Context context, CharSequence[] items) {
            this.context = context;
            this.items = items;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return items.length;
        }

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
            ItemViewHolder holder;
            View customView = convertView;
            // A row is inflated only when no recycled view is offered. The holder is stored in the
            // view's tag so a recycled row skips the lookup.
            if (customView == null) {
                holder = new ItemViewHolder();
                customView = inflater.inflate(R.layout.dialog_list_item, null);
                holder.label = customView.findViewById(R.id.item_text);
                customView.setTag(holder);
            } else {
                holder = (ItemViewHolder) customView.getTag();
            }

            holder.label.setText(items[position]);
            // The preference is read on every bind, so rows bound after a theme change use the new
            // background.
            if (PreferenceUtils.getBooleanPrefWithDefault(context, context.getString(R.string.preference_theme_is_night), false)) {
                holder.label.setBackgroundResource(R.drawable.dialog_button_bg_night);
            } else {
                holder.label.setBackgroundResource(R.drawable.dialog_button_bg_day);
            }

            return customView;
        }
    }

    private static class ItemViewHolder {
        public TextView label;
    }
}
