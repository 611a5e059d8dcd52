/*
 * Throttles repeated clicks. The intercepted method is skipped when it carries SingleClick and the
 * time since the last allowed click is below that annotation's duration. aspectOf returns the one
 * instance built in the static initializer, and a single static timestamp is shared by every
 * intercepted method.
 */
package cn.pelnevik.lib.common.aop;

import java.lang.reflect.Method;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;

/**
 * Action点击
 */

public class SingleClickAspect {

    public static SingleClickAspect ajc$perSingletonInstance = null;
    /**
     * Time of the last click that was let through, in milliseconds. It is shared across all
     * methods, so a click on one view can block a click on another within the window.
     */
    private static long lastClickTime;
    private static Throwable ajc$initFailureCause;

    static {
        try {
            ajc$postClinit();
        } catch (Throwable e) {
            ajc$initFailureCause = e;
        }
    }

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new SingleClickAspect();
    }

    public static SingleClickAspect aspectOf() {
        SingleClickAspect aspect = ajc$perSingletonInstance;
        if (aspect == null) {
            throw new NoAspectBoundException("cn.pelnevik.lib.common.aop.SingleClickAspect", ajc$initFailureCause);
        }
        return aspect;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    //方法切入点
    public void singleClickMethod() {
    }

    public void aroundJoinPoint(ProceedingJoinPoint joinPoint) {
        try {
            // Any Throwable from the check or from the original method is printed and not
            // rethrown.
            if (!checkSingleClick(joinPoint)) joinPoint.proceed(); //执行原方法
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    //校验是否允许点击
    public static boolean checkSingleClick(ProceedingJoinPoint joinPoint) {
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
        return method.isAnnotationPresent(SingleClick.class)
                && isFastDoubleClick(method.getAnnotation(SingleClick.class).duration());

    }

    //是否快速点击
    public static boolean isFastDoubleClick(long duration) {
        long currentTime = System.currentTimeMillis();
        long elapsed = currentTime - lastClickTime;
        // Example with duration 500: the last allowed click was at 1000, so a click at 1300 gives
        // 300 and is blocked without moving the timestamp. A click at 1600 gives 600, passes and
        // sets the timestamp to 1600.
        if (elapsed < duration) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

}
