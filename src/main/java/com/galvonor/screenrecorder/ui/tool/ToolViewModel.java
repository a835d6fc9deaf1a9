/*
 * Holds one LiveData boolean for the tool page, starting without a value.
 */
package com.galvonor.screenrecorder.ui.tool;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * 负责工具页面的状态与事件。
 */
public class ToolViewModel extends ViewModel {
	public MutableLiveData<Boolean> unreadBadge = new MutableLiveData<>();
}
