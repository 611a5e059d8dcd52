/*
 * A bottom-tab cell that inflates a layout holding a Lottie icon, a name and a badge, then mirrors
 * a TabItem's name, icon and count into those views. setItemContent must run first, because
 * setItemName, setItemNumber and setItemSelect do nothing while no item is bound. The badge shows
 * only for a count above zero, and its text is emptied, so it works as a plain marker. Selecting
 * tints the name with a color passed through ImageEffects.toGrayscale, using the image loader's
 * blur flag. Deselecting clears the icon tint and applies the unselected color.
 */
package cn.pelnevik.www.covermedia.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.pelnevik.lib.imageloader.ImageEffects;
import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.util.ThemeUtils;

import com.aheading.news.langzhong.R;
import com.airbnb.lottie.LottieAnimationView;

public class BottomTabItemView extends RelativeLayout {
    private Context context;

    private LottieAnimationView iconView;
    private TextView nameText;
    private TextView numberText;

    private TabItem item;


    /**
     * Mutable tab model. The view writes name and number changes back into it, so the stored count
     * stays in step with the badge.
     */
    public static class TabItem {
        private int id;
        private String name;
        private int iconRes;
        private int number;

        public TabItem(int id, String name, int iconRes, int number) {
            this.id = id;
            this.name = name;
            this.iconRes = iconRes;
            this.number = number;
        }

        String getName() {
            return name;
        }

        public int getIconRes() {
            return this.iconRes;
        }

        int getNumber() {
            return number;
        }

        void setNumber(int num) {
            number = num;
        }

        public int getId() {
            return id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }


    public BottomTabItemView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.home_bottom_tab_item, this);
        nameText = findViewById(R.id.tab_name);
        iconView = findViewById(R.id.tab_icon);
        numberText = findViewById(R.id.tab_num);
    }

    public void verifyViews(){

        if(item != null
                && iconView != null
                && numberText != null
                && nameText == null ){

        }
    }
    /**
     * item must be non-null, because its getters are called without a check. It is stored before
     * setItemNumber runs, since that method skips its work while item is null.
     */
    public void setItemContent(TabItem item) {
        this.item = item;

        nameText.setText(item.getName());
        iconView.setImageResource(this.item.getIconRes());
        setItemNumber((item.getNumber()));
    }


    public void setItemName(String name){

        if(nameText!=null && item!= null) {
            nameText.setText(name);
            item.setName(name);
        }
    }
    public void setItemNumber(int num) {
        if(numberText!=null && item!= null) {
            if (num > 0) {
                // The count itself is never shown; only the badge's visibility carries the
                // information.
                numberText.setText("");
                numberText.setVisibility(View.VISIBLE);
            } else {
                numberText.setVisibility(View.GONE);
            }

            item.setNumber(num);
        }
    }

    public void setItemSelect(boolean isSelected) {
        if(item!=null && nameText!= null && numberText != null && iconView != null) {
            setSelected(isSelected);
            iconView.setSelected(isSelected);
            // Badge visibility is rebuilt from the stored count, so the item's number must be kept
            // current through setItemNumber.
            numberText.setVisibility(item.getNumber() > 0 ? VISIBLE : GONE);
            if (isSelected) {
                nameText.setTextColor(ImageEffects.toGrayscale(context.getResources().getColor(R.color.rmt_home_bottom_tab_selected), ImageLoader.getInstance().isBlurEnabled()));
            } else {
                // Only the unselected branch clears the icon tint. The selected look of the icon
                // depends on its selected state set above.
                ThemeUtils.clearTint(iconView);
                nameText.setTextColor(ContextCompat.getColor(context, R.color.rmt_home_bottom_tab_unselected));
            }
        }
    }
}
