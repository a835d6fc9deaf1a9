/*
 * Declares the data-binding base for a layout holding an icon, an included toolbar binding, two
 * AppCompatTextView labels and five text views, plus two bindable variables: a RecordFragment
 * click handler and a RecordViewModel. A subclass passes the inflated views to the constructor,
 * which stores them in final fields, and assigns the variables afterwards, which stay null until
 * then.
 */
package com.galvonor.screenrecorder.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvonor.screenrecorder.ui.record.RecordFragment;
import com.galvonor.screenrecorder.ui.record.RecordViewModel;

public abstract class LayoutGalvonorRecordFragmentBinding extends ViewDataBinding {

    @Bindable
    public RecordFragment.ClickHandler mClickHandler;
    @Bindable
    public RecordViewModel mRecordViewModel;
    @NonNull
    public final android.widget.ImageView iconImage;
    /**
     * The toolbar is a nested binding object, so its views are reached through toolbarBinding
     * rather than through fields of this class.
     */
    @NonNull
    public final LayoutGalvonorIncludeToolbarBinding toolbarBinding;
    @NonNull
    public final AppCompatTextView firstLabel;
    @NonNull
    public final AppCompatTextView secondLabel;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TextView fifthText;

    /**
     * _localFieldCount is handed to ViewDataBinding as the number of observable slots the subclass
     * will watch.
     */
    public LayoutGalvonorRecordFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.Guideline guide, android.widget.ImageView iconImage, android.widget.LinearLayout textLayout, LayoutGalvonorIncludeToolbarBinding toolbarBinding, AppCompatTextView firstLabel, AppCompatTextView secondLabel, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.toolbarBinding = toolbarBinding;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

}
