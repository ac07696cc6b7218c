package com.peldalio.sdk.android.widgets;

import com.peldalio.sdk.android.widgets.checkouticon.CheckoutIconsAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Initializer for the lazy checkoutIconsAdapter field. The INSTANCE is shared, but each invoke()
 * builds a new adapter, so widgets never share one.
 */
final class PaymentDetailsWidget$checkoutIconsAdapter$2 extends Lambda<CheckoutIconsAdapter> implements Function0<CheckoutIconsAdapter> {
    public static final PaymentDetailsWidget$checkoutIconsAdapter$2 INSTANCE = new PaymentDetailsWidget$checkoutIconsAdapter$2();

    public PaymentDetailsWidget$checkoutIconsAdapter$2() {
        super(0);
    }

    @Override
    @NotNull
    public final CheckoutIconsAdapter invoke() {
        return new CheckoutIconsAdapter();
    }
}
