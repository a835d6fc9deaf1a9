/*
 * LiveData observer that maps a Boolean value to adding or removing the float ball on the App's
 * floating window. It reads app.floatingWindow on every change, so it follows a window that is
 * created or replaced after this observer.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.App;

import java.util.Objects;

public final class FloatBallVisibilityObserver implements Observer {
    public final App app;

    @Override
    public final void onChanged(Object obj) {
        App app2 = this.app;
        Boolean bool = (Boolean) obj;
        // Throws NullPointerException for a null App before the value is looked at.
        Objects.requireNonNull(app2);
        // A null value fails on unboxing.
        if (bool.booleanValue()) {
            // On true, the float ball is added only when a floating window exists.
            FloatingMenu floatingMenu = app2.floatingWindow;
            if (floatingMenu != null) {
                floatingMenu.addFloatBall();
                return;
            }
            return;
        }
        // On false, the float ball is removed only when a floating window exists.
        FloatingMenu floatingMenu = app2.floatingWindow;
        if (floatingMenu != null) {
            floatingMenu.removeFloatBall();
        }
    }

    public FloatBallVisibilityObserver(App app2) {
        this.app = app2;
    }
}
