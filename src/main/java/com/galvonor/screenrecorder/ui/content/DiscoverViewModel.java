/*
 * Empty view model that DiscoverFragment obtains and passes into its binding config.
 */
package com.galvonor.screenrecorder.ui.content;

import androidx.lifecycle.ViewModel;

public class DiscoverViewModel extends ViewModel {
}
