/*
 * A LinearLayout toolbar that inflates its own layout of a back icon, a title, a background strip
 * and left and right menu icons. The constructor reads XML attributes into fields before
 * inflating, because initViews reads those fields, and -1 marks a resource attribute that was not
 * given. The back icon defaults to calling onBackPressed when the context is an Activity, and
 * setNavigationOnClickListener replaces that. The public setters each null-check their view and
 * most also make it visible, so later calls override the XML setup.
 */
package cn.pelnevik.lib.views.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aheading.news.langzhong.R;

public class CoverToolBarLayout extends LinearLayout {

    /**
     * -1 is also the default passed to getResourceId, so it means the attribute was absent.
     */
    private int backgroundRes = -1;
    private int leftMenuRes = -1;
    private int rightMenuRes = -1;
    private int backIconRes = -1;
    /**
     * Applied only to the title strip, not to the title text; 1 is fully opaque.
     */
    private float backgroundAlpha = 1;

    /**
     * inflate with attachToRoot true returns the parent, so this holds the layout itself.
     */
    private View rootView;
    private ImageView backImage;
    private TextView titleView;
    private View titleBar;
    private ImageView leftImage, rightImage;
    private String title;


    /**
     * Attributes must be read before initViews, which applies them.
     */
    public CoverToolBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        initViews(context);
    }

    /**
     * 读取自定义属性
     */
    private void readAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CoverToolBarLayout);
        try {
            title = a.getString(R.styleable.CoverToolBarLayout_cover_toolbar_title);
            backgroundRes = a.getResourceId(R.styleable.CoverToolBarLayout_cover_toolbar_background, -1);
            leftMenuRes = a.getResourceId(R.styleable.CoverToolBarLayout_cover_toolbar_menu_item_left, -1);
            rightMenuRes = a.getResourceId(R.styleable.CoverToolBarLayout_cover_toolbar_menu_item_right, -1);
            backIconRes = a.getResourceId(R.styleable.CoverToolBarLayout_cover_toolbar_menu_item_back, -1);
            backgroundAlpha = a.getFloat(R.styleable.CoverToolBarLayout_cover_toolbar_background_alpha, 1f);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            a.recycle();
        }
    }

    /**
     * 初始化
     */
    private void initViews(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.lib_cover_tool_bar_layout, this, true);
        backImage = (ImageView)rootView.findViewById(R.id.lib_img_back);
        titleBar = rootView.findViewById(R.id.lib_title_bg);
        titleView = (TextView)rootView.findViewById(R.id.lib_textView_myTitle);
        leftImage = (ImageView)rootView.findViewById(R.id.lib_img_item_left);
        rightImage = (ImageView)rootView.findViewById(R.id.lib_img_item_right);


        // The selected state is what TextView needs for marquee scrolling if the layout sets that
        // ellipsize mode.
        titleView.setSelected(true);
        // setMyTitle ignores empty text, so a missing title attribute leaves whatever text the
        // layout file gives.
        setMyTitle(TextUtils.isEmpty(title)?"":title);

        // This background goes on the whole layout, while the strip below gets its own white
        // colour and alpha on top.
        if (backgroundRes!=-1) {
            setBackgroundResource(backgroundRes);
        }

        if (backIconRes != -1) {
            setNavigationIcon(backIconRes);
        } else {
            backImage.setImageResource(R.drawable.ic_back_day);
        }
        // With a context that is not an Activity, a tap does nothing.
        backImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof Activity) {
                    ((Activity)context).onBackPressed();
                }
            }
        });

        // The strip is always white at first; setTitleBarBackgroundColor,
        // setTitleBarBackgroundResource and setTitleBarBackgroundAlpha change it later.
        titleBar.setBackgroundColor(Color.WHITE);
        titleBar.setAlpha(backgroundAlpha);

        if (leftMenuRes != -1) {
            setMenuItemLeftImage(leftMenuRes);
        }
        if (rightMenuRes != -1) {
            setMenuItemRightImage(rightMenuRes);
        }
    }

    public TextView getTextViewTitle() {
        return titleView;
    }

    /**
     * Returns the inflated root, which is this layout itself.
     */
    public View getView() {
        return rootView;
    }

    /**
     * The icon is made visible even if no image was set.
     */
    public void setMenuItemLeftClickListener(final OnClickListener onClickListener) {
        if (leftImage != null) {
            leftImage.setVisibility(View.VISIBLE);
            leftImage.setOnClickListener(onClickListener);
        }
    }

    public void setMenuItemLeftImage(int icon) {
        if (leftImage != null) {
            leftImage.setImageResource(icon);
            leftImage.setVisibility(View.VISIBLE);
        }
    }

    public void setMenuItemRightClickListener(final OnClickListener onClickListener) {
        if (rightImage != null) {
            rightImage.setVisibility(View.VISIBLE);
            rightImage.setOnClickListener(onClickListener);
        }
    }

    public void setMenuItemRightImage(int icon) {
        if (rightImage != null) {
            rightImage.setImageResource(icon);
            rightImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Null or empty text is ignored, so this cannot clear the title.
     */
    public void setMyTitle(String title) {
        if (titleView != null && !TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    /**
     * 顶部标题栏背景色的透明度 本设置不包含标题文字 标题文字请使用{@link #setTitleAlpha}
     */
    public void setTitleBarBackgroundAlpha(float alpha) {
        if (titleBar != null) {
            titleBar.setAlpha(alpha);
        }
    }

    /**
     * 顶部标题栏背景色 本设置不包含标题文字 标题文字请使用{@link #setTitleColor}
     */
    public void setTitleBarBackgroundColor(int color) {
        if (titleBar != null) {
            titleBar.setBackgroundColor(color);
        }
    }

    /**
     * 顶部标题栏背景  本设置不包含标题文字 标题文字请使用{@link #setTitleColor}
     */
    public void setTitleBarBackgroundResource(int resId) {
        if (titleBar != null) {
            titleBar.setBackgroundResource(resId);
        }
    }

    /**
     * 导航条左侧图标
     */
    public void setNavigationIcon(int navIconId) {
        if (backImage != null) {
            backImage.setImageResource(navIconId);
            backImage.setVisibility(View.VISIBLE);
        }
    }

    public void setNavigationIcon(Drawable drawable) {
        if (backImage != null) {
            backImage.setImageDrawable(drawable);
            backImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 导航条左侧图标 点击事件
     */
    public void setNavigationOnClickListener(OnClickListener onClickListener) {
        if (backImage != null) {
            backImage.setVisibility(View.VISIBLE);
            backImage.setOnClickListener(onClickListener);
        }
    }

    /**
     * 标题的点击
     */
    public void setOnTitleClickListener(OnClickListener onClickListener) {
        if (titleView != null) {
            titleView.setOnClickListener(onClickListener);
        }
    }

    /**
     * GONE rather than INVISIBLE, so the hidden icon takes no space.
     */
    public void setRightVisible(boolean visible) {
        if (rightImage != null) {
            rightImage.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * Changes only the title text, leaving the strip behind it as it is.
     */
    public void setTitleAlpha(float alpha) {
        if (titleView != null) {
            titleView.setAlpha(alpha);
        }
    }

    /**
     * 导航条标题文字颜色
     */
    public void setTitleColor(int color) {
        if (titleView != null) {
            titleView.setTextColor(color);
        }
    }
}
