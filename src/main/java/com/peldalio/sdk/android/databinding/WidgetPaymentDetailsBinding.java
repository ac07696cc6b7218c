/*
 * Wraps the inflated payment details layout. The private constructor looks up the amount, paid
 * date, paid-with, transaction id, copy icon and checkout icon list views once by id, and the
 * static inflate method is the only way to build a binding.
 */
package com.peldalio.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.peldalio.sdk.android.R;

/** View binding for widget_payment_details.xml. */
public final class WidgetPaymentDetailsBinding {
    public final View root;
    public final TextView amountTv;
    public final TextView datePaidTv;
    public final TextView paidWithTv;
    public final TextView transactionIdTv;
    public final ImageView copyIv;
    public final RecyclerView checkoutIconsRv;

    private WidgetPaymentDetailsBinding(View root) {
        this.root = root;
        amountTv = root.findViewById(R.id.amount_tv);
        datePaidTv = root.findViewById(R.id.date_paid_tv);
        paidWithTv = root.findViewById(R.id.paid_with_tv);
        transactionIdTv = root.findViewById(R.id.transaction_id_tv);
        copyIv = root.findViewById(R.id.copy_iv);
        checkoutIconsRv = root.findViewById(R.id.checkout_icons_rv);
    }

    public static WidgetPaymentDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still takes the parent's layout params; the root is added by
        // hand only when asked, so parent must then be non-null.
        View root = inflater.inflate(R.layout.widget_payment_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new WidgetPaymentDetailsBinding(root);
    }
}
