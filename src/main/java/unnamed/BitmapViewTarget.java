/*
 * Image target that shows a loaded Bitmap resource in the ImageView given to the superclass
 * constructor.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class BitmapViewTarget extends ti {
    public BitmapViewTarget(ImageView imageView) {
        super(imageView);
    }

    @Override // unnamed.ti
    public void catch__2(Object resource) {
        // The cast is unchecked, so a resource that is not a Bitmap throws ClassCastException.
        Bitmap bitmap = (Bitmap) resource;
        ((ImageView) this.new__2).setImageBitmap(bitmap);
    }
}
