/*
 * Floating window-level menu that fans its item buttons along an arc around a pivot point and
 * animates them open or closed. refreshPosition reads a placement code from the controller's
 * menuLayout and sets window coordinates and radius through updatePosition. It then picks the
 * pivot with computeOffsets and sets the arc's start and end angles. onLayout places children with
 * layoutMenuItems at distance ballRadius when expanded, or 0 when collapsed. While animating,
 * onLayout and requestLayout do nothing, leaving layoutBounds to position items until
 * invalidateSelf clears the flag.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public class FloatBallView2 extends ViewGroup implements ViewHost {

    /**
     * One Rect reused by every instance for child bounds, avoiding an allocation per child; within
     * this class only layoutMenuItems touches it.
     */
    public static Rect sharedRect;

    public Context context;
    public FloatingMenu controller;
    /**
     * Pivot of the arc inside this view, in pixels, set by computeOffsets from position.
     */
    public int offsetX = 0, offsetY = 0;
    public int ballSize;
    public int ballRadius;
    /**
     * Placement code from getFloatBallPosition. Values 0 to 7 select window placement, arc and
     * pivot; any other value keeps the previous arc and offsets and uses the larger radius.
     */
    public int position;
    /**
     * Arc limits in degrees. Screen y grows downward, so 90 points down and 180 points left; the
     * end may pass 360, as in 270 to 450 for position 1.
     */
    public float arcStart;
    public float arcEnd;
    public boolean expanded = false;
    public boolean animating = false;
    public WindowManager.LayoutParams layoutParams;
    public final AutoScroller mover;

    public FloatBallView2(@NonNull Context context, FloatingMenu controller) {
        super(context);
        this.context = context;
        this.controller = controller;
        // Initial sizes; updatePosition later resets the radius to 80 dp or 136 dp according to
        // position.
        this.ballRadius = dpToPx(80);
        this.ballSize = dpToPx(45);
        mover = new AutoScroller(this);
        layoutParams = LayoutParamsFactory.createLayoutParams();
        // Top-left gravity makes layoutParams.x and y measured from the top-left corner.
        layoutParams.gravity = Gravity.START | Gravity.TOP;
    }

    /**
     * Side of the square view: the arc's radius on both sides plus one item. At density 2, radius
     * 160 px and item 90 px give 410 px.
     */
    private int getLayoutSize() {
        return ballRadius * 2 + ballSize;
    }

    /**
     * Ignored while an animation runs. The flag flips first, so expanded already holds the target
     * state. Expanding scrolls from 0 by +ballRadius and collapsing from ballRadius by
     * -ballRadius; for a 160 px radius that is 0 to 160 or 160 to 0.
     */
    public void animateToggle() {
        if (animating)
            return;
        expanded = !expanded;

        animating = true;
        int startX = expanded ? 0 : ballRadius;
        int wm = expanded ? ballRadius : -ballRadius;
        mover.startScroll(startX, 0, wm, 0, mover.duration);
    }

    public final int dpToPx(int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 45 dp at density 2.625 is
        // 118.125, giving 118.
        return (int) (dp * density + 0.5f);
    }

    public void show() {
        setVisibility(View.VISIBLE);
        ErrorLogger.INSTANCE.log("toggle");
        // A width of 0 means the view has not been laid out yet. The toggle then waits for the
        // next global layout and removes its listener so it runs once.
        if (getWidth() == 0) {
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    animateToggle();
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        } else {
            animateToggle();
        }
    }

    /**
     * Clears the animating flag, which re-enables onLayout and requestLayout, and hides the view
     * when the menu is collapsed.
     */
    @Override
    public void invalidateSelf() {
        animating = false;
        if (!expanded) {
            setVisibility(GONE);
        }
    }

    /**
     * Splits the arc into one equal slice per child and centres each child, a ballSize square, at
     * its slice's middle angle, offset pixels from the pivot. For arcStart 90, arcEnd 270 and
     * three children, the step is 60 and the angles are 120, 180 and 240 degrees. With offset 0
     * every child sits on the pivot.
     */
    public final void layoutMenuItems(int offset) {
        int count = getChildCount();
        float angle = arcStart;
        float step = (arcEnd - arcStart) / count;
        float e = step / 2.0f + angle;
        for (int i = 0; i < count; i++) {
            // The i-th angle goes to the child chosen by getChildDrawingOrder, so the order along
            // the arc may be reversed.
            int index = getChildDrawingOrder(count, i);
            // degrees to radians
            double radians = e * 0.017453292519943295;
            double x = Math.cos(radians) * offset + offsetX;
            double y = Math.sin(radians) * offset + offsetY;
            double half = ballSize / 2;
            Rect rect = sharedRect;
            if (rect == null) {
                rect = new Rect((int) (x - half), (int) (y - half), (int) (x + half), (int) (y + half));
                sharedRect = rect;
            } else {
                rect.set((int) (x - half), (int) (y - half), (int) (x + half), (int) (y + half));
            }
            getChildAt(index).layout(rect.left, rect.top, rect.right, rect.bottom);
            e += step;
        }
    }

    /**
     * item.priority is used as the background drawable resource, and the click listener receives
     * both this view and the item.
     */
    public void addMenuItem(Task2 item) {
        ImageView imageView = new ImageView(getContext());
        imageView.setBackgroundResource(item.priority);
        addView(imageView);
        imageView.setOnClickListener(new ToggleClickListener(this, item));
    }

    /**
     * Arcs starting at or above 0 but below 90, or at 270 up to below 360, keep natural order; the
     * others reverse it. For arcStart 180 and three children, i = 0 maps to child 2.
     */
    @Override
    public int getChildDrawingOrder(int childCount, int i) {
        int quadrant = (int) (arcStart / 90.0f);
        boolean flag = quadrant == 3 || quadrant == 0;
        return flag ? i : (childCount - i) - 1;
    }

    /**
     * Places the window from the controller's ball fields. Positions 0, 1 and 7 centre it
     * vertically on the ball, 2, 3, 5 and 6 horizontally, and 4 in both directions. Example:
     * layoutSize 410, getBallHeight 100 and ballPosition 500 give y = 500 - 205 + 50 = 345.
     */
    public void updatePosition(WindowManager manager, boolean skipUpdate) {
        FloatBallView menuLayout = controller.menuLayout;
        position = menuLayout != null ? menuLayout.getFloatBallPosition() : 0;
        // Reset first so positions 0 to 3 use 80 dp even after a 136 dp position; this has to
        // precede the getLayoutSize calls below.
        ballRadius = dpToPx(80);
        switch (position) {
            case 0:
            case 1:
                layoutParams.x = controller.ballWidth;
                layoutParams.y = controller.ballPosition - getLayoutSize() / 2 + controller.getBallHeight() / 2;
                break;
            case 2:
            case 3:
                layoutParams.x = controller.ballWidth - getLayoutSize() / 2 + controller.getBallHeight() / 2;
                layoutParams.y = controller.ballPosition;
                break;
            case 4:
                ballRadius = dpToPx(136);
                layoutParams.x = controller.ballWidth - getLayoutSize() / 2 + controller.getBallHeight() / 2;
                layoutParams.y = controller.ballPosition - getLayoutSize() / 2 + controller.getBallHeight() / 2;
                break;
            case 5:
                ballRadius = dpToPx(136);
                layoutParams.x = controller.ballWidth - getLayoutSize() / 2 + controller.getBallHeight() / 2;
                layoutParams.y = controller.ballPosition;
                break;
            case 6:
                ballRadius = dpToPx(136);
                layoutParams.x = controller.ballWidth - getLayoutSize() / 2 + controller.getBallHeight() / 2;
                layoutParams.y = controller.ballPosition;
                break;
            case 7:
                ballRadius = dpToPx(136);
                layoutParams.x = controller.ballWidth;
                layoutParams.y = controller.ballPosition - getLayoutSize() / 2 + controller.getBallHeight() / 2;
                break;
            default:
                ballRadius = dpToPx(136);
                break;
        }
        // addToWindow passes true here because updateViewLayout needs a view already added to the
        // window manager.
        if (!skipUpdate) {
            manager.updateViewLayout(this, layoutParams);
            requestLayout();
        }
    }

    @Override
    public void layoutBounds(int left, int top, int right, int bottom) {
        // The right value is used as the distance of each item from the pivot, not as a bound.
        layoutMenuItems(right);
    }

    /**
     * Position and size are computed without touching the window, then the view is added hidden;
     * the first show() makes it visible and expands it.
     */
    public void addToWindow(WindowManager manager) {
        refreshPosition(manager, true);
        setVisibility(View.GONE);
        manager.addView(this, layoutParams);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // A layout pass during animation would place items at their end state, so it is skipped.
        if (animating)
            return;
        computeOffsets(position);
        layoutMenuItems(expanded ? ballRadius : 0);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The same square is reported regardless of the parent's measure specs.
        int layoutSize = getLayoutSize();
        setMeasuredDimension(layoutSize, layoutSize);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float x = event.getRawX();
        float y = event.getRawY();
        // An up, cancel or outside touch closes an open menu: show() toggles expanded back to
        // false, and the controller's menu background is hidden.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_OUTSIDE) {
            if (expanded) {
                show();
                if (controller != null) {
                    controller.hideMenuBackground();
                }
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void requestLayout() {
        if (!animating)
            super.requestLayout();
    }

    /**
     * Full repositioning: window placement, then pivot, then arc. With skipUI false the window is
     * updated and show() toggles the menu, so calling this on an expanded menu collapses it.
     */
    public void refreshPosition(WindowManager manager, boolean skipUI) {
        FloatBallView menuLayout = controller.menuLayout;
        position = menuLayout != null ? menuLayout.getFloatBallPosition() : 0;
        ballRadius = dpToPx(80);
        updatePosition(manager, skipUI);
        computeOffsets(position);
        switch (position) {
            case 0:
                arcStart = 90f;
                arcEnd = 270f;
                break;
            case 1:
                arcStart = 270f;
                arcEnd = 450f;
                break;
            case 2:
                arcStart = 0f;
                arcEnd = 180f;
                break;
            case 3:
                arcStart = 180f;
                arcEnd = 360f;
                break;
            case 4:
                arcStart = 180f;
                arcEnd = 270f;
                break;
            case 5:
                arcStart = 90f;
                arcEnd = 180f;
                break;
            case 6:
                arcStart = 0f;
                arcEnd = 90f;
                break;
            case 7:
                arcStart = 270f;
                arcEnd = 360f;
                break;
        }
        if (!skipUI) {
            manager.updateViewLayout(this, layoutParams);
            show();
        }
    }

    /**
     * Moves the pivot from the centre by ballRadius toward the side or corner opposite the arc, so
     * items at that radius stay inside the square. With layoutSize 410 and radius 160, position 1
     * gets offsetX 45, half an item from the left edge.
     */
    public void computeOffsets(int position) {
        int layoutSize = getLayoutSize();
        switch (position) {
            case 0:
                offsetX = layoutSize / 2 + ballRadius;
                offsetY = layoutSize / 2;
                break;
            case 1:
                offsetX = layoutSize / 2 - ballRadius;
                offsetY = layoutSize / 2;
                break;
            case 3:
            case 2:
                offsetX = layoutSize / 2;
                offsetY = position == 3 ? layoutSize / 2 + ballRadius : layoutSize / 2 - ballRadius;
                break;
            case 4:
                offsetX = layoutSize / 2 + ballRadius;
                offsetY = layoutSize / 2 + ballRadius;
                break;
            case 5:
                offsetX = layoutSize / 2 + ballRadius;
                offsetY = layoutSize / 2 - ballRadius;
                break;
            case 6:
                offsetX = layoutSize / 2 - ballRadius;
                offsetY = layoutSize / 2 - ballRadius;
                break;
            case 7:
                offsetX = layoutSize / 2 - ballRadius;
                offsetY = layoutSize / 2 + ballRadius;
                break;
        }
    }
}
