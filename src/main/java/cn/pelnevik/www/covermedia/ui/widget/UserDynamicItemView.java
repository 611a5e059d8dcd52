/*
 * A dynamic-feed tab cell that shows a name, a formatted count and an optional icon, all read from
 * a DynamicTabItem. setItemContent copies the item into the child views and sets a transparent
 * background. setItemNumber writes the new count back into the item and then redraws through
 * setItemContent.
 */
package cn.pelnevik.www.covermedia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pelnevik.www.covermedia.util.NumberFormatUtils2;

import com.aheading.news.langzhong.R;

public class UserDynamicItemView extends RelativeLayout {

    private TextView nameView;
    private TextView numberView;
    private ImageView iconView;
    private RelativeLayout bgView;

    /**
     * The caller's item object itself; setItemNumber changes its number in place.
     */
    private DynamicTabItem item;
    private Context context;

    public UserDynamicItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context c) {
        context = c;
        inflate(c, R.layout.user_dynamic_tab_item, this);
        nameView = (TextView) findViewById(R.id.tab_name);
        numberView = (TextView) findViewById(R.id.tab_number);
        iconView = (ImageView) findViewById(R.id.tab_icon);
        bgView = (RelativeLayout) findViewById(R.id.item_bg);
    }

    /**
     * 更新背景颜色
     */
    public void updateBackground() {
        // This guard checks the two text views, not bgView, before the background is set.
        if (numberView == null || nameView == null)
            return;

        bgView.setBackgroundColor(context.getResources().getColor(R.color.transparent));
    }


    public void setItemContent(DynamicTabItem item) {
        this.item = item;
        nameView.setText(item.getName());
        numberView.setText(NumberFormatUtils2.formatNumber(this.item.getNumber()));
        // An icon id of 0 or below hides the icon with GONE, so items without an icon leave no
        // gap.
        if(this.item.getIcon()>0){
            iconView.setImageResource(item.getIcon());
            iconView.setVisibility(VISIBLE);
        }else{
            iconView.setVisibility(GONE);
        }
        updateBackground();
    }

    /**
     * 更新数变量
     *
     * @param number 新数量
     */

    public void setItemNumber(int number) {
        // Ignored until setItemContent has supplied an item.
        if (this.item == null)
            return;
        item.setNumber(number);
        setItemContent(item);
    }

    /**
     * Implementers supply all values. Because getName is package-private and abstract, any
     * concrete subclass must live in this package.
     */
    public static abstract class DynamicTabItem {

        public abstract int getIcon();            //图标id
        abstract String getName();             //名字
        public abstract int getNumber();            //数字

        public abstract void setNumber(int number);
    }
}
