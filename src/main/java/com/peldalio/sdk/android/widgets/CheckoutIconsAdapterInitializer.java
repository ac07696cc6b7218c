/*
 * Zero-argument Kotlin function object that builds a new CheckoutIconsAdapter on each invoke;
 * PaymentDetailsWidget passes the shared INSTANCE to LazyKt.lazy, so it runs once per widget on
 * first access.
 */
package com.peldalio.sdk.android.widgets;

import com.peldalio.sdk.android.widgets.checkouticon.CheckoutIconsAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class CheckoutIconsAdapterInitializer extends Lambda<CheckoutIconsAdapter> implements Function0<CheckoutIconsAdapter> {
    public static final CheckoutIconsAdapterInitializer INSTANCE = new CheckoutIconsAdapterInitializer();

    public CheckoutIconsAdapterInitializer() {
        super(0);
    }

    @Override
    @NotNull
    public final CheckoutIconsAdapter invoke() {
        return new CheckoutIconsAdapter();
    }
}
