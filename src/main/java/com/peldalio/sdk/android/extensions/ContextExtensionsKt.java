/*
 * Static wrapper returning LayoutInflater.from for the given context.
 */
package com.peldalio.sdk.android.extensions;

import android.content.Context;
import android.view.LayoutInflater;

public final class ContextExtensionsKt {
    public static LayoutInflater getInflater(Context context) {
        return LayoutInflater.from(context);
    }
}
