/*
 * Thin static wrappers over android.util.Log.
 */
package core;

import android.util.Log;

/**
 * Writes the app's log lines to android.util.Log.
 */
public final class Logger {
    public static final Logger instance = new Logger();

    private static final String TAG = "App";

    /**
     * Debug level under the fixed tag "App".
     */
    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    /**
     * Error level; the throwable's stack trace is logged too.
     */
    public final void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
