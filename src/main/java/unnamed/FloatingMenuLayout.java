/*
 * Lays out a square floating-menu container and places its children against one edge, chosen by
 * direction. onMeasure measures every child, then sizes the view from the first child's width plus
 * the dp-converted paddings and gap. onLayout gives all children the same rectangle for the
 * current direction, and setExpandDirection changes the direction and requests a new pass.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FloatingMenuLayout extends ViewGroup {
    public static final int DIRECTION_LEFT = 0;
    public static final int DIRECTION_RIGHT = 1;
    public static final int DIRECTION_TOP = 2;
    public int direction = DIRECTION_LEFT;
    public Context context;
    public int innerPadding;
    public int outerPadding;
    public int itemGap;

    public FloatingMenuLayout(Context context) {
        super(context, null);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        new ArrayList<>();
        ViewConfiguration.get(context).getScaledTouchSlop();
        innerPadding = dp(45);
        itemGap = dp(24);
        outerPadding = dp(80);
    }

    /**
     * Rounds to the nearest pixel; for example, 45 dp at density 2.75 gives 123.75 + 0.5, which
     * becomes 124.
     */
    public final int dp(int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        int res = (int) (dp * density + 0.5f);
        return res;
    }

    public int getDirection() {
        return direction;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = getMeasuredWidth();//父控件的宽度
        int height = getMeasuredHeight();//父控件的高度
        int count = getChildCount();
        int childWith;
        int childHeight;
        // Right-aligned and vertically centred; for example, a 300×300 parent with a 100×60 child
        // gives (200, 120, 300, 180).
        if (direction == DIRECTION_LEFT) {//子控件居右边
            for (int i = 0; i < count; i++) {
                View img = getChildAt(i);
                childHeight = img.getMeasuredHeight();//子控件的高度
                childWith = img.getMeasuredWidth();
                img.layout(width - childWith, height / 2 - childHeight / 2, width, height / 2 + childHeight / 2);
            }
        } else if (direction == DIRECTION_RIGHT) {//子控件居左边
            for (int i = 0; i < count; i++) {
                View img = getChildAt(i);
                childHeight = img.getMeasuredHeight();//子控件的高度
                childWith = img.getMeasuredWidth();
                img.layout(0, height / 2 - childWith / 2, childWith, childHeight + height / 2 - childWith / 2);
            }
        } else if (direction == DIRECTION_TOP) {//子控件居下边
            for (int i = 0; i < count; i++) {
                View img = getChildAt(i);
                childHeight = img.getMeasuredHeight();//子控件的高度
                childWith = img.getMeasuredWidth();
                img.layout(width / 2 - childWith / 2, height - childHeight, childWith + width / 2 - childWith / 2, height);
            }
        } else {//子控件居上边
            for (int i = 0; i < count; i++) {
                View img = getChildAt(i);
                childWith = img.getMeasuredWidth();
                childHeight = img.getMeasuredHeight();//子控件的高度
                img.layout(width / 2 - childWith / 2, height - childHeight, childWith + width / 2 - childWith / 2, height);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured first so their measured widths are valid, and there must be at
        // least one child because getChildAt(0) is dereferenced.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        View firstLayout = getChildAt(0);
        int iconWidth = innerPadding + firstLayout.getMeasuredWidth();
        // At density 2, a 100 px child gives 90 + 100 + 48 + 160, a 398 px square.
        int size = iconWidth + itemGap + outerPadding;
        setMeasuredDimension(size, size);
    }

    /**
     * requestLayout makes onLayout run again so the children move to the new edge.
     */
    public void setExpandDirection(int direction) {
        this.direction = direction;
        requestLayout();
    }

}
