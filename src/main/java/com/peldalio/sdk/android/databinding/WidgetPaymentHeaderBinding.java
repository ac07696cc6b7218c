/*
 * Wraps the inflated payment header layout and its header image, found by id once when inflate
 * builds the binding.
 */
package com.peldalio.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;

import com.peldalio.sdk.android.R;

/** View binding for widget_payment_header.xml. */
public final class WidgetPaymentHeaderBinding {
    public final View root;
    public final AppCompatImageView headerIv;

    private WidgetPaymentHeaderBinding(View root) {
        this.root = root;
        headerIv = root.findViewById(R.id.header_iv);
    }

    public static WidgetPaymentHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done with addView after inflating, so a null parent with attachToParent
        // true fails there.
        View root = inflater.inflate(R.layout.widget_payment_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new WidgetPaymentHeaderBinding(root);
    }
}
