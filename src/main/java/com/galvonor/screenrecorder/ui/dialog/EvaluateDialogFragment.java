/*
 * Dialog-fragment form of the rating prompt, using the same layout binding as the activity form.
 * onCreateView inflates the binding and then defers to the base class. getCustomView supplies the
 * binding root, and setupView attaches the close, rate and feedback listeners.
 */
package com.galvonor.screenrecorder.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.galvonor.screenrecorder.databinding.LayoutGalvonorDialogEvaluateBinding;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.libbase.BaseDialogFragment;

import unnamed.EvaluateDismissListener;
import unnamed.FragmentTertiaryClickListener;
import unnamed.MarketRateClickListener;

public class EvaluateDialogFragment extends BaseDialogFragment {
	public static final String TAG = EvaluateDialogFragment.class.getSimpleName();
	public LayoutGalvonorDialogEvaluateBinding binding;

	@Override
	public View getCustomView() {
		return binding.getRoot();
	}

	@Override
	public void setupView(View customView, Bundle arguments) {
		binding.closeButton.setOnClickListener(new EvaluateDismissListener(this));
		binding.evaluateButton.setOnClickListener(new MarketRateClickListener(this));
		binding.feedbackLabel.setOnClickListener(new FragmentTertiaryClickListener(this));
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The binding is assigned before the superclass call, because getCustomView and setupView
		// both dereference it.
		binding = DataBindingUtil.inflate(inflater, R.layout.layout_galvonor_dialog_evaluate, container, false);
		return super.onCreateView(inflater, container, savedInstanceState);
	}

}
