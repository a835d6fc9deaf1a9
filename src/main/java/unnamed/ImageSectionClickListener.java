/*
 * Handles a tap on one image cell in the sectioned image list. In edit mode the tap toggles the
 * cell's checkbox, but refuses to check a new one once 20 are selected. Otherwise it collects the
 * image path of every list item that has an image and opens the preview screen at the tapped
 * image. The adapter's edit-mode flag and selection collection are only read here.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.media.bean.ImageSectionEntity;
import com.galvonor.screenrecorder.ui.image.ImageListSectionAdapter;

import java.util.ArrayList;
import java.util.List;

public final class ImageSectionClickListener implements View.OnClickListener {
    public final ImageListSectionAdapter adapter;
    public final CheckBox checkBox;
    public final BaseViewHolder holder;
    public final ImageSectionEntity entity;

    public ImageSectionClickListener(ImageListSectionAdapter imageListSectionAdapter, CheckBox checkBox, BaseViewHolder baseViewHolder, ImageSectionEntity imageSectionEntity) {
        this.adapter = imageListSectionAdapter;
        this.checkBox = checkBox;
        this.holder = baseViewHolder;
        this.entity = imageSectionEntity;
    }

    @Override
    public final void onClick(View view) {
        ImageListSectionAdapter imageListSectionAdapter = this.adapter;
        CheckBox checkBox = this.checkBox;
        RecyclerView.ViewHolder viewHolder = this.holder;
        ImageSectionEntity imageSectionEntity = this.entity;
        if (imageListSectionAdapter.isEditMode) {
            if (imageListSectionAdapter.selectedPaths != null) {
                // With 20 or more paths selected, only unchecking is allowed: size 20 with an
                // unchecked box shows the limit toast and returns without toggling.
                if (imageListSectionAdapter.selectedPaths.size() >= 20 && !checkBox.isChecked()) {
                    ToastUtil.show(imageListSectionAdapter.fragment.getActivity(), imageListSectionAdapter.fragment.getActivity().getResources().getString(R.string.galvonor_image_check_limit));
                    return;
                }
            }
            // A null selection collection skips the limit check entirely, so the box always
            // toggles in that case.
            checkBox.setChecked(!checkBox.isChecked());
        } else {
            List<ImageSectionEntity> list = imageListSectionAdapter.getData();
            ArrayList arrayList = new ArrayList();
            // Entries without an image bean, such as section headers, are skipped, so the array
            // holds only real image paths in list order.
            for (ImageSectionEntity imageSectionEntity2 : list) {
                if (imageSectionEntity2.getImageBean() != null) {
                    arrayList.add(imageSectionEntity2.getImageBean().getImagePath());
                }
            }
            // Passes the whole path array plus the tapped path so the preview can start at the
            // tapped image among its neighbours.
            Navigation.findNavController(viewHolder.itemView).navigate(PreviewDirections.actionImagePreview((String[]) arrayList.toArray(new String[arrayList.size()]), imageSectionEntity.getImageBean().getImagePath()));
        }
    }
}
