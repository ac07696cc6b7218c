/*
 * Status view that inflates its layout at construction and exposes setters for the status image,
 * title and subtitle, each writing through the stored binding.
 */
package com.peldalio.sdk.android.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.peldalio.sdk.android.databinding.WidgetPaymentStatusBinding;
import com.peldalio.sdk.android.extensions.ContextExtensionsKt;

import org.jetbrains.annotations.NotNull;

public final class PaymentStatusWidget extends ConstraintLayout {
    private WidgetPaymentStatusBinding binding;

    public PaymentStatusWidget(@NotNull Context context, @NotNull AttributeSet attrs) {
        super(context, attrs);
        this.initView(context, attrs);
    }

    private final void initView(Context context, AttributeSet attrs) {
        this.binding = WidgetPaymentStatusBinding.inflate(ContextExtensionsKt.getInflater(context), this, true);
    }

    /**
     * Expects a drawable resource id; the image is set at once from resources.
     */
    public final void setStatusImage(int resId) {
        this.binding.statusIv.setImageResource(resId);
    }

    public final void setSubTitle(@NotNull String subTitle) {
        this.binding.statusSubTv.setText(subTitle);

        // Visibility follows the text passed in: "" gives GONE, which also drops the view from
        // layout, while any non-empty text, even a single space, gives VISIBLE.
        View statusSubTv = this.binding.statusSubTv;
        // Hide the subtitle when it is empty
        statusSubTv.setVisibility(subTitle.length() > 0 ? View.VISIBLE : View.GONE);
    }

    public final void setTitle(@NotNull String title) {
        this.binding.statusTitleTv.setText(title);
    }
}
