/*
 * Holds the settings page's state as LiveData fields that SetFragment's binding config passes to
 * its layout.
 */
package com.galvonor.screenrecorder.ui.set;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * 管理设置页面的全局配置状态。
 */
public class SetViewModel extends ViewModel {
	/**
	 * Every field starts without a value, so getValue() returns null until something sets it; the
	 * numbered checked flags share their ordinals with the toggle views in SetFragment.
	 */
	public MutableLiveData<Boolean> secondChecked = new MutableLiveData<>();
	/**
	 * These four are strings, the type SetFragment.findIndex matches against its option arrays.
	 */
	public MutableLiveData<String> resolution = new MutableLiveData<>();
	public MutableLiveData<String> quality = new MutableLiveData<>();
	public MutableLiveData<String> fps = new MutableLiveData<>();
	public MutableLiveData<String> countDown = new MutableLiveData<>();
	public MutableLiveData<Boolean> firstChecked = new MutableLiveData<>();
	public MutableLiveData<Boolean> thirdChecked = new MutableLiveData<>();
	public MutableLiveData<Boolean> fourthChecked = new MutableLiveData<>();
	public MutableLiveData<Boolean> fifthChecked = new MutableLiveData<>();
	public MutableLiveData<Boolean> sixthChecked = new MutableLiveData<>();
	public MutableLiveData<Boolean> seventhChecked = new MutableLiveData<>();
	public MutableLiveData<Boolean> eighthChecked = new MutableLiveData<>();
	public MutableLiveData<Boolean> ninthChecked = new MutableLiveData<>();
}
