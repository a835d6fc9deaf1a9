/*
 * Opens the preview screen when one row of the image list is clicked. The constructor fixes the
 * adapter, the row's view holder and that row's image. onClick reads the adapter's items when the
 * click happens, gathers every image path in list order, and then navigates from the row's item
 * view with all paths plus the clicked path.
 */
package unnamed;

import android.view.View;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonor.libbase.adapter.BaseBindingAdapter;
import com.galvonor.screenrecorder.media.bean.ImageBean;
import com.galvonor.screenrecorder.ui.image.ImageListAdapter;

import java.util.ArrayList;
import java.util.List;

public final class ImagePreviewClickListener implements
        View.OnClickListener {
    public final ImageListAdapter imageListAdapter;
    public final RecyclerView.ViewHolder viewHolder;
    public final ImageBean imageBean;

    public ImagePreviewClickListener(ImageListAdapter imageListAdapter,
                                     RecyclerView.ViewHolder viewHolder, ImageBean imageBean) {
        this.imageListAdapter = imageListAdapter;
        this.viewHolder = viewHolder;
        this.imageBean = imageBean;
    }

    @Override
    public final void onClick(View view) {
        BaseBindingAdapter adapter = this.imageListAdapter;
        RecyclerView.ViewHolder viewHolder = this.viewHolder;
        ImageBean imageBean = this.imageBean;
        // The raw list is cast to ImageBean entries below, so any other item type in it would
        // throw ClassCastException.
        List items = adapter.items;
        // Collect the paths of all images in the list to hand to the preview
        ArrayList<String> paths = new ArrayList<>();
        for (ImageBean bean : (List<ImageBean>) items) {
            paths.add(bean.imagePath);
        }
        // This array is sized to the item count, so toArray fills it in place; an empty list
        // yields a zero-length array.
        String[] pathArray = new String[items.size()];
        Navigation.findNavController(viewHolder.itemView).navigate(
                PreviewDirections.actionPreview(
                        (String[]) paths.toArray(pathArray),
                        imageBean.getImagePath()));
    }
}
