/*
 * Callback that shows the paint service's permission-request string as a toast each time it is
 * called, using the service as the context for both the string lookup and the toast.
 */
package unnamed;

import android.app.Service;

import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.service.PaintService;

import java.util.List;

public final class PermissionToastConsumer implements ValueCallback {
    public final PaintService service;

    @Override
    public final void accept(Object obj) {
        Service service = this.service;
        List p = (List) obj;
        ToastUtil.show(service, service.getString(R.string.galvonor_add_permission));
    }

    public PermissionToastConsumer(PaintService paintService) {
        this.service = paintService;
    }
}
