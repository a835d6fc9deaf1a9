/*
 * Observes a Boolean LiveData and, on each true value, has the App make a capture request through
 * requestCapture(true).
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.App;

import java.util.Objects;

public final class CaptureRequestObserver implements Observer {
    public final App app;

    public CaptureRequestObserver(App app) {
        this.app = app;
    }

    /**
     * Only true starts a capture request and false is ignored. A null value fails the unboxing.
     */
    @Override
    public final void onChanged(Object obj) {
        App app = this.app;
        Boolean bool = (Boolean) obj;
        // A null app throws here, before the value is looked at, even when the value is false.
        Objects.requireNonNull(app);
        if (bool.booleanValue()) {
            app.requestCapture(true);
        }
    }
}
