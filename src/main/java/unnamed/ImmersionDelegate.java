/*
 * Binds a bar helper to one screen host and forwards its lifecycle events to it. The constructor
 * picks an ActivityHelper constructor by host type; any other object leaves immersionBar null,
 * which turns every later callback into a no-op. onDestroy detaches the helper from its layout and
 * navigation observers, lets an attached parent re-apply its bar, and clears the field, so calls
 * after it do nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Objects;

public class ImmersionDelegate implements Runnable {
    public ActivityHelper immersionBar;

    public ImmersionDelegate(Object object) {
        if (object instanceof Activity) {
            if (immersionBar == null) {
                immersionBar = new ActivityHelper((Activity) object);
            }
            return;
        }
        if (object instanceof Fragment) {
            if (immersionBar == null) {
                // DialogFragment is tested before Fragment because it is a Fragment subclass; the
                // reverse order would never reach the dialog constructor.
                if (object instanceof DialogFragment) {
                    immersionBar = new ActivityHelper((DialogFragment) object);
                } else {
                    immersionBar = new ActivityHelper((Fragment) object);
                }
            }
            return;
        }
        if (object instanceof android.app.Fragment) {
            if (immersionBar == null) {
                if (object instanceof android.app.DialogFragment) {
                    immersionBar = new ActivityHelper((android.app.DialogFragment) object);
                } else {
                    immersionBar = new ActivityHelper((android.app.Fragment) object);
                }
            }
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        if (immersionBar != null) {
            // Outside compat mode the bar is re-fitted; in compat mode only an initialized,
            // activity-level bar with a shadow is fully rebuilt.
            if (!PreviewDirections.isCompatMode()) {
                immersionBar.fitsWindows();
            } else if (immersionBar.initialized && !immersionBar.isFragment && immersionBar.barParams.showShadow) {
                immersionBar.reinitialize();
            } else {
                immersionBar.fitsWindows();
            }
            if (immersionBar != null && immersionBar.initialized) {
                // Fails with NullPointerException if an initialized bar has no parameters.
                Objects.requireNonNull(immersionBar.barParams);
            }
        }
    }

    public void onResume() {
        // Fragment-hosted or uninitialized bars are skipped on resume and left as they are.
        if (immersionBar != null && !immersionBar.isFragment && immersionBar.initialized && immersionBar.barParams != null) {
            if (PreviewDirections.isCompatMode() && immersionBar.barParams.dismissible) {
                immersionBar.reinitialize();
            } else if (immersionBar.barParams.flag != SystemBarFlag.FLAG_SHOW_BAR) {
                immersionBar.applyBar();
            }
        }
    }

    public void onDestroy() {
        if (immersionBar != null) {
            if (immersionBar.activity != null) {
                LayoutObserver observer = immersionBar.layoutObserver;
                if (observer != null) {
                    // The registered flag guards against removing the listener twice and is
                    // cleared so the observer's state matches the view tree.
                    if (observer.registered) {
                        observer.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(observer);
                        observer.registered = false;
                    }
                    immersionBar.layoutObserver = null;
                }
                int defaultState = NavigationBarObserver.DEFAULT_STATE;
                NavigationBarObserver navigationObserver = NavigationBarObserver.InstanceHolder.INSTANCE;
                Objects.requireNonNull(navigationObserver);
                ArrayList<NavigationBarListener> listeners = navigationObserver.listeners;
                if (listeners != null) {
                    // Removing the helper stops navigation-bar changes from reaching a destroyed
                    // screen.
                    listeners.remove(immersionBar);
                }
                int defaultValue = AppContentObserver.DEFAULT_VALUE;
                AppContentObserver contentObserver = AppContentObserver.InstanceHolder.INSTANCE;
                Objects.requireNonNull(immersionBar.barParams);
                Objects.requireNonNull(contentObserver);
            }
            // A child bar attached to a parent hands control back: the parent re-applies its own
            // bar unless its flag is FLAG_SHOW_BAR.
            if (immersionBar.attachedToParent) {
                ActivityHelper parentBar = immersionBar.parentBar;
                if (parentBar != null) {
                    ShowcaseConfig params = parentBar.barParams;
                    Objects.requireNonNull(params);
                    if (params.flag != SystemBarFlag.FLAG_SHOW_BAR) {
                        parentBar.applyBar();
                    }
                }
            }
            // Marking uninitialized before dropping the reference keeps any other holder of this
            // helper from treating it as live.
            immersionBar.initialized = false;
            immersionBar = null;
        }
    }

    @Override
    public void run() {
        ActivityHelper bar = immersionBar;
        if (bar != null && bar.activity != null) {
            new BarMetrics(bar.activity);
            throw null;
        }
    }
}
