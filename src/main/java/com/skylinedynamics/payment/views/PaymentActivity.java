/*
 * Requests the customer's loyalty record once the screen is created. onSuccess parses the reply
 * into a Loyalty and passes its balance text, with that Loyalty, to a ParameterizedCallback;
 * onError logs and shows the translated error. showLoyalty writes a text and the loyalty's name
 * into two views.
 */
package com.skylinedynamics.payment.views;

import android.os.Bundle;
import android.widget.TextView;

import com.doesandwich.android.R;
import com.google.gson.Gson;
import com.skylinedynamics.base.BaseActivity;
import com.skylinedynamics.solosdk.api.models.objects.Loyalty;

import org.json.JSONObject;

import api.ApiCallback;
import app.callbacks.ParameterizedCallback;
import core.AppContext;
import core.Logger;
import network.RequestTask;

/**
 * Payment screen.
 */
public class PaymentActivity extends BaseActivity implements ApiCallback {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_activity);
        // Sent after setContentView, so the views a reply writes to already exist.
        new RequestTask("GET", "loyalty", null, this).execute();
    }

    /** Hands the customer's loyalty balance text to the screen, off the main thread. */
    @Override
    public void onSuccess(Object response) {
        // Gson maps data's id and attributes onto Loyalty; the balance is read separately because
        // ApiObject's Attributes has no balance field.
        JSONObject data = ((JSONObject) response).optJSONObject("data");
        Loyalty loyalty = new Gson().fromJson(data.toString(), Loyalty.class);
        new ParameterizedCallback(this, loyalty).accept(data.optJSONObject("attributes").optString("balance"));
    }

    @Override
    public void onError(Object error) {
        Logger.log(String.valueOf(error));
        // runOnUiThread runs this at once when already on the main thread and posts it otherwise.
        runOnUiThread(() -> showError(AppContext.getInstance().getTranslations("an_error_occurred")));
    }

    public void showLoyalty(String text, Loyalty loyalty) {
        ((TextView) findViewById(R.id.payment_loyalty_text)).setText(text);
        ((TextView) findViewById(R.id.payment_loyalty_name)).setText(loyalty.getAttributes().getName());
    }
}
