/*
 * Shows the given text as a short Toast in the given context, which needs a thread with a Looper,
 * usually the main one.
 */
package com.skylinedynamics.firebase;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows messages to the user.
 */
public final class FirebaseService {
    public static void showMessage(String message, Context context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
