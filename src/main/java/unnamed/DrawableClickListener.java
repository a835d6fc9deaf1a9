/*
 * Click handler for image views that passes the bitmap currently shown in the clicked view to the
 * stored target.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

public class DrawableClickListener implements View.OnClickListener {
    public final DrawableTarget target;

    /**
     * The picker argument is not kept; only the target is stored.
     */
    public DrawableClickListener(PickerDialog picker, DrawableTarget drawableTarget) {
        target = drawableTarget;
    }

    @Override
    public void onClick(View view) {
        // The clicked view must be an ImageView whose drawable is a BitmapDrawable, or the casts
        // throw ClassCastException.
        target.setDrawable((BitmapDrawable) ((ImageView) view).getDrawable());
    }
}
