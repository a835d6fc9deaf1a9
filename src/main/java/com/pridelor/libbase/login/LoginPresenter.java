package com.pridelor.libbase.login;

import androidx.lifecycle.ViewModel;

/**
 * The login screen's presenter. No sign-in service is in this build, so it keeps no state.
 */
public class LoginPresenter extends ViewModel {
}
