package unnamed;

import android.media.MediaScannerConnection;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.ui.image.ImageFragment;
import com.galvonor.screenrecorder.ui.image.ImageListSectionAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Observer that hands every selected image path of an {@link ImageFragment} to the media scanner
 * when it receives {@code true}.
 */
public final class ImageScanObserver implements Observer {

    public final ImageFragment f;

    public ImageScanObserver(ImageFragment f) {
        this.f = f;
    }

    @Override
    public final void onChanged(Object it) {
        // The value must be a non-null Boolean; null or any other type throws here.
        boolean sel = (boolean) it;
        if (sel) {
            ImageListSectionAdapter adapter = f.adapter;
            if (adapter != null) {
                final List<String> items = adapter.selectedPaths;
                if (items != null) {
                    final FragmentActivity ctx = f.getActivity();
                    // Nothing is scanned when there is no activity or the selection is empty.
                    if (ctx != null && !items.isEmpty()) {
                        // Shared by all scan callbacks.
                        ArrayList scanned = new ArrayList<>();
                        // Each path is scanned on its own.
                        for (String p : items) {
                            // Every path is declared as image/png, whatever its extension. Each
                            // callback gets the same scanned list and the full selection.
                            MediaScannerConnection.scanFile(ctx, new String[]{p}, new String[]{"image/png"},
                                    new ShareAfterScanListener(scanned, items, ctx));
                        }
                    }
                }
            }
        }
    }
}
