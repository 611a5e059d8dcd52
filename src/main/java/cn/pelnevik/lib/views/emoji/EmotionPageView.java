/*
 * Shows one page of emotion cells: a grid view backed by an EmotionGridAdapter that holds the
 * page's entities. At construction, layout type 1 resizes the grid to a fixed five-column layout,
 * while any other type keeps the grid as inflated. The click listener is stored here and passed to
 * the adapter, which initView creates before any data or listener is set.
 */
package cn.pelnevik.lib.views.emoji;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.common.LayoutRes;
import app.common.ResIds;

import cn.pelnevik.lib.common.data.entity.EmotionEntity;
import cn.pelnevik.lib.common.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情页
 */
public class EmotionPageView extends LinearLayout {
    private View inflatedView;
    private WrapGridView gridView;
    private List<EmotionEntity> dataList;
    private EmotionGridAdapter gridAdapter;
    private EmotionClickListener onEmotionClick;
    private int layoutType;                                 //布局类型 0|1

    public EmotionPageView(Context context, int layoutType) {
        super(context);
        this.layoutType = layoutType;
        initView();
    }

    /**
     * Called with the page's layoutType, which EmotionView passes through from its tab type.
     */
    private void applyGridLayout(WrapGridView gridView, int tabType) {
        if (tabType != 1) {
            return;
        }

        if (gridView == null) {
            return;
        }

        // Five 50dp columns with 11dp gaps span 5×50 + 4×11 = 294dp, and the 33dp side margins
        // bring the row to 360dp.
        gridView.setNumColumns(5);
        gridView.setColumnWidth((int) DensityUtils.dpToPx(50, getContext()));
        gridView.setHorizontalSpacing((int) DensityUtils.dpToPx(11, getContext()));          //11dp
        gridView.setVerticalSpacing((int) DensityUtils.dpToPx(5, getContext()));            //5dp

        // The cast requires the grid's parent in the inflated layout to be a LinearLayout;
        // otherwise it throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) gridView.getLayoutParams();           //记录Parent参数
        layoutParams.setMargins((int) DensityUtils.dpToPx(33, getContext()),
                (int) DensityUtils.dpToPx(3, getContext()),
                (int) DensityUtils.dpToPx(33, getContext()),
                (int) DensityUtils.dpToPx(3, getContext()));
        gridView.setLayoutParams(layoutParams);
    }

    /**
     * 构造方法
     */
    public static EmotionPageView create(Context context, List<EmotionEntity> dataList, int layoutType) {
        EmotionPageView emotionPageView = new EmotionPageView(context, layoutType);
        emotionPageView.setDataList(dataList);
        return emotionPageView;
    }

    private void initView() {
        inflatedView = LayoutInflater.from(getContext()).inflate(LayoutRes.fragment_emotion_list, this, true);
        gridView = (WrapGridView) inflatedView.findViewById(ResIds.emotion_gridView);
        applyGridLayout(gridView, layoutType);                                                                                        //调整样式
        gridAdapter = new EmotionGridAdapter(getContext());
        // No listener exists yet while the constructor runs, so this passes null;
        // setOnEmotionClick supplies the real one later.
        gridAdapter.setOnEmotionClick(getOnEmotionClick());
        gridView.setAdapter(gridAdapter);
    }

    /**
     * 获取数据源
     */
    public List<EmotionEntity> getDataList() {
        if (dataList == null) {
            dataList = new ArrayList<EmotionEntity>();
        }
        return dataList;
    }

    /**
     * 获取表情Click监听
     */
    public EmotionClickListener getOnEmotionClick() {
        return onEmotionClick;
    }

    public void setDataList(List<EmotionEntity> dataList) {
        this.dataList = dataList;
        // A null list is replaced by a new empty list through getDataList before it reaches the
        // adapter.
        gridAdapter.setItems(getDataList());
    }

    /**
     * 设置表情点击监听
     */
    public void setOnEmotionClick(EmotionClickListener emotionClick) {
        this.onEmotionClick = emotionClick;
        if (gridAdapter != null) {
            gridAdapter.setOnEmotionClick(getOnEmotionClick());
        }
    }
}
