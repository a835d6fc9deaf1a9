/*
 * Reacts to a video path published on the shared view model by opening the compress-video dialog
 * for it from the tool screen.
 */
package unnamed;

import android.text.TextUtils;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.galvonor.screenrecorder.ui.MainFragmentDirections;
import com.galvonor.screenrecorder.ui.tool.ToolFragment;

public final class ToolResultObserver implements Observer {
    public final ToolFragment toolFragment;

    public ToolResultObserver(ToolFragment toolFragment) {
        this.toolFragment = toolFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String path = (String) obj;
        if (!TextUtils.isEmpty(path)) {
            // Consume the value before opening the compress dialog
            toolFragment.shareViewModel.selectedVideoPath.setValue("");
            NavHostFragment.findNavController(toolFragment)
                    .navigate(new MainFragmentDirections.ShowCompressVideoDialog(path, null));
        }
    }
}
