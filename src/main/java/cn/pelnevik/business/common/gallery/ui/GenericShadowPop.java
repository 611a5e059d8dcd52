/*
 * Full-screen bottom menu built on PopupWindow. The constructor inflates the layout and binds its
 * views through ButterKnife, addItem inserts styled text rows, and show places the window at the
 * bottom of the anchor's window, so setAnchorView has to come before show. The cancel view or a
 * touch on the root layout itself dismisses it.
 */
package cn.pelnevik.business.common.gallery.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.res2.ColorRes;
import app.business.common.res.DimenResources;
import app.res2.DrawableResources;
import app.res2.LayoutRes;
import app.res2.ViewIds;

public class GenericShadowPop {
    protected Context  context;
    protected PopupWindow popupWindow;
    protected View             anchorView;
    @BindView(ViewIds.rootLayout)
    LinearLayout mRootLayout;
    @BindView(ViewIds.cancel)
    TextView     mCancel;

    public GenericShadowPop(Context context) {
        this.context = context;
        initView();
    }

    /**
     * Each row is inserted at index 0, so rows appear in reverse order of the calls, above any
     * views the layout already holds. The row's click listener does not dismiss the popup by
     * itself.
     */
    public void addItem(String title, View.OnClickListener onClickListener) {
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams layoutParams
                = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                context.getResources().getDimensionPixelSize(DimenResources.com_generic_shadow_pop_item_height));
        layoutParams.topMargin = layoutParams.bottomMargin = context.getResources().getDimensionPixelSize(DimenResources.com_generic_shadow_pop_item_margin);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER);
        // COMPLEX_UNIT_PX matches the pixel value returned by getDimensionPixelSize.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(DimenResources.L));
        textView.setBackgroundResource(DrawableResources.com_generic_shadow_bg);
        textView.setTextColor(context.getResources().getColor(ColorRes.b2_day));
        textView.setText(title);
        textView.setOnClickListener(onClickListener);
        mRootLayout.addView(textView, 0);
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Called from the constructor. A background drawable is set with focusable and
     * outside-touchable, so the popup takes key events such as back and responds to outside taps.
     */
    public void initView() {
        View view = LayoutInflater.from(context).inflate(LayoutRes.com_vw_more_generic_shadow, null);
        ButterKnife.bind(this, view);
        popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        //透明区域取消
        mRootLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                // Returning true consumes the touch after dismissing.
                return true;
            }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    /**
     * Bottom center of the anchor's window with no offset; showAtLocation needs the anchor to find
     * that window.
     */
    @SuppressLint("NewApi")
    public void show() {
        if (popupWindow == null) {
            return;
        }
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
