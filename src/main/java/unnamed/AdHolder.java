/*
 * Inflates a native ad layout into this frame and attaches click and close handlers, each given
 * this holder so they can reach its stored context, view and event listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.galvonor.screenrecorder.en.R;

public class AdHolder extends FrameLayout {

    public Context context;
    public View adView;
    public AdEventListener listener;

    public AdHolder(@NonNull Context context, AdEventListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;

        // With this frame as root, inflate attaches the layout and returns the root, so adView is
        // the holder itself and its click listener covers the whole ad.
        adView = inflate(context, R.layout.layout_galvonor_item_native_ad, this);
        adView.setOnClickListener(new AdClickListener(this));
        adView.findViewById(R.id.iv_close).setOnClickListener(new AdCloseClickListener(this));
    }

    public interface AdEventListener {
    }
}
