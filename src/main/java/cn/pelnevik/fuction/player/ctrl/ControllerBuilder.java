/*
 * Builds a controller of a chosen AbsController subclass by reflection. Each builder starts from
 * its own copy of the ParamHolder template, and the chained setters overwrite fields of that copy.
 * build() passes the fragment as host, together with the copy, to the subclass's (ControllerHost,
 * ControllerParam) constructor. It then returns the result of monitor() on the new instance. The
 * controller class must be set before build() is called.
 */
package cn.pelnevik.fuction.player.ctrl;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Constructor;

import cn.pelnevik.fuction.player.ctrl.base.AbsController;
import cn.pelnevik.fuction.player.ctrl.base.ControllerFragment;
import cn.pelnevik.fuction.player.ctrl.callback.ControllerHost;

public class ControllerBuilder<T extends AbsController> {

    private ControllerParam param;
    private Class<T> controllerClass;

    private ControllerBuilder() {
        // Setters work on this copy, so changes made through this builder never alter the shared
        // template or any other builder.
        param = ParamHolder.getInstance().copyParam();
    }

    private T createController(ControllerHost host) {
        // This is thrown before the try block, so a missing class reaches the caller instead of
        // becoming null. Builders made by newBuilder() hit this unless setControllerClass is
        // called.
        if (controllerClass == null)
            throw new NullPointerException("controller class is null");

        try {
            @SuppressWarnings("unchecked")
            Constructor<T> controllerConstructor = (Constructor<T>) controllerClass
                    .getConstructor(ControllerHost.class, ControllerParam.class);
            AbsController absController = controllerConstructor.newInstance(host, param);

            return (T) absController.monitor();
        } catch (Exception e) {
            // Any reflection or constructor failure is printed and swallowed, so createController
            // returns null and build() reports it as a NullPointerException.
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 使用 forClass(Class<T>) 代替
     */
    @Deprecated
    public static ControllerBuilder newBuilder() {
        return forClass(null);
    }

    /**
     * 创建构造器
     */
    public static <T extends AbsController> ControllerBuilder<T> forClass(Class<T> controllerClass) {
        ControllerBuilder<T> builder = new ControllerBuilder<>();
        builder.setControllerClass(controllerClass);
        return builder;
    }

    /**
     * 创建控制器
     */
    public T build(ControllerFragment fragment) {
        T controller = createController(fragment);
        if (controller == null)
            throw new NullPointerException("create controller is null");
        return controller;
    }

    public ControllerBuilder<T> setAppBarLayout(AppBarLayout appBarLayout) {
        this.param.appBarLayout = appBarLayout;
        return this;
    }

    public ControllerBuilder<T> setListPlayEnabled(boolean listPlayEnabled) {
        this.param.listPlayEnabled = listPlayEnabled;
        return this;
    }

    public ControllerBuilder<T> setPlayNextEnabled(boolean playNextEnabled) {
        this.param.playNextEnabled = playNextEnabled;
        return this;
    }

    public ControllerBuilder<T> setMuteOnScroll(boolean muteOnScroll) {
        this.param.muteOnScroll = muteOnScroll;
        return this;
    }

    public ControllerBuilder<T> setKeepPlaying(boolean keepPlaying) {
        this.param.keepPlaying = keepPlaying;
        return this;
    }

    public ControllerBuilder<T> setPlayerResId(int playerResId) {
        this.param.playerResId = playerResId;
        return this;
    }

    public ControllerBuilder<T> setRecyclerView(RecyclerView recyclerView) {
        this.param.recyclerView = recyclerView;
        return this;
    }

    @Deprecated
    public ControllerBuilder<T> setControllerClass(Class<T> resAbsController) {
        this.controllerClass = resAbsController;
        return this;
    }

    public ControllerBuilder<T> setMode(int mode){
        this.param.mode = mode;
        return this;
    }

    public ControllerBuilder<T> setOffset(float offset){
        this.param.offset = offset;
        return this;
    }

}
