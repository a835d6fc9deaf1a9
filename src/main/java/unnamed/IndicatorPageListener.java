/*
 * Passes ViewPager page events to a MagicIndicator's navigator, cast to CircleNavigator, to move
 * the highlighted circle and redraw it. With followTouch on, the circle slides between dots as the
 * pager scrolls. With it off, the circle jumps to the selected page's dot when the page is chosen.
 * Each method does nothing while the indicator has no navigator.
 */
package unnamed;

import android.graphics.PointF;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

public final class IndicatorPageListener implements ViewPager.OnPageChangeListener {
    public final MagicIndicator indicator;

    public IndicatorPageListener(MagicIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                                     int positionOffsetPixels) {
        IPagerNavigator navigator = this.indicator.mNavigator;
        if (navigator != null) {
            // A navigator of any other type throws ClassCastException.
            CircleNavigator circleNavigator = (CircleNavigator) navigator;

            if (!circleNavigator.followTouch || circleNavigator.circlePoints.isEmpty()) {
                return;
            }

            // Both indices are clamped to the last dot. On the final page, current and next are
            // then the same dot and the circle stays where it is.
            int currentPosition = Math.min(
                    circleNavigator.circlePoints.size() - 1, position);
            int nextPosition = Math.min(
                    circleNavigator.circlePoints.size() - 1, position + 1);

            PointF current = (PointF) circleNavigator.circlePoints.get(currentPosition);
            PointF next = (PointF) circleNavigator.circlePoints.get(nextPosition);
            // Example: dots at x=20 and x=60 with offset 0.5 and a linear interpolator put the
            // circle at 20 + 40 * 0.5 = 40.
            circleNavigator.circleCenterX = current.x + (next.x - current.x)
                    * circleNavigator.interpolator
                    .getInterpolation(positionOffset);
            circleNavigator.invalidate();
        }

    }

    @Override
    public void onPageSelected(int position) {
        IPagerNavigator navigator = this.indicator.mNavigator;
        if (navigator != null) {
            CircleNavigator circleNavigator = (CircleNavigator) navigator;
            circleNavigator.currentIndex = position;
            if (!circleNavigator.followTouch) {
                // Without touch following, scrolling never moves the circle, so it snaps to the
                // new dot here.
                circleNavigator.circleCenterX = ((PointF) circleNavigator.circlePoints
                        .get(position)).x;
                circleNavigator.invalidate();
            }
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        IPagerNavigator navigator = this.indicator.mNavigator;
        if (navigator != null) {
            CircleNavigator circleNavigator = (CircleNavigator) navigator;
        }

    }
}
