/*
 * Container view whose only work is to inflate the loading_view layout into itself at
 * construction; the shorter constructors forward to the three-argument one with null attributes
 * and a zero default style.
 */
package com.peldalio.sdk.android.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.peldalio.sdk.android.R;
import com.peldalio.sdk.android.extensions.ContextExtensionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoadingView extends ConstraintLayout {

    public LoadingView(@NotNull Context context) {
        this(context, null, 0);
    }

    public LoadingView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this with attachToRoot true adds the layout's views as children of this
        // ConstraintLayout.
        ContextExtensionsKt.getInflater(context).inflate(R.layout.loading_view, this, true);
    }
}
