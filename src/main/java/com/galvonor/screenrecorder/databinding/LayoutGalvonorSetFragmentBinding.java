/*
 * Data-binding base for the settings layout: it holds the root RelativeLayout, nine ToggleButtons
 * and five label TextViews, and declares two bindable variables, a SetViewModel and a
 * SetFragment.BindingHandler. The constructor passes the component, root and observable-field
 * count up to ViewDataBinding, then stores the views a concrete subclass hands it in a fixed
 * parameter order.
 */
package com.galvonor.screenrecorder.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvonor.screenrecorder.ui.set.SetFragment;
import com.galvonor.screenrecorder.ui.set.SetViewModel;

public abstract class LayoutGalvonorSetFragmentBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ToggleButton toggleFirst;
    @NonNull
    public final ToggleButton toggleSecond;
    @NonNull
    public final ToggleButton toggleThird;
    @NonNull
    public final ToggleButton toggleFourth;
    @NonNull
    public final ToggleButton toggleFifth;
    @NonNull
    public final ToggleButton toggleSixth;
    @NonNull
    public final ToggleButton toggleSeventh;
    @NonNull
    public final ToggleButton toggleEighth;
    @NonNull
    public final ToggleButton toggleNinth;
    @NonNull
    public final TextView labelFirst;
    @NonNull
    public final TextView labelSecond;
    @NonNull
    public final TextView labelThird;
    @NonNull
    public final TextView labelFourth;
    @NonNull
    public final TextView labelFifth;
    /**
     * Bindable variables that layout expressions read; both start null, and nothing in this class
     * assigns them.
     */
    @Bindable
    public SetViewModel mViewModel;
    @Bindable
    public SetFragment.BindingHandler mCallback;

    /**
     * Views must arrive in exactly this order: the root, the nine toggles, then eleven TextViews
     * with the labels interleaved among unnamed ones. A swapped argument binds the wrong view to a
     * field without any error, since all share the type TextView.
     */
    public LayoutGalvonorSetFragmentBinding(Object component, View root, int id,
                                         RelativeLayout _rootLayout,

                                         ToggleButton _toggleFirst,
                                         ToggleButton _toggleSecond,
                                         ToggleButton _toggleThird,
                                         ToggleButton _toggleFourth,
                                         ToggleButton _toggleFifth,
                                         ToggleButton _toggleSixth,
                                         ToggleButton _toggleSeventh,
                                         ToggleButton _toggleEighth,
                                         ToggleButton _toggleNinth,

                                         TextView _textView1,
                                         TextView _labelFirst,
                                         TextView _labelSecond,
                                         TextView _labelThird,
                                         TextView _textView2,
                                         TextView _labelFourth,
                                         TextView _textView3,
                                         TextView _labelFifth,
                                         TextView _textView4,
                                         TextView _textView5,
                                         TextView _textView6) {
        // id is the number of observable local fields, forwarded unchanged to ViewDataBinding.
        super(component, root, id);
        rootLayout = _rootLayout;
        toggleFirst = _toggleFirst;
        toggleSecond = _toggleSecond;
        toggleThird = _toggleThird;
        toggleFourth = _toggleFourth;
        toggleFifth = _toggleFifth;
        toggleSixth = _toggleSixth;
        toggleSeventh = _toggleSeventh;
        toggleEighth = _toggleEighth;
        toggleNinth = _toggleNinth;

        labelFirst = _labelFirst;
        labelSecond = _labelSecond;
        labelThird = _labelThird;
        labelFourth = _labelFourth;
        labelFifth = _labelFifth;
    }
}
