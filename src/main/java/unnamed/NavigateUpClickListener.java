/*
 * Dialog button listener that, whichever button is pressed, asks the given image edit fragment's
 * navigation controller to navigate up from the current destination.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.navigation.fragment.NavHostFragment;

import com.galvonor.screenrecorder.ui.image.edit.ImageEditFragment;

public final class NavigateUpClickListener implements DialogInterface.OnClickListener {

    public final ImageEditFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        NavHostFragment.findNavController(this.fragment).navigateUp();
    }

    public NavigateUpClickListener(ImageEditFragment imageEditFragment) {
        this.fragment = imageEditFragment;
    }
}
