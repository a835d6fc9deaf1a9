/*
 * Reacts to a string LiveData value for the video screen. A non-empty value opens the
 * compress-video dialog with that string through navigation, then clears the view model's
 * toastText.
 */
package unnamed;

import android.text.TextUtils;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.galvonor.screenrecorder.ui.MainFragmentDirections;
import com.galvonor.screenrecorder.ui.video.VideoFragment;

import java.util.Objects;

public final class VideoCompressObserver implements Observer {
    public final VideoFragment fragment;

    public VideoCompressObserver(VideoFragment videoFragment) {
        this.fragment = videoFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        VideoFragment videoFragment = this.fragment;
        String str = (String) obj;
        Objects.requireNonNull(videoFragment);
        // Both null and the empty string are skipped.
        if (!TextUtils.isEmpty(str)) {
            NavHostFragment.findNavController(videoFragment).navigate(new MainFragmentDirections.ShowCompressVideoDialog(str, null));
            // An empty value fails the check above, so if this cleared value reaches this observer
            // it does not navigate again.
            videoFragment.viewModel.toastText.postValue("");
        }
    }
}
