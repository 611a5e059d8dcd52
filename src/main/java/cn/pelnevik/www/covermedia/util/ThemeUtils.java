/*
 * Builds the current skin theme from a JSON string stored in preferences and applies its colors.
 * getThemeEntity parses the JSON into a ThemeEntity, copies mainColor into subColor, converts both
 * to int colors and fills missing header images with default mipmap ids. On a failure it falls
 * back to a fresh ThemeEntity(context). The other helpers call it on every use, so a changed
 * preference takes effect on the next call.
 */
package cn.pelnevik.www.covermedia.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.common.base.util.theme.NightModeUtils;

import cn.pelnevik.www.covermedia.data.entity.ThemeEntity;

import cn.pelnevik.www.covermedia.ui.widget.GsonProvider;

import com.aheading.news.langzhong.R;

/**
 * 动态换肤主题工具类
 */

public class ThemeUtils extends NightModeUtils {


    /**
     * setImageTintList exists from API 21, hence the annotation; passing null removes any tint.
     */
    @TargetApi(21)
    public static void clearTint(ImageView testItemIcon) {
        testItemIcon.setImageTintList(null);
    }

    public static int getWhiteColor(Context context) {
        return context.getResources().getColor(R.color.white);
    }
    public static int  getThemeColor(Context activity){
        ThemeEntity entity = getThemeEntity(activity);
        return entity.resColor;
    }
    /**
     * 获取当前主题
     */
    public static ThemeEntity getThemeEntity(Context context) {

        String json = PreferenceUtils.getStringPrefWithDefault(context, context.getString(R.string.preference_theme_json), "");
        ThemeEntity entity = null;
        // An empty stored JSON means no saved theme, so a default entity is built from the
        // context.
        if (TextUtils.isEmpty(json)) {
            entity = new ThemeEntity(context);
        } else {
            try {
                entity = GsonProvider.getGson().fromJson(json, ThemeEntity.class);
                // The stored subColor is always overwritten with mainColor, so resColor and
                // resColor2 end up equal for parsed themes.
                entity.subColor = entity.mainColor;
            } catch (Exception e) {
                e.printStackTrace();
                entity = new ThemeEntity(context);
            }
        }
        try {
            entity.resColor = Color.parseColor(entity.mainColor);
            entity.resColor2 = Color.parseColor(entity.subColor);
            if(entity.imgUrl == null){
                entity.imgUrl = R.mipmap.rmt_ic_set_head_bg;
            }
            if(entity.imgBgUrl == null){
                entity.imgBgUrl = R.mipmap.ic_set_head_dynamic_bg;
            }
        } catch (Exception e) {
            // A color string that Color.parseColor rejects, or a null entity, replaces the whole
            // entity with a fresh default without repeating these conversions.
            entity = new ThemeEntity(context);
            e.printStackTrace();
        }
        return entity;
    }


    public static void applyGradientBackground(View v){
        ThemeEntity entity = getThemeEntity(v.getContext());
        int[] colors = new int[2];
        // The top color comes from gradient and the bottom from mainColor; these parseColor calls
        // sit outside any try, so an invalid string throws to the caller.
        colors[0] = Color.parseColor(entity.gradient);//  上面的颜色
        colors[1] = Color.parseColor(entity.mainColor);  //下面的颜色
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,colors);//创建drawable
        v.setBackground(gd);
    }
}
