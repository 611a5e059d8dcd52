/*
 * Builds a title bar from an inflated layout with a back icon, a title and optional left and right
 * image buttons. XML attributes are read first, with -1 marking resources that are not set.
 * initViews then fills the views, falling back to a day or night back icon when no custom icon is
 * given. The public setters change individual views later, and applyNightTheme re-applies the
 * theme-dependent colours and the default back icon after a theme change.
 */
package cn.pelnevik.www.covermedia.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pelnevik.www.covermedia.ui.activity.BaseActivity;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;
import app.common.base.util.theme.NightModeUtils;

import com.aheading.news.langzhong.R;

public class CoverToolBarLayout extends LinearLayout {

    private View rootView;

    private TextView titleView;
    private ImageView navigationIconView;
    private ImageView leftMenuView;
    private ImageView rightMenuView;
    private View titleBarView;
    /**
     * Alpha of the title bar background, from 0 to 1; 1 keeps it opaque when the attribute is
     * absent.
     */
    private float titleBarAlpha = 1f;
    private int backgroundRes;
    private int leftImageRes = -1;
    private int rightImageRes = -1;
    private int navigationIconRes;
    private String title;

    public CoverToolBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set before reading so that these keep the "not set" value -1 if reading fails.
        this.backgroundRes = -1;
        this.navigationIconRes = -1;
        readAttributes(attrs);
        initViews(context);
    }


    private void readAttributes(AttributeSet attrs){
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                com.aheading.news.langzhong.R.styleable.CoverToolBarLayout);
        try {
            // Read by position in the styleable array; title is null when the attribute is absent.
            title = a.getString(5);
            backgroundRes = a.getResourceId(0, -1);
            leftImageRes = a.getResourceId(3, -1);
            rightImageRes = a.getResourceId(4, -1);
            navigationIconRes = a.getResourceId(2, -1);
            titleBarAlpha = a.getFloat(1,1f);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            a.recycle();
        }
    }


    private void initViews(final Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.cover_tool_bar_layout,this,true);
        navigationIconView = rootView.findViewById(R.id.img_back);
        titleBarView = rootView.findViewById(R.id.title_bg);
        titleView = rootView.findViewById(R.id.textView_myTitle);
        leftMenuView = rootView.findViewById(R.id.img_item_left);
        rightMenuView = rootView.findViewById(R.id.img_item_right);
        // Marking the title selected lets a marquee ellipsize scroll without the view having
        // focus.
        titleView.setSelected(true);
        // Empty titles are ignored by setMyTitle, so the title text from the layout stays.
        setMyTitle(TextUtils.isEmpty(title)?"":title);
        if(backgroundRes!=-1){
            // This background goes on the whole layout; the bar view inside it gets its own theme
            // colour below.
            setBackgroundResource(backgroundRes);
        }
        if(navigationIconRes!=-1){
            setNavigationIcon(navigationIconRes);
        }else{
            navigationIconView.setImageResource(R.mipmap.ic_back_day);
        }
        navigationIconView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the hosting screen only when the context is a BaseActivity; any other
                // context makes the click a no-op. setNavigationOnClickListener replaces this
                // behaviour.
                if(context instanceof BaseActivity){
                    ((BaseActivity) context).finish();
                }
            }
        });
        // The colour is resolved from the current theme's attribute, so it follows day or night
        // styling.
        titleBarView.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.g3));
        titleBarView.setAlpha(titleBarAlpha);
        if(leftImageRes!=-1){
            setMenuItemLeftImage(leftImageRes);
        }
        if(rightImageRes!=-1){
            setMenuItemRightImage(rightImageRes);
        }
        //根据夜间模式更新返回按钮图标
        if(navigationIconRes==-1&&NightModeUtils.isNightMode(getContext())){
            navigationIconView.setImageResource(R.mipmap.ic_back_night);
        }else if(navigationIconRes==-1){
            navigationIconView.setImageResource(R.mipmap.ic_back_day);
        }
    }

    /**
     * Meant to be called after the theme changes: it re-resolves the bar and title colours and
     * swaps the default back icon to match the new mode.
     */
    public void applyNightTheme() {
        titleBarView.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.g3));
        titleView.setTextColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.b1));
        if(navigationIconRes==-1&&NightModeUtils.isNightMode(getContext())){
            navigationIconView.setImageResource(R.mipmap.ic_back_night);
        }else if(navigationIconRes==-1){
            navigationIconView.setImageResource(R.mipmap.ic_back_day);
        }

    }


    public ImageView getMenuItemLeftView() {
        return leftMenuView;
    }

    public ImageView getMenuItemRightView() {
        return rightMenuView;
    }

    public TextView getTextViewTitle() {
        return titleView;
    }

    /**
     * Returns the inflated root, which is this layout itself.
     */
    public View getView(){
        return rootView;
    }

    public void setLeftVisible(boolean visible){
        if(leftMenuView!=null){
            leftMenuView.setVisibility(visible? VISIBLE : GONE);
        }
    }

    public void setMenuItemLeftClickListener(OnClickListener listener) {
        if(leftMenuView!=null){
            // Setting a click listener also makes the button visible.
            leftMenuView.setVisibility(VISIBLE);
            leftMenuView.setOnClickListener(listener);
        }
    }

    /**
     * Besides showing the image, this constrains the title to sit left of the left button. The
     * title's layout params must be RelativeLayout.LayoutParams, or the cast throws; the right
     * image adds no such rule.
     */
    public void setMenuItemLeftImage(int backgroundRes) {
        if(leftMenuView!=null){
            leftMenuView.setImageResource(backgroundRes);
            leftMenuView.setVisibility(VISIBLE);
            ((RelativeLayout.LayoutParams)titleView.getLayoutParams()).addRule(RelativeLayout.LEFT_OF,leftMenuView.getId());
        }
    }


    public void setMenuItemRightClickListener(OnClickListener listener) {
        if(rightMenuView!=null){
            rightMenuView.setVisibility(VISIBLE);
            rightMenuView.setOnClickListener(listener);
        }
    }

    public void setMenuItemRightImage(int backgroundRes) {
        if(rightMenuView!=null){
            rightMenuView.setImageResource(backgroundRes);
            rightMenuView.setVisibility(VISIBLE);
        }
    }

    public void setMyTitle(String title) {
        // Null or empty titles are skipped, so this cannot clear the title.
        if(titleView!=null&&!TextUtils.isEmpty(title)){
            titleView.setText(title);
        }
    }

    public void setNavigationIcon(int resId) {
        if(navigationIconView!=null){
            navigationIconView.setImageResource(resId);
            navigationIconView.setVisibility(VISIBLE);
        }

    }
    public void setNavigationIcon(Drawable drawable) {
        if(navigationIconView!=null){
            navigationIconView.setImageDrawable(drawable);
            navigationIconView.setVisibility(VISIBLE);
        }
    }

    public void setNavigationOnClickListener(OnClickListener listener) {
        if(navigationIconView!=null){
            // Replaces the default listener that closes the BaseActivity.
            navigationIconView.setVisibility(VISIBLE);
            navigationIconView.setOnClickListener(listener);
        }
    }

    public void setOnTitleClickListener(OnClickListener listener) {
        if(titleView!=null){
            titleView.setOnClickListener(listener);
        }
    }

    public void setRightVisible(boolean visible){
        if(rightMenuView!=null){
            rightMenuView.setVisibility(visible? VISIBLE : GONE);
        }
    }


    /**
     * Fades only the title text; setTitleBarBackgroundAlpha fades the bar behind it.
     */
    public void setTitleAlpha(float alpha) {
        if(titleView!=null){
            titleView.setAlpha(alpha);
        }
    }


    public void setTitleBarBackgroundAlpha(float alpha) {
        if(titleBarView!=null){
            titleBarView.setAlpha(alpha);
        }

    }

    public void setTitleBarBackgroundColor(int color) {
        if(titleBarView!=null){
            titleBarView.setBackgroundColor(color);
        }
    }

    public void setTitleBarBackgroundResource(int resId) {
        if(titleBarView!=null){
            titleBarView.setBackgroundResource(resId);
        }

    }

    public void setTitleColor(int color) {
        if(titleView!=null){

            titleView.setTextColor(color);
        }

    }

    public void setTitleStyle(TextUtils.TruncateAt style) {
        if(titleView!=null){
            titleView.setEllipsize(style);
        }
    }
}
