/*
 * Holds the four views of the permission hint layout, each found once by id when the binding is
 * built. bind() sets nothing, so callers fill and wire these views themselves.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.galvonor.screenrecorder.R;

/**
 * Binding of service_public_permisson: the hint's icon, title, text and close button.
 */
public class ServicePermissionBinding extends RecorderBinding {
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView hintView;
    public final ImageView closeView;

    /**
     * findViewById returns null when the layout lacks an id, so a missing view shows up later as a
     * null field, not as an error here.
     */
    public ServicePermissionBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        iconView = root.findViewById(R.id.icon_view);
        titleView = root.findViewById(R.id.title_view);
        hintView = root.findViewById(R.id.hint_view);
        closeView = root.findViewById(R.id.close_view);
    }

    @Override
    protected void bind() {
    }
}
