/*
 * Shows a payment's amount, date, payment method, transaction id and a row of checkout icons,
 * which the public setters fill in after construction. Construction inflates the view binding,
 * attaches the lazily created icons adapter to its list and wires the copy icon. A click on that
 * icon goes through onCopyClick and notifyCopyClick to an optional callback. Every setter writes
 * through the binding, which the constructor sets.
 */
package com.peldalio.sdk.android.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.peldalio.sdk.android.databinding.WidgetPaymentDetailsBinding;
import com.peldalio.sdk.android.extensions.ContextExtensionsKt;
import com.peldalio.sdk.android.widgets.checkouticon.CheckoutIconsAdapter;

import java.text.NumberFormat;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PaymentDetailsWidget extends ConstraintLayout {
    private WidgetPaymentDetailsBinding binding;
    @Nullable
    private Function0<Unit> copyClickCallback;
    @NotNull
    private final Lazy<CheckoutIconsAdapter> checkoutIconsAdapterDelegate = LazyKt.lazy(CheckoutIconsAdapterInitializer.INSTANCE);

    // Entry point for the copy icon's click listener
    public static void onCopyClick(PaymentDetailsWidget widget, View view) {
        notifyCopyClick(widget, view);
    }

    private final CheckoutIconsAdapter getCheckoutIconsAdapter() {
        return this.checkoutIconsAdapterDelegate.getValue();
    }

    public PaymentDetailsWidget(@NotNull Context context, @NotNull AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    /**
     * The binding must be stored before setupClickListeners runs, since that method reads it.
     */
    private final void initView(Context context) {
        this.binding = WidgetPaymentDetailsBinding.inflate(ContextExtensionsKt.getInflater(context), this, true);
        this.binding.checkoutIconsRv.setAdapter(this.getCheckoutIconsAdapter());
        this.setupClickListeners();
    }

    private final void setupClickListeners() {
        this.binding.copyIv.setOnClickListener(view -> onCopyClick(this, view));
    }

    private static final void notifyCopyClick(PaymentDetailsWidget widget, View view) {
        // The callback is read at click time, so setting or clearing it after the listener is
        // wired takes effect on the next click; with no callback the click does nothing.
        Function0<Unit> copyClickCallback = widget.copyClickCallback;
        if (copyClickCallback != null) {
            copyClickCallback.invoke();
        }
    }

    @Nullable
    public final Function0<Unit> getCopyClickCallback() {
        return this.copyClickCallback;
    }

    public final void setAmount(double amount, @NotNull String currency) {
        // Formats with the default locale's NumberFormat, which rounds to at most three fraction
        // digits; in a US locale, 1234.5678 with "USD" becomes "1,234.568 USD".
        this.binding.amountTv.setText(NumberFormat.getInstance().format(amount) + " " + currency);
    }

    public final void setCheckoutIcons(@NotNull List<String> icons) {
        // Hands the list to the same adapter the list view was given in initView, so no adapter
        // swap is needed.
        this.getCheckoutIconsAdapter().submitList(icons);
    }

    public final void setCopyClickCallback(@Nullable Function0<Unit> copyClickCallback) {
        this.copyClickCallback = copyClickCallback;
    }

    public final void setPaidDate(@NotNull String paidDate) {
        this.binding.datePaidTv.setText(paidDate);
    }

    public final void setPaidWith(@NotNull String paidWith) {
        this.binding.paidWithTv.setText(paidWith);
    }

    public final void setTransactionId(@NotNull String transactionId) {
        this.binding.transactionIdTv.setText(transactionId);
    }
}
