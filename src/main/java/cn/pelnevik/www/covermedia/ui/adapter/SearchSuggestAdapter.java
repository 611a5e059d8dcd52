/*
 * Supplies search suggestion rows to a list widget and draws each string with the current keyword
 * highlighted. Callers push data through setItems and the keyword through setKeyword, and getView
 * reads both at bind time. The Filter from getFilter works on the same items list: a non-empty
 * query republishes a copy of it, while an empty query replaces it with an empty list, which stays
 * empty until setItems is called again.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.aheading.news.langzhong.R;

import cn.pelnevik.www.covermedia.util.HighlightUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchSuggestAdapter extends BaseAdapter implements Filterable{

    /**
     * publishResults replaces this list outright, and setItems then refills whichever list is
     * current in place.
     */
    private List<String> items = new ArrayList<>();
    private String keyword;

    public void setKeyword(String keyword){
        this.keyword = keyword;
    }
    public void setItems(List<String> items){
        // A null list is ignored, so the current suggestions stay and no change is reported.
        if (items == null){
            return;
        }
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            // keeps all current items for a non-empty query, none otherwise
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                List<String> list = new ArrayList<>();
                if (!TextUtils.isEmpty(charSequence)){
                    list.addAll(items);
                }
                filterResults.values = list;
                filterResults.count = list.size();
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                items = (List<String>) filterResults.values;
                // For example, the query "ab" over three items gives count 3 and a plain change
                // notice, while an empty query gives count 0, which invalidates the list.
                if (filterResults.count>0){
                    notifyDataSetChanged();
                }else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null){
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_search_auto_input_layout,viewGroup,false);
        }
        TextView txt_search_title = (TextView) view.findViewById(R.id.txt_search_title);
        CharSequence title = HighlightUtils.highlightKeyword(viewGroup.getContext(), items.get(i), keyword);
        txt_search_title.setText(title);
        return view;
    }
}
