/*
 * Scroll positions are computed over time for two kinds of motion. startScroll gives a
 * fixed-length scroll, eased by the given interpolator or by viscousFluid, and fling gives a
 * motion whose length and duration come from the start velocity and a precomputed deceleration
 * curve. Callers start a motion, then call computeScrollOffset once per frame and read getCurrY
 * afterwards; the start calls and that step share the mode, start time and start and end points.
 * The static block builds the curve table once for all instances.
 */
package cn.pelnevik.www.covermedia.ui.widget.coverdialog;

import android.content.Context;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

/**
 * 此控件用来做惯性滚动
 */
public class FlingScroller {
    private int mode;

    private int startX;
    private int startY;
    private int finalX;
    private int finalY;

    private int minX;
    private int maxX;
    private int minY;
    private int maxY;

    private int currX;
    private int currY;

    private long startTime;
    private int duration;
    private float durationReciprocal;
    private float deltaX;
    private float deltaY;
    private boolean finished = true;
    private Interpolator interpolator;
    private final float physicalCoeff;

    private float currVelocity;
    private float flingFriction;
    private boolean flywheel;

    /**
     * Ratio of ln 0.75 to ln 0.9, about 2.73; it sets how fling duration and distance grow with
     * velocity.
     */
    private static float decelerationRate = (float) (Math.log(0.75D) / Math.log(0.9D));
    private static float inflexion = 800.0F;

    private static float startTangent = 0.4F;
    private static float endTangent = 1.0F - startTangent;

    /**
     * Fraction of the fling distance covered at each hundredth of the duration; index 100 is
     * forced to 1 so the last step ends at the full distance.
     */
    private static final float[] splinePositions = new float[101];

    private static float splineScale;

    private static float normalization;

    static {
        // x_min is kept from the previous t rather than reset, since t only rises from 0 to 1.
        float x_min = 0.0F;

        for (int i = 0; i <= 100; i++) {
            float t = i / 100.0F;

            float x_max = 1.0F;
            while (true) {
                // Bisects x until the curve's time component is within 1e-5 of t, then stores the
                // matching distance component.
                final float x = x_min + (x_max - x_min) / 2.0F;
                final float coef = 3.0F * x * (1.0F - x);
                final float tx = coef * ((1.0F - x) * startTangent + x * endTangent) + x * x * x;
                if (Math.abs(tx - t) < 1.0E-05D) {
                    splinePositions[i] = (coef + x * x * x);
                    break;
                }
                if (tx > t) {
                    x_max = x;
                } else {
                    x_min = x;
                }
            }
        }

        splinePositions[100] = 1.0F;
        splineScale = 8.0F;
        normalization = 1.0F;

        // normalization must be 1 while viscousFluid(1) runs, so the raw value is measured; its
        // reciprocal then makes viscousFluid(1) return 1.
        normalization = 1.0F / viscousFluid(1.0F);
    }

    public FlingScroller(Context context, Interpolator interpolator) {
        this(context, interpolator, true);
    }

    public FlingScroller(Context context, Interpolator interpolator, boolean flywheel) {
        this.interpolator = interpolator;
        final float ppi = context.getResources().getDisplayMetrics().density * 160.0F;
        physicalCoeff = ppi;
        flingFriction = computeDeceleration(ViewConfiguration.getScrollFriction());
        this.flywheel = flywheel;
    }

    private float computeDeceleration(float frication) {
        // 386.0878 is standard gravity in inches per second squared. Multiplied by pixels per inch
        // (density times 160) and by the friction, it gives a deceleration in pixels per second
        // squared.
        return physicalCoeff * 386.0878F * frication;
    }

    /**
     * Eases a 0 to 1 fraction after scaling it by 8. Below 1 it follows x minus 1 plus e to the
     * minus x; above that it makes an exponential approach to 1 that starts at 1/e, so both
     * branches meet at x of 1.
     */
    static float viscousFluid(float x) {
        x *= splineScale;

        float localNormalization = normalization;

        if (x < 1.0F) {
            x -= (1.0F - (float) Math.exp(-x));
        } else {
            final float start = 0.36787945F;
            x = 1.0F - (float) Math.exp(1.0F - x);
            x = start + (1.0F - start) * x;
        }

        return x * localNormalization;
    }

    /**
     * Returns false only when no motion is running; the call that ends a motion still returns
     * true, so the caller draws the final position once.
     */
    public boolean computeScrollOffset() {
        if (finished) {
            return false;
        }

        int timePassed = (int) (AnimationUtils.currentAnimationTimeMillis() - startTime);
        if (timePassed < duration) {
            switch (mode) {
                case 0:
                    float sc = timePassed * durationReciprocal;

                    if (interpolator == null) sc = viscousFluid(sc);
                    else sc = interpolator.getInterpolation(sc);

                    currX = (startX + Math.round(sc * deltaX));
                    currY = (startY + Math.round(sc * deltaY));
                    break;
                case 1:
                    // Mode 1 interpolates linearly between neighbouring table entries: a ratio of
                    // 0.255 gives index 25 and a point halfway from entry 25 to 26. The ratio
                    // stays under 1 here, so index+1 is at most 100.
                    float timePassedRatio = (float) timePassed / duration;
                    int index = (int) (100.0F * timePassedRatio);
                    float timeCurrent = index / 100.0F;
                    float timeNext = (index + 1) / 100.0F;
                    float distanceStart = splinePositions[index];
                    float distanceEnd = splinePositions[(index + 1)];
                    float distanceCoef = distanceStart
                            + (timePassedRatio - timeCurrent) / (timeNext - timeCurrent) * (distanceEnd - distanceStart);

                    // Positions are clamped to the bounds given to fling, and the fling ends early
                    // once both axes sit on their final values.
                    currX = (startX + Math.round(distanceCoef * (finalX - startX)));
                    currX = Math.min(currX, maxX);
                    currX = Math.max(currX, minX);

                    currY = (startY + Math.round(distanceCoef * (finalY - startY)));
                    currY = Math.min(currY, maxY);
                    currY = Math.max(currY, minY);

                    if ((currX != finalX) || (currY != finalY)) {
                        break;
                    }
                    // the fling has reached its final position
                    finished = true;
                    break;
            }

        } else {
            currX = finalX;
            currY = finalY;
            finished = true;
        }
        return true;
    }

    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY) {
        // With flywheel on and a fling still running, the old fling's current speed is split along
        // its direction. It is added to the new velocity when both new components share its signs,
        // so repeated flings in one direction speed up.
        if ((flywheel) && (!finished)) {
            float oldVel = getCurrVelocity();

            float dx = finalX - this.startX;
            float dy = finalY - this.startY;
            float hyp = (float) Math.sqrt(dx * dx + dy * dy);

            float ndx = dx / hyp;
            float ndy = dy / hyp;

            float oldVelocityX = ndx * oldVel;
            float oldVelocityY = ndy * oldVel;
            if ((Math.signum(velocityX) == Math.signum(oldVelocityX)) && (Math.signum(velocityY) == Math.signum(oldVelocityY))) {
                velocityX = (int) (velocityX + oldVelocityX);
                velocityY = (int) (velocityY + oldVelocityY);
            }
        }

        mode = 1;
        finished = false;
        float velocity = (float) Math.sqrt(velocityX * velocityX + velocityY * velocityY);

        currVelocity = velocity;
        // For a velocity of 2000, l is ln(0.4*2000/800) = 0, so duration is 1000 ms and
        // totalDistance is 800 px. A velocity of 0 gives l of minus infinity, both become 0, and
        // the next step jumps to the start point and finishes.
        final double l = Math.log(startTangent * velocity / inflexion);

        duration = (int) (1000.0D * Math.exp(l / (decelerationRate - 1.0D)));
        startTime = AnimationUtils.currentAnimationTimeMillis();
        this.startX = startX;
        this.startY = startY;

        // Unit direction of the velocity; for zero velocity both are 1, which leaves the end point
        // at the start since the distance is 0.
        float coeffX = velocity == 0.0F ? 1.0F : velocityX / velocity;
        float coeffY = velocity == 0.0F ? 1.0F : velocityY / velocity;

        int totalDistance = (int) (inflexion * Math.exp(decelerationRate / (decelerationRate - 1.0D) * l));

        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;

        finalX = (startX + Math.round(totalDistance * coeffX));

        finalX = Math.min(finalX, this.maxX);

        finalX = Math.max(finalX, this.minX);

        finalY = (startY + Math.round(totalDistance * coeffY));

        finalY = Math.min(finalY, this.maxY);

        finalY = Math.max(finalY, this.minY);
    }

    public final void setFinished(boolean finished) {
        this.finished = finished;
    }

    public float getCurrVelocity() {
        // The starting speed drops linearly with elapsed time at the friction-based deceleration;
        // dividing by 2000 turns milliseconds into seconds and halves the drop.
        return currVelocity - flingFriction * timePassed() / 2000.0F;
    }

    public final int getCurrY() {
        return currY;
    }

    public final int getFinalY() {
        return finalY;
    }

    public final int getStartY() {
        return startY;
    }

    public final boolean isFinished() {
        return finished;
    }

    /**
     * Mode 0 moves by dx and dy over duration ms; the reciprocal is kept so that each step
     * multiplies rather than divides.
     */
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        mode = 0;
        finished = false;
        this.duration = duration;
        startTime = AnimationUtils.currentAnimationTimeMillis();
        this.startX = startX;
        this.startY = startY;
        finalX = (startX + dx);
        finalY = (startY + dy);
        deltaX = dx;
        deltaY = dy;
        durationReciprocal = (1.0F / this.duration);
    }

    public int timePassed() {
        return (int) (AnimationUtils.currentAnimationTimeMillis() - startTime);
    }
}
