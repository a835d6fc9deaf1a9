/*
 * Fixed-width thumb view for a range slider. It draws its drawable as its background, stores a
 * tick index and a pressed flag set by its owner, and accepts touches up to 15 dp outside its
 * bounds.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

public class RangeThumbView extends View {
    public Drawable thumbDrawable;
    public int thumbWidth;
    public final int touchPadding;

    public int tickIndex;

    public boolean pressed;

    public RangeThumbView(Context context, int i, Drawable drawable) {
        super(context);

        this.thumbWidth = i;
        this.thumbDrawable = drawable;
        // 15 dp in pixels; at a density of 2 this is 30 px.
        this.touchPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                context.getResources().getDisplayMetrics());
        setBackground(this.thumbDrawable);
    }

    /**
     * Coordinates are in the parent's space, as getHitRect is. Example: a hit rect from left 100
     * to right 140 with 30 px padding accepts x from 70 to 170.
     */
    public boolean isTouchInside(int i, int i2) {
        Rect rect = new Rect();
        getHitRect(rect);
        rect.left -= this.touchPadding;
        rect.right += this.touchPadding;
        rect.top -= this.touchPadding;
        rect.bottom += this.touchPadding;
        return rect.contains(i, i2);
    }

    public int getRangeIndex() {
        return this.tickIndex;
    }


    @Override
    public boolean isPressed() {
        return this.pressed;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is always thumbWidth and height is the parent's offered size, whatever mode the
        // parent gave.
        super.onMeasure(
                View.MeasureSpec.makeMeasureSpec(this.thumbWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(heightMeasureSpec), View.MeasureSpec.EXACTLY)
        );
        this.thumbDrawable.setBounds(0, 0, this.thumbWidth, getMeasuredHeight());
    }

    @Override
    public void setPressed(boolean z) {
        this.pressed = z;
    }

    public void setThumbDrawable(Drawable drawable) {
        this.thumbDrawable = drawable;
        setBackground(this.thumbDrawable);
    }

    public void setThumbWidth(int i) {
        // Takes effect at the next measure pass; no layout is requested here.
        this.thumbWidth = i;
    }

    public void setTickIndex(int i) {
        this.tickIndex = i;
    }
}
