/*
 * A user-center menu cell with an icon, a name and a count badge, driven by a TabItemInfo. The
 * icon is chosen from the item's light or dark resource each time the cell is redrawn. The choice
 * checks night mode at that moment, so the icon follows a theme switch. setItemContent stores the
 * item, sets the icon and badge, and then calls refresh. setItemSelect colours the name according
 * to selection.
 */
package cn.pelnevik.www.covermedia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.base.util.theme.NightModeUtils;

import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;

import com.aheading.news.langzhong.R;

public class UserCenterItemView extends RelativeLayout {

    private TextView nameView;
    private ImageView iconView;
    private TextView numView;

    private TabItemInfo item;

    private Context context;

    public UserCenterItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context c) {
        context = c;
        inflate(c, R.layout.user_center_tab_item, this);
        nameView = (TextView) findViewById(R.id.tab_name);
        iconView = (ImageView) findViewById(R.id.tab_icon);
        numView = (TextView) findViewById(R.id.tab_num);
    }

    /**
     * 依据最新的主题更新UI
     */
    public void refresh() {
        // Returns early until an item has been set and the views have been found, so calling this
        // before setItemContent is a no-op.
        if (item == null || iconView == null || numView == null || nameView == null)
            return;

        if (NightModeUtils.isNightMode(context)) {
            iconView.setImageResource(item.getDarkIcon());
        } else {
            iconView.setImageResource(item.getLightIcon());
        }
        // Resolving the colour from a theme attribute on each call picks up the current day or
        // night value.
        nameView.setTextColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.b2));
        numView.setText(String.valueOf(item.getCount()));
    }


    public void setItemContent(TabItemInfo item) {
        this.item = item;

        nameView.setText(item.getName());


        if (NightModeUtils.isNightMode(context)) {
            iconView.setImageResource(this.item.getDarkIcon());
        } else {
            iconView.setImageResource(this.item.getLightIcon());
        }
        setItemNumber(item.getCount());
        refresh();
    }

    /**
     * 更新数变量
     *
     * @param number 新数量
     */
    public void setItemNumber(int number) {
        // Returns without change before setItemContent has run, and then the count is not stored
        // either.
        if (numView == null || item == null)
            return;

        // Counts above 99 show the msg_max_num string instead of the number. For example, 150
        // shows that string, 5 shows "5", and 0 or a negative count hides the badge.
        if (number > 0) {
            numView.setText(number > 99 ? context.getString(R.string.msg_max_num) : String.valueOf(number));
            numView.setVisibility(View.VISIBLE);
        } else {
            numView.setVisibility(View.GONE);
        }
        // The count is stored even when the badge is hidden, so later redraws see the same value.
        item.setCount(number);
    }

    /**
     * TabItem点击事件
     *
     * @param selected 是否选中
     */
    public void setItemSelect(boolean selected) {
        if (item == null || nameView == null || numView == null || iconView == null)
            return;
        if (NightModeUtils.isNightMode(context)) {
            iconView.setImageResource(this.item.getDarkIcon());
        } else {
            iconView.setImageResource(this.item.getLightIcon());
        }

        // When selected, the name uses theme attribute r3; otherwise it uses b2.
        nameView.setTextColor(ThemeAttrUtils.resolveThemeColor(context, selected ? R.attr.r3 : R.attr.b2));
        numView.setText(String.valueOf(item.getCount()));

        numView.setVisibility(item.getCount() > 0 ? View.VISIBLE : View.GONE);
        // Only a true argument changes the view's selected state.
        if (selected) {
            setSelected(true);
        }

    }

    /**
     * Icon ids and name are fixed at construction, and only the count can change. Its accessors
     * are package-private, so only code in this package reads them.
     */
    public static class TabItemInfo {

        private int lightIcon, darkIcon;            //图标id
        private String name;       //名字
        private int count;       //数字

        public TabItemInfo(int id, String name, int lightIcon, int darkIcon, int count) {
            this.name = name;
            this.lightIcon = lightIcon;
            this.darkIcon = darkIcon;
            this.count = count;
        }

        int getLightIcon() {
            return lightIcon;
        }

        String getName() {
            return name;
        }

        int getCount() {
            return count;
        }

        int getDarkIcon() {
            return darkIcon;
        }

        void setCount(int count) {
            this.count = count;
        }
    }
}
