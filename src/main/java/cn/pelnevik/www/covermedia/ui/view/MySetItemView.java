/*
 * Shows one settings-style row. readAttributes takes an optional left icon from XML, and
 * inflateLayout inflates the row into this view, binds its child views and sends taps on the row
 * to an ItemClickListener. setItemContent fills the title, last message, red dot, sub-item rows
 * and the day or night icon from a MySetItemEntity. applyTheme later recolours the same views from
 * theme attributes and picks the icon again for the current mode, using the entity that
 * setItemContent stored.
 */
package cn.pelnevik.www.covermedia.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pelnevik.www.covermedia.data.entity.MySetItemDetailEntity;
import cn.pelnevik.www.covermedia.data.entity.MySetItemEntity;
import cn.pelnevik.www.covermedia.util.DisplayUtils;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;

import com.aheading.news.langzhong.R;

import app.common.base.util.theme.NightModeUtils;

public class MySetItemView extends RelativeLayout {
    @BindView(R.id.item_layout)
    RelativeLayout itemLayout;
    @BindView(R.id.item_content)
    RelativeLayout itemContent;

    @BindView(R.id.img_left_icon)
    ImageView drawableLeft;
    @BindView(R.id.text_item_title)
    TextView itemTitle;
    @BindView(R.id.text_last_message)
    TextView itemLastMessage;
    @BindView(R.id.img_red_point)
    ImageView redPoint;
    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.layout_sub_item)
    LinearLayout mLayoutSubItem;
    @BindView(R.id.divider)
    View divider;
    private View rootView;

    private MySetItemEntity entity;

    private int leftIconRes = -1;

    private ItemClickListener itemClickListener = null;


    public MySetItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read before inflating because inflateLayout uses leftIconRes to show or
        // hide the icon.
        readAttributes(attrs);
        inflateLayout(context);
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, com.aheading.news.langzhong.R.styleable.MySetItemView);
        try {
            // msiv_left_icon is read as the left icon; -1 means none was set.
            leftIconRes = ta.getResourceId(R.styleable.MySetItemView_msiv_left_icon, -1);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The TypedArray is recycled even when reading fails; leftIconRes then keeps its
            // initial -1.
            ta.recycle();
        }

    }

    private void inflateLayout(Context context) {
        // With attachToRoot true, inflate returns this view itself, so rootView is this
        // MySetItemView and the bind call fills the @BindView fields on it.
        rootView = LayoutInflater.from(context).inflate(R.layout.my_set_item_layout, this, true);
        ButterKnife.bind(rootView);


        // Without the attribute the icon is hidden; setItemContent can show it again for an entity
        // that has both icons.
        drawableLeft.setVisibility(leftIconRes == -1 ? GONE : VISIBLE);
        if (leftIconRes != -1) {
            drawableLeft.setImageResource(leftIconRes);
        }

        // The click listener covers the whole row.
        rootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick();
                }
            }
        });
    }


    public interface ItemClickListener {
        void onItemClick();
    }

    public MySetItemEntity getMySetItemEntity() {
        return entity;
    }

    public View getView() {
        return rootView;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemDetailClickListener {
    }

    public void setItemDetailClickListener(ItemDetailClickListener detailClickListener) {
    }

    //添加子item
    public void addSubItem(final MySetItemDetailEntity itemEntity) {
        LinearLayout.LayoutParams layoutParams = null;

        // Each sub-row is 37 dp high with 17 dp side margins, converted to pixels by DisplayUtils.
        // The row is inflated without a parent, so these params are set by hand before it joins
        // mLayoutSubItem.
        layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.height = (int) DisplayUtils.dpToPxByApp(37.0F);
        layoutParams.leftMargin = (int) DisplayUtils.dpToPxByApp(17.0F);
        layoutParams.rightMargin = (int) DisplayUtils.dpToPxByApp(17.0F);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.my_set_sub_item_layout, null);
        view.setLayoutParams(layoutParams);
        ((TextView) view.findViewById(R.id.item_sub_title)).setText(itemEntity.getTitle());
        // Only the detail entity's title is shown in the sub-row.
        mLayoutSubItem.addView(view);
    }

    //设置数据
    public void setItemContent(MySetItemEntity entity) {
        // entity must not be null here; it is kept so that applyTheme can pick its icon again
        // later.
        this.entity = entity;
        itemTitle.setText(entity.getItemName());
        itemLastMessage.setText(entity.getLastMessage());

        redPoint.setVisibility(entity.isShowRedPoint() ? VISIBLE : GONE);

        // When the detail list is empty, the sub-item container keeps its current visibility and
        // rows.
        if (!EmptyUtils.isListEmpty(entity.getItemDetailList())) {
            mLayoutSubItem.setVisibility(VISIBLE);

            if (mLayoutSubItem.getChildCount() > 0) {
                mLayoutSubItem.removeAllViews();
            }
            // Old sub-rows are cleared before the list is rebuilt, so calling this again doesn't
            // duplicate them.
            mLayoutSubItem.removeAllViews();
            for (MySetItemDetailEntity itemDetail : entity.getItemDetailList()) {
                addSubItem(itemDetail);
            }

        }

        // An entity icon is used only when both the day and the night ids are non-zero. It then
        // replaces the XML icon and is chosen by the current night mode.
        if (entity.getIconDay() != 0 && entity.getIconNight() != 0) {
            drawableLeft.setVisibility(VISIBLE);
            drawableLeft.setImageResource(NightModeUtils.isNightMode(getContext()) ? entity.getIconNight() : entity.getIconDay());
        }
    }

    //变色
    public void applyTheme() {
        // Colours are resolved from theme attributes, so calling this after a theme switch
        // recolours the row in place.
        itemLayout.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.g3));
        itemContent.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.g3));
        itemTitle.setTextColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.b1));
        itemLastMessage.setTextColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.b4));
        divider.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.g5));

        mLayoutSubItem.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.g3));


        if (entity != null) {
            if (entity.getIconDay() != 0 && entity.getIconNight() != 0) {
                drawableLeft.setVisibility(VISIBLE);
                drawableLeft.setImageResource(NightModeUtils.isNightMode(getContext()) ? entity.getIconNight() : entity.getIconDay());
            }
        }

        // Restyles sub-rows whose root is a RelativeLayout: the row gets the g4 background,
        // TextViews get the b1 text colour, ImageViews are left alone and any other child gets the
        // g2 background.
        for (int i = 0; i < mLayoutSubItem.getChildCount(); i++) {
            if (mLayoutSubItem.getChildAt(i) != null && mLayoutSubItem.getChildAt(i) instanceof RelativeLayout) {
                RelativeLayout layout = (RelativeLayout) mLayoutSubItem.getChildAt(i);
                layout.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.g4));
                for (int j = 0; j < layout.getChildCount(); j++) {
                    if (layout.getChildAt(j) != null) {
                        if (layout.getChildAt(j) instanceof TextView) {
                            ((TextView) layout.getChildAt(j)).setTextColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.b1));
                        } else if (!(layout.getChildAt(j) instanceof ImageView)) {
                            layout.getChildAt(j).setBackgroundColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.g2));
                        }
                    }
                }
            }
        }


    }


}
