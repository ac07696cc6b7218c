/*
 * Singleton that reports whether the default locale lays text out right to left.
 */
package core;

import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

/**
 * Tells the app's language direction from the current locale.
 */
public final class LanguageManager {
    private static final LanguageManager instance = new LanguageManager();

    public static LanguageManager getInstance() {
        return instance;
    }

    public boolean isRtl() {
        // Read on each call; an Arabic default locale gives true.
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }
}
