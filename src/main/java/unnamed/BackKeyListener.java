/*
 * Key listener that takes a fragment's navigation controller up one destination when the back key
 * is released, and logs the event under the fragment's class name.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.galvonor.screenrecorder.libbase.SecondBaseFragment;
import com.tencent.bugly.crashreport.BuglyLog;

import java.util.Objects;

public final class BackKeyListener implements View.OnKeyListener {
    public final SecondBaseFragment fragment;

    public BackKeyListener(SecondBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        SecondBaseFragment secondBaseFragment = fragment;
        // A listener built with a null fragment throws NullPointerException on its first key
        // event.
        Objects.requireNonNull(secondBaseFragment);
        // Back key released
        if (keyEvent.getAction() == 1 && i == 4) {
            BuglyLog.d(secondBaseFragment.getClass().getSimpleName(), "onBackPressed()");
            NavHostFragment.findNavController(secondBaseFragment).navigateUp();
            // Returning true consumes the release; the back key-down and all other keys return
            // false and are passed on.
            return true;
        }
        return false;
    }
}
