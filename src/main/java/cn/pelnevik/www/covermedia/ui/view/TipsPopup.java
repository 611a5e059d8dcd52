/*
 * Full-screen popup showing an expandable list of tip groups, one group per title, with a tag map
 * passed to EventTipsAdapter. The constructor inflates the layout, adds a touch listener that
 * dismisses the popup on a release above the container, and calls populate once to fill the
 * adapter.
 */
package cn.pelnevik.www.covermedia.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.pelnevik.www.covermedia.ui.adapter.EventTipsAdapter;
import cn.pelnevik.www.covermedia.ui.widget.eventlist.AsyncExpandableListView;
import cn.pelnevik.www.covermedia.ui.widget.eventlist.GroupItemList;

import com.aheading.news.langzhong.R;

import java.util.HashMap;
import java.util.List;

public class TipsPopup extends PopupWindow {
    private EventTipsAdapter adapter;

    public TipsPopup(Context context, HashMap<Integer, String> tagsHashMap, List<String> titles) {
        super(context);
        if (tagsHashMap == null || tagsHashMap.size() > 0) {
            this.dismiss();
        }

        View root = LayoutInflater.from(context).inflate(R.layout.vw_event_tips_popup, null);
        this.setContentView(root);

        AsyncExpandableListView listView = (AsyncExpandableListView) root.findViewById(R.id.tips_list);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        // Returning true consumes every touch on the root view; only ACTION_UP above the
        // container's top dismisses.
        root.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                int bottom = root.findViewById(R.id.pop_window_container).getTop();
                int y = (int) event.getY();

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < bottom) {
                        TipsPopup.this.dismiss();
                    }
                }

                return true;
            }
        });

        adapter = new EventTipsAdapter(context);
        listView.setAdapter(adapter);

        populate(tagsHashMap, titles);
    }

    // 填充标签数据
    void populate(HashMap<Integer, String> tagsHashMap, List<String> titles) {
        // Each title is set on the group at its position in titles: ["x", "y"] gives group 0 "x"
        // and group 1 "y". No child items are added here.
        GroupItemList<String, String> groupList = new GroupItemList<>();
        int total = 0;
        for (String s : titles) {
            groupList.getGroup(total).setTitle(s);
            total++;
        }

        // The tag map is handed to the adapter as given; the titles supply only the group
        // headings.
        adapter.setTags(tagsHashMap);
        adapter.setGroups(groupList);
    }
}
