/*
 * Holds state for the screens that obtain this view model, all as public fields, with no methods
 * beyond the empty constructor. Plain booleans are read and set directly and notify no one.
 * MutableLiveData fields carry values that observers react to, and the UnPeekLiveData fields use
 * the recorder module's own LiveData type. Nothing here resets any field, so each value lasts as
 * long as the view model instance.
 */
package com.galvonor.screenrecorder.bridge;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galvonor.recorder.bridge.UnPeekLiveData;
import com.galvonor.screenrecorder.http.entity.BannerInfosEntity;

public class ShareViewModel extends ViewModel {
    public ShareViewModel() {
        
    }
    /**
     * Fields without an initializer start false, the same as the ones set to false explicitly.
     */
    public boolean continueRecording;
    public boolean isRecording;
    public boolean stoppedOnScreenOff;
    public boolean foregroundServiceRunning = false;
    public boolean flagIf  = false;
    public boolean notTipsChecked = false;
    // The pridelor shell's main page: whether its splash may show, whether the ad SDK is ready,
    // requests to show the main page and whether it is visible.
    public boolean enableSplash;
    /**
     * Each LiveData starts with no value, so getValue() returns null until something is set or
     * posted.
     */
    public final MutableLiveData<Boolean> sdkInitLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showMainPageLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> mainPageVisibleLiveData = new MutableLiveData<>();
    /**
     * Not final, unlike most LiveData here, so replacing the object leaves observers of the old
     * one without further updates.
     */
    public MutableLiveData<Boolean> boolLiveDataCase = new MutableLiveData<>();
    
    /**
     * Null until a caller sets it, like bannerInfo below.
     */
    public String shareUrl;
    public BannerInfosEntity bannerInfo;
    public boolean showingAd = false;
    public boolean flagTry   = false;
    public boolean interfaceShown;
    public final MutableLiveData<Boolean> boolLiveDataBreak = new MutableLiveData<>();
    public final MutableLiveData<String> stringLiveDataCatch = new MutableLiveData<>();
    public final MutableLiveData<String> stringLiveDataClass = new MutableLiveData<>();
    public final MutableLiveData<String> stringLiveDataConst = new MutableLiveData<>();
    public final MutableLiveData<String> stringLiveDataFinal = new MutableLiveData<>();
    
    /**
     * These use UnPeekLiveData instead of MutableLiveData; both kinds start empty.
     */
    public final UnPeekLiveData<Boolean> superPrivate = new UnPeekLiveData<>();
    public final UnPeekLiveData<Boolean> privateFlag = new UnPeekLiveData<>();
    public boolean pendingShare = false;
    public final MutableLiveData<Boolean> boolLiveDataImport     = new MutableLiveData<>();
    public final MutableLiveData<String> selectedVideoPath = new MutableLiveData<>();
    /**
     * Holds Integer values, so unboxing getValue() before anything is set throws
     * NullPointerException.
     */
    public final MutableLiveData<Integer> pageIndexData = new MutableLiveData<>();
    public final MutableLiveData<Integer> intLiveDataThis        = new MutableLiveData<>();
    public final MutableLiveData<Boolean> boolLiveDataPublic     = new MutableLiveData<>();
    public final UnPeekLiveData<Boolean> compressDoneEvent = new UnPeekLiveData<>();
    public final MutableLiveData<Boolean> cameraShowing = new MutableLiveData<>();
    // Set when an overlay of the recorder module starts a timed or a GIF recording.
    public final MutableLiveData<Boolean> startTimingRecord = new MutableLiveData<>();
    public final MutableLiveData<Boolean> startGifRecord = new MutableLiveData<>();
    public final UnPeekLiveData<Boolean> unPeekBoolSwitch    = new UnPeekLiveData<>();
    public final UnPeekLiveData<Boolean> unPeekBoolThrows = new UnPeekLiveData<>();
    public final UnPeekLiveData<Integer> unPeekIntDefault = new UnPeekLiveData<>();
    /**
     * Also reassignable, so code should observe the current object and not a saved reference.
     */
    public MutableLiveData<Boolean> boolLiveDataElse  = new MutableLiveData<>();
    public final UnPeekLiveData<Boolean> unPeekBoolExtends   = new UnPeekLiveData<>();
    public final MutableLiveData<Boolean> paintStopEvent = new MutableLiveData<>();
    public final UnPeekLiveData<Boolean> sharePackage = new UnPeekLiveData<>();
    public final MutableLiveData<Boolean> boolLiveDataPrivate    = new MutableLiveData<>();
    public final MutableLiveData<String> timeLiveData = new MutableLiveData<>();
    /**
     * Grouped plain flags that stay false until assigned and cannot be observed.
     */
    public boolean recordStartRequested, recordActionPending, joinVipServiceRunning, splashFinished, finishPending;
    public boolean compressPending, adLoaded, adShowRequested, adReshowEnabled, wasResumed, isReturning, skipNext, editing, paintEnabled, vipFunctionHidden;
    public final MutableLiveData<Boolean> discoverVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> paintState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> paintShowEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> recordingStatus = new MutableLiveData<>();
    public final MutableLiveData<Boolean> saveFinished = new MutableLiveData<>();
    public final MutableLiveData<Boolean> pathUpdated = new MutableLiveData<>();
    public final MutableLiveData<String> dataLiveData = new MutableLiveData<>();
    /**
     * Starts empty like the others, so a null value here means no event has been set yet.
     */
    public final MutableLiveData<Integer> recordEvent = new MutableLiveData<>();
}
