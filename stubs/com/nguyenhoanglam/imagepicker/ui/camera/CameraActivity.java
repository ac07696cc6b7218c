// Stand-in for the image picker library's camera screen.
package com.nguyenhoanglam.imagepicker.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;

import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerKt;

import java.util.ArrayList;

public class CameraActivity extends Activity {
    /** Where the camera was asked to write the photo. */
    public Uri capturedUri;

    /** The camera's result: ends this screen with the photo, or cancelled. */
    public static void a2(CameraActivity activity, ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            ArrayList<Uri> images = new ArrayList<>();
            images.add(activity.capturedUri);
            activity.setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(ImagePickerKt.EXTRA_IMAGES, images));
        } else {
            activity.setResult(RESULT_CANCELED);
        }
        activity.finish();
    }
}
