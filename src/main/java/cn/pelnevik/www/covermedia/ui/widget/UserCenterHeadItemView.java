/*
 * A header tab cell that shows a name, a formatted count and an underline driven by a HeadTabItem.
 * setItemContent copies the item into the child views and sets a transparent background.
 * setItemNumber changes the stored item in place and then draws the cell again through
 * setItemContent.
 */
package cn.pelnevik.www.covermedia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pelnevik.www.covermedia.util.NumberFormatUtils2;

import com.aheading.news.langzhong.R;

public class UserCenterHeadItemView extends RelativeLayout {

    private TextView nameView;
    private TextView numberView;
    private View lineView;
    private RelativeLayout bgView;

    /**
     * Kept so that setItemNumber can draw the cell again. The object is the caller's own, and its
     * number is changed in place.
     */
    private HeadTabItem item;

    private Context context;

    public UserCenterHeadItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * The child views are looked up by id in the layout that was just inflated into this view.
     */
    private void initView(Context c) {
        context = c;
        inflate(c, R.layout.user_center_head_tab_item, this);
        nameView = (TextView) findViewById(R.id.tab_name);
        numberView = (TextView) findViewById(R.id.tab_number);
        lineView = findViewById(R.id.view_line);
        bgView = (RelativeLayout) findViewById(R.id.item_bg);
    }

    /**
     * 更新背景颜色
     */
    public void updateBackground() {
        // This guard checks only the two text views, even though bgView is the view it changes.
        if (numberView == null || nameView == null)
            return;

        bgView.setBackgroundColor(context.getResources().getColor(R.color.transparent));
    }


    public void setItemContent(HeadTabItem item) {
        this.item = item;

        nameView.setText(item.getName());
        numberView.setText(NumberFormatUtils2.formatNumber(this.item.getNumber()));
        // INVISIBLE keeps the underline's space when it is not selected, so the cell does not
        // change size.
        lineView.setVisibility(this.item.isSelected() ? VISIBLE:INVISIBLE);
        updateBackground();
    }

    /**
     * 更新数变量
     *
     * @param number 新数量
     */

    public void setItemNumber(int number) {
        // Does nothing until setItemContent has supplied an item.
        if (this.item == null)
            return;
        item.setNumber(number);
        setItemContent(item);
    }

    /**
     * selected has no setter, so the underline always shows the value given to the constructor.
     */
    public static class HeadTabItem {

        private String name;       //名字
        private int number=0;       //数字
        private boolean selected = false;

        public HeadTabItem(int id, String name, int number, boolean selected) {
            this.name = name;
            this.number = number;
            this.selected = selected;
        }

        String getName() {
            return name;
        }

        public int getNumber() {
            return number;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }
}
