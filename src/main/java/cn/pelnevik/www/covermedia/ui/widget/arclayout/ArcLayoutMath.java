/*
 * Static geometry and measurement helpers for an arc-shaped layout: they turn a radius and an
 * angle in degrees into x and y offsets, pick an offset from gravity bits, and resolve a measure
 * spec against a wanted size.
 */
package cn.pelnevik.www.covermedia.ui.widget.arclayout;

import android.view.Gravity;
import android.view.View.MeasureSpec;

/**
 * 此函数用来计算弧形显示的部分
 */
class ArcLayoutMath {

    /**
     * The angle is in degrees, so a radius of 10 at angle 60 gives an x of about 5.
     */
    static float getRadialX(float radius, float angle) {
        return (float) (radius * Math.cos(Math.toRadians(angle)));
    }

    static float getRadialY(float radius, float angle) {
        return (float) (radius * Math.sin(Math.toRadians(angle)));
    }

    /**
     * Only the vertical bits count: TOP gives container minus element, BOTTOM gives the element
     * size, and anything else gives twice the smaller of the two. With container 100 and element
     * 30 these give 70, 30 and 60.
     */
    static int getVerticalGravityOffset(int gravity,
                                        int containerDimension, int elementDimension) {
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.TOP:
                return (containerDimension - elementDimension);

            case Gravity.BOTTOM:
                return elementDimension;

            default:
                return 2 * Math.min(elementDimension, containerDimension - elementDimension);
        }
    }

    /**
     * UNSPECIFIED falls to the default and keeps the wanted size, while AT_MOST 300 with a wanted
     * 400 gives 300.
     */
    static int resolveMeasureSize(int measureSpec, int desiredSize) {
        switch (MeasureSpec.getMode(measureSpec)) {
            case MeasureSpec.AT_MOST:
                return Math.min(desiredSize, MeasureSpec.getSize(measureSpec));

            case MeasureSpec.EXACTLY:
                return MeasureSpec.getSize(measureSpec);

            default:
                return desiredSize;
        }
    }

    /**
     * Mirrors the vertical case on the horizontal bits, with LEFT and RIGHT in place of TOP and
     * BOTTOM.
     */
    static int getHorizontalGravityOffset(int gravity,
                                          int containerDimension, int elementDimension) {
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                return containerDimension - elementDimension;

            case Gravity.RIGHT:
                return elementDimension;

            default:
                return 2 * Math.min(elementDimension, containerDimension - elementDimension);
        }
    }
}
