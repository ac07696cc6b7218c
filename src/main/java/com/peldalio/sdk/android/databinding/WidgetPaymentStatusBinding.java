/*
 * Wraps the inflated payment status layout, holding its status icon, title and subtitle views,
 * looked up by id once in the private constructor; inflate is the only way to build one.
 */
package com.peldalio.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldalio.sdk.android.R;

/** View binding for widget_payment_status.xml. */
public final class WidgetPaymentStatusBinding {
    public final View root;
    public final ImageView statusIv;
    public final TextView statusTitleTv;
    public final TextView statusSubTv;

    private WidgetPaymentStatusBinding(View root) {
        this.root = root;
        statusIv = root.findViewById(R.id.status_iv);
        statusTitleTv = root.findViewById(R.id.status_title_tv);
        statusSubTv = root.findViewById(R.id.status_sub_tv);
    }

    public static WidgetPaymentStatusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params even when the root is not attached; attachToParent
        // true adds the root to it, so the parent must then be non-null.
        View root = inflater.inflate(R.layout.widget_payment_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new WidgetPaymentStatusBinding(root);
    }
}
