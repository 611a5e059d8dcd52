/*
 * Base activity that sets up each screen in a fixed order inside onCreate: first the optional
 * pre-create hook, then registration in the shared ActivityStack and on the default EventBus, then
 * initParams, then layout inflation with view binding, the status-bar colour, initViews and
 * initData, and finally grayscale if NightModeUtils reports gray mode. onDestroy undoes both
 * registrations. Subclasses customize the screen by overriding getLayoutId, getStatusBarColor and
 * the empty hooks.
 */
package app.common.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import cn.pelnevik.www.covermedia.event.EmptyEvent;

import app.common.manager.ActivityStack;
import app.core.framework.ui.theme.ThemeAware;
import app.common.base.util.theme.NightModeUtils;
import app.common.util.StatusBarUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseActivity extends AppCompatActivity implements ThemeAware {
    protected boolean initEnabled;
    protected int layoutRes;

    /**
     * initEnabled starts true, so onBeforeCreate runs unless a subclass constructor clears it
     * before onCreate.
     */
    public BaseActivity() {
        getClass().getSimpleName();
        layoutRes = 0;
        initEnabled = true;
    }

    public void onInitOnce() {
    }

    public void onBeforeCreate() {
    }

    /**
     * Returns true only if every reflective step succeeds; on any exception it prints the trace
     * and returns false.
     */
    protected boolean unlockScreenOrientation() {
        boolean result = false;
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) field.get(this);
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public int getThemeResId() {
        return 0;
    }

    protected int getLayoutId() {
        return 0;
    }

    /**
     * Only a nonzero layout id leads to setContentView and ButterKnife binding, and binding must
     * follow inflation. The status-bar colour, initViews and initData run either way.
     */
    protected void initLayout() {
        layoutRes = getLayoutId();
        if (layoutRes != 0) {
            setContentView(layoutRes);
            ButterKnife.bind(this);
        }
        setStatusBarColor(getStatusBarColor());
        initViews();
        initData();
    }

    // Lets content draw behind a transparent status bar and into the display cutout
    protected static void setImmersiveWindow(Window window) {
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        WindowManager.LayoutParams params = window.getAttributes();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        window.setAttributes(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (initEnabled) {
            this.onBeforeCreate();
        }
        ActivityStack.getInstance().addActivity(this);
        // Every subclass inherits the @Subscribe method below, which gives EventBus a subscriber
        // method to find at registration; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        this.initParams();
        this.initLayout();
        applyGrayscale(NightModeUtils.isGrayMode(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ActivityStack.getInstance().removeActivity(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EmptyEvent event) {
    }

    protected void initParams() {
    }

    protected void initViews() {
    }

    protected void initData() {
    }

    /**
     * Any reflective failure is caught and yields false.
     */
    protected boolean isTranslucentWindow() {
        boolean result = false;
        try {
            final Class<?> styleable = Class.forName("com.android.internal.R$styleable");
            final Field windowField = styleable.getField("Window");
            final int[] windowStyle = (int[]) windowField.get(null);

            final TypedArray typedArray = obtainStyledAttributes(windowStyle);
            final Method isTranslucentOrFloatingMethod = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            isTranslucentOrFloatingMethod.setAccessible(true);
            result = (Boolean) isTranslucentOrFloatingMethod.invoke(null, typedArray);
            isTranslucentOrFloatingMethod.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    protected int getStatusBarColor(){
        return Color.WHITE;
    }

    /**
     * Returns early when StatusBarUtils reports no support. In light mode the requested colour is
     * replaced by white, so getStatusBarColor overrides take effect only outside light mode.
     */
    protected void setStatusBarColor(int color) {
        if (!StatusBarUtils.isSupported()) {
            return;
        }
        StatusBarUtils.setTranslucent(this, true);
        StatusBarUtils.setLayoutFullscreen(this);
        if (StatusBarUtils.isLightMode(this, true)) {
            color = Color.WHITE;
        }
        StatusBarUtils.setStatusBarColor(this, color);
    }

    public void onReload(){

    }

    public boolean isSwipeEnabled(){
        return false;
    }

    /**
     * setSaturation(0) makes a grayscale filter, applied to the whole window through a hardware
     * layer on the decor view; false does nothing, so an earlier grayscale is not reset.
     */
    protected void applyGrayscale(boolean isGrayscale) {
        if (isGrayscale) {
            Paint paint = new Paint();
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0);
            ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix);
            paint.setColorFilter(colorMatrixColorFilter);

            getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }
    }
}
