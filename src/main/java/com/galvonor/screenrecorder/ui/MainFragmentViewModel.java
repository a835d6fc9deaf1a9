/*
 * Empty view model, fetched by MainFragment, holding no state.
 */
package com.galvonor.screenrecorder.ui;

import androidx.lifecycle.ViewModel;

public class MainFragmentViewModel extends ViewModel {
    public MainFragmentViewModel() {
        super();
    }
}
