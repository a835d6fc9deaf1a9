package com.galvonor.screenrecorder.bridge;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galvonor.recorder.bridge.UnPeekLiveData;
import com.galvonor.screenrecorder.http.entity.BannerInfosEntity;

/**
 * Shared state holder. The plain boolean and String fields give no change notification; readers
 * see only the value current when they read it.
 */
public class ShareViewModel extends ViewModel {
    public ShareViewModel() {
        
    }
    public boolean continueRecording;
    public boolean protectedFlag;
    public boolean strictFpFlag;
    public boolean flagDo  = false;
    public boolean flagIf  = false;
    public boolean flagFor = false;
    /**
     * Not final: a replacement instance loses every observer attached to the old one.
     */
    public MutableLiveData<Boolean> boolLiveDataCase = new MutableLiveData<>();
    
    public String shareUrl;
    public BannerInfosEntity bannerInfo;
    public boolean flagNew   = false;
    public boolean flagTry   = false;
    public boolean interfaceShown;
    public final MutableLiveData<Boolean> boolLiveDataBreak = new MutableLiveData<>();
    public final MutableLiveData<String> stringLiveDataCatch = new MutableLiveData<>();
    public final MutableLiveData<String> stringLiveDataClass = new MutableLiveData<>();
    public final MutableLiveData<String> stringLiveDataConst = new MutableLiveData<>();
    public final MutableLiveData<String> stringLiveDataFinal = new MutableLiveData<>();
    
    /**
     * These use UnPeekLiveData, unlike the MutableLiveData fields around them.
     */
    public final UnPeekLiveData<Boolean> unPeekBoolSuper = new UnPeekLiveData<>();
    public final UnPeekLiveData<Boolean> unPeekBoolThrow = new UnPeekLiveData<>();
    public boolean flagWhile               = false;
    public final MutableLiveData<Boolean> boolLiveDataImport     = new MutableLiveData<>();
    public final MutableLiveData<String> stringLiveDataNative    = new MutableLiveData<>();
    public final MutableLiveData<Integer> intLiveDataGoto        = new MutableLiveData<>();
    public final MutableLiveData<Integer> intLiveDataThis        = new MutableLiveData<>();
    public final MutableLiveData<Boolean> boolLiveDataPublic     = new MutableLiveData<>();
    public final UnPeekLiveData<Boolean> unPeekBoolReturn    = new UnPeekLiveData<>();
    public final MutableLiveData<Boolean> boolLiveDataStatic     = new MutableLiveData<>();
    public final UnPeekLiveData<Boolean> unPeekBoolSwitch    = new UnPeekLiveData<>();
    public final UnPeekLiveData<Boolean> boolLiveDataThrows  = new UnPeekLiveData<>();
    public final UnPeekLiveData<Integer> intLiveDataDefault      = new UnPeekLiveData<>();
    /**
     * Not final either, so the same replacement rule applies as for boolLiveDataCase.
     */
    public MutableLiveData<Boolean> boolLiveDataElse  = new MutableLiveData<>();
    public final UnPeekLiveData<Boolean> unPeekBoolExtends   = new UnPeekLiveData<>();
    public final MutableLiveData<Boolean> boolLiveDataFinally    = new MutableLiveData<>();
    public final UnPeekLiveData<Boolean> unPeekBoolPackage   = new UnPeekLiveData<>();
    public final MutableLiveData<Boolean> boolLiveDataPrivate    = new MutableLiveData<>();
    public final MutableLiveData<String> stringLiveDataAbstract  = new MutableLiveData<>();
}
