/*
 * An empty lifecycle ViewModel that holds no state or logic.
 */
package com.galvonor.screenrecorder.ui.web;

import androidx.lifecycle.ViewModel;

public class PublicWebViewModel extends ViewModel {
}
