package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for CropImageActivity of Android-Image-Cropper (com.theartofdev.edmodo, not served):
 * hands a finished crop back to the caller and closes.
 */
public class CropImageActivity extends Activity implements CropImageView.OnCropImageCompleteListener {

    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    /** The crop saved to uri, or the error it failed with. */
    public void setResult(Uri uri, Exception error, int errorCode) {
        Intent data = new Intent().setData(uri);
        if (error != null) data.putExtra("CROP_IMAGE_EXTRA_ERROR", error);
        // The int argument goes unused, and no ActivityResult extra is written as the library
        // does.
        setResult(error == null ? RESULT_OK : CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, data);
        finish();
    }
}
