/*
 * Full-screen activity form of the rating prompt, plus a static gate that uses user counters and
 * shared show-path flags to decide whether to launch it. The gate reads the LiveData's current
 * value and checks allShow. It then tests a record-finish path before an edit-finish path,
 * clearing the flags each path consumes. The screen itself wires the close, rate and feedback
 * controls and reports RESULT_OK on back.
 */
package com.galvonor.screenrecorder.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;

import com.galvonor.screenrecorder.bean.EvaluateShowPath;
import com.galvonor.screenrecorder.bridge.AppConfigViewModel;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorDialogEvaluateBinding;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.libbase.BaseActivity;

import unnamed.ActivityBackClickListener;
import unnamed.EvaluateSecondaryClickListener;
import unnamed.EvaluateTertiaryClickListener;
import unnamed.UserEvaluateData;

public class EvaluateDialogActivity extends BaseActivity {
	public static final String TAG = EvaluateDialogActivity.class.getSimpleName();
	public LayoutGalvonorDialogEvaluateBinding binding;

	/**
	 * Returns true only when it launched the activity. It fires on the first rating once recording
	 * preview has finished, or on the first click after an edit finishes and goes home; never once
	 * rated (allShow, set by the rate button).
	 */
	public static boolean showEvaluateIfNeeded(LiveData<UserEvaluateData> chargeLiveData, Context context) {
		if (null != chargeLiveData && chargeLiveData.getValue().allShow == 0) {
			UserEvaluateData data = chargeLiveData.getValue();
			EvaluateShowPath evaluateShowPath = AppConfigViewModel.evaluateShowPath;
			// Record branch: it needs exactly one finished recording and the preview-finish flag.
			// The edit-go-home flag is also cleared here, so the edit branch cannot fire right
			// after.
			if (evaluateShowPath != null && data.recordFinishCount == 1 && evaluateShowPath.isRecordFinishPreviewFinish()) {
				evaluateShowPath.setRecordFinishPreviewFinish(false);
				evaluateShowPath.setRecordFinishPreview(false);
				if (evaluateShowPath.isEditFinishGoHome())
					evaluateShowPath.setEditFinishGoHome(false);
				// The flags are already cleared at this point, so a null context still consumes
				// the trigger and returns false.
				if (context == null) return false;
				context.startActivity(new Intent(context, EvaluateDialogActivity.class));
				// After a launch from either branch, the watermark preview flag is cleared as
				// well.
				AppConfigViewModel.freeUseWatermarkShowPath.setPreview(false);
				return true;
			} else if (evaluateShowPath != null && data.editVideoCount == 1 && evaluateShowPath.isEditFinishGoHome()) {
				if (context == null) return false;
				context.startActivity(new Intent(context, EvaluateDialogActivity.class));
				AppConfigViewModel.freeUseWatermarkShowPath.setPreview(false);
				evaluateShowPath.setEditFinishGoHome(false);
				return true;
			}
		}
		return false;
	}

	@Override
	public void onBackPressed() {
		// Back is reported to the caller as RESULT_OK instead of the default cancelled result.
		setResult(RESULT_OK);
		super.onBackPressed();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.layout_galvonor_dialog_evaluate);
		// The icon is shown only in portrait. In landscape it is GONE, so it takes no space.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			binding.iconView.setVisibility(View.VISIBLE);
		} else {
			binding.iconView.setVisibility(View.GONE);
		}
		binding.closeButton.setOnClickListener(new ActivityBackClickListener(this));
		binding.evaluateButton.setOnClickListener(new EvaluateSecondaryClickListener(this));
		binding.feedbackLabel.setOnClickListener(new EvaluateTertiaryClickListener(this));
	}

}
