/*
 * A view model that holds no fields; shouldShowExtraLayout returns false on every call, so callers
 * never show the extra layout.
 */
package com.pridelor.libbase.login;

import androidx.lifecycle.ViewModel;

/**
 * The sign-in state of the login pages. No sign-in service is in this build, so there is no extra
 * sign-in choice to show.
 */
public class LoginViewModel extends ViewModel {
    public boolean shouldShowExtraLayout() {
        return false;
    }
}
