/*
 * Singleton lifecycle observer whose onChanged casts each value to FreeUseData, so a value of
 * another type throws ClassCastException.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.App;

public final class AppObserver2 implements Observer {
    public static final AppObserver2 INSTANCE = new AppObserver2();

    @Override
    public final void onChanged(Object o) {
        FreeUseData it = (FreeUseData)o;
        String str = App.TAG2;
    }
}
