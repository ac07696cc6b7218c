// Stand-in for the image picker library's launcher helpers.
package com.nguyenhoanglam.imagepicker.ui.imagepicker;

import android.app.Activity;
import android.net.Uri;

import androidx.activity.result.ActivityResult;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class ImagePickerKt {
    public static final String EXTRA_IMAGES = "images";

    /** Hands the picked images (none unless the result is OK) to the callback. */
    public static void b(Function1<Object, ?> callback, ActivityResult result) {
        callback.invoke(result.getResultCode() == Activity.RESULT_OK
                ? result.getData().getParcelableArrayListExtra(EXTRA_IMAGES) : new ArrayList<Uri>());
    }
}
