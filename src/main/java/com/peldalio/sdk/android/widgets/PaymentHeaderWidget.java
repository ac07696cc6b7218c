/*
 * Header view that inflates its layout at construction and shows a logo loaded from a string
 * through Coil's shared image loader.
 */
package com.peldalio.sdk.android.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.target.ImageViewTarget;

import com.peldalio.sdk.android.databinding.WidgetPaymentHeaderBinding;
import com.peldalio.sdk.android.extensions.ContextExtensionsKt;

import org.jetbrains.annotations.NotNull;

public final class PaymentHeaderWidget extends ConstraintLayout {
    private WidgetPaymentHeaderBinding binding;

    /**
     * Reads binding, which only the constructor sets.
     */
    public final void setLogo(@NotNull String icon) {
        AppCompatImageView headerIv = this.binding.headerIv;
        // The request is enqueued rather than run inline, so setLogo returns at once and headerIv
        // is filled when Coil finishes the load.
        ImageLoader imageLoader = Coil.imageLoader(headerIv.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(headerIv.getContext());
        // The string is handed to Coil as the request data, and Coil resolves it itself, for
        // example as a URL.
        builder.data(icon);
        builder.target(new ImageViewTarget(headerIv));
        imageLoader.enqueue(builder.build());
    }

    public PaymentHeaderWidget(@NotNull Context context, @NotNull AttributeSet attrs) {
        super(context, attrs);
        this.initView(context, attrs);
    }

    private final void initView(Context context, AttributeSet attrs) {
        this.binding = WidgetPaymentHeaderBinding.inflate(ContextExtensionsKt.getInflater(context), this, true);
    }
}
