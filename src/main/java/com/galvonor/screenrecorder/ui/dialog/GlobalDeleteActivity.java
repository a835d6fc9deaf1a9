/*
 * Activity that asks for confirmation before deleting one media file, whose path arrives in the
 * "delete_path" extra. Cancel only finishes the activity. Delete runs the deletion on the app's
 * network executor, then posts true to the helper's LiveData and finishes.
 */
package com.galvonor.screenrecorder.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.galvonor.screenrecorder.App;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.libbase.BaseActivity;

import unnamed.ShareHelper;

public class GlobalDeleteActivity extends BaseActivity {
	public ShareHelper viewModel;
	public String filePath;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_galvonor_activity_global_delete);
		filePath = getIntent().getStringExtra("delete_path");
		viewModel = new ShareHelper();
		new AlertDialog.Builder(this)
			.setTitle(getString(R.string.galvonor_confirm_delete_file))
			.setMessage(getString(R.string.galvonor_delete_file_not_reset))
			.setNegativeButton(getString(R.string.galvonor_dialog_text_cancel), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int i) {
					finish();
				}
			})
			.setPositiveButton(getString(R.string.galvonor_text_delete), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int i) {
					// 在线程中删除文件
					((App) getApplication()).helper.networkExecutor.execute(new Runnable() {
						@Override
						public void run() {
							viewModel.deleteMedia(GlobalDeleteActivity.this, filePath);
							viewModel.liveData.postValue(true);
							finish();
						}
					});
				}
			})
			.setCancelable(false).show();
	}

}
