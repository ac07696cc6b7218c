package com.skylinedynamics.payment.views;

import android.os.Bundle;
import android.widget.TextView;

import com.doesandwich.android.R;
import com.skylinedynamics.base.BaseActivity;
import com.skylinedynamics.solosdk.api.models.objects.Loyalty;

/**
 * Payment screen.
 */
public class PaymentActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_activity);
    }

    public void showLoyalty(String text, Loyalty loyalty) {
        ((TextView) findViewById(R.id.payment_loyalty_text)).setText(text);
        ((TextView) findViewById(R.id.payment_loyalty_name)).setText(loyalty.getAttributes().getName());
    }
}
