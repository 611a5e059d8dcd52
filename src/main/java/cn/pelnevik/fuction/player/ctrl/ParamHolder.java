/*
 * A process-wide singleton that keeps an optional template ControllerParam. copyParam gives each
 * caller its own shallow clone of the template. It gives a default ControllerParam instead when no
 * template is set or cloning fails.
 */
package cn.pelnevik.fuction.player.ctrl;

import cn.pelnevik.lib.common.utils.Logger;

public class ParamHolder {

    private boolean debug = false;
    private boolean enabled;
    private ControllerParam param;
    private static ParamHolder instance = new ParamHolder();

    private ParamHolder() {
    }

    public static ParamHolder getInstance() {
        return instance;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public ControllerParam copyParam() {
        ControllerParam copy;
        if (param == null)
            return new ControllerParam();

        try {
            copy = (ControllerParam) param.clone();
            if (copy != null)
                return copy;
        } catch (CloneNotSupportedException e) {
            Logger.logError("Clone not support - " + e.toString());
        }
        return new ControllerParam();
    }

    /**
     * The reference itself is stored, so later changes to the passed object affect copies made
     * afterwards but not copies made earlier.
     */
    public void setParam(ControllerParam param) {
        this.param = param;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

}
