/*
 * Handles a tap on one image in the selection grid, holding the adapter and media item it was
 * created with. The selector type of the adapter's fragment decides whether the image goes to the
 * editor destination or back to the calling screen through the shared view model.
 */
package unnamed;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.galvonor.screenrecorder.ui.image.select.ImageSelectFragment;
import com.galvonor.screenrecorder.ui.selector.LocalMedia;
import com.tencent.bugly.crashreport.BuglyLog;

import java.util.Objects;

public final /* synthetic */ class SelectImageClickListener implements View.OnClickListener {

    public final /* synthetic */ ImageSelectFragment.ImageSelectAdapter adapter;
    public final /* synthetic */ LocalMedia media;

    public /* synthetic */ SelectImageClickListener(ImageSelectFragment.ImageSelectAdapter imageSelectAdapter, LocalMedia localMedia) {
        this.adapter = imageSelectAdapter;
        this.media = localMedia;
    }

    @Override
    public final void onClick(View view) {
        ImageSelectFragment.ImageSelectAdapter imageSelectAdapter = this.adapter;
        LocalMedia localMedia = this.media;
        // In edit mode the tapped image opens in the image editor. Otherwise its path is handed back to the
        // previous screen.
        if ("TYPE_EDIT".equals(imageSelectAdapter.fragment.selectorType)) {
            ImageSelectFragment imageSelectFragment = imageSelectAdapter.fragment;
            String str = localMedia.path;
            Objects.requireNonNull(imageSelectFragment);
            // The path travels as the argument of the generated edit action.
            NavHostFragment.findNavController(imageSelectFragment).navigate(PreviewDirections.actionToImageEdit(str));
            return;
        }
        // The path is logged and posted to the shared timeLiveData before navigating up, so the
        // shared model already holds the pending value when this fragment is popped.
        String tag = ImageSelectFragment.TAG;
        BuglyLog.d(tag, "水印选中图片 : " + localMedia.path);
        imageSelectAdapter.fragment.shareViewModel.timeLiveData.postValue(localMedia.path);
        ImageSelectFragment imageSelectFragment2 = imageSelectAdapter.fragment;
        Objects.requireNonNull(imageSelectFragment2);
        NavHostFragment.findNavController(imageSelectFragment2).navigateUp();
    }
}
