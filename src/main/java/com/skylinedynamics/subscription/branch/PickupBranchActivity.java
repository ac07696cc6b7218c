package com.skylinedynamics.subscription.branch;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.TextView;

import com.doesandwich.android.R;
import com.skylinedynamics.base.BaseActivity;

import app.callbacks.SwitchingCallback;

/**
 * Pickup branch screen; shows where the device is.
 */
public class PickupBranchActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pickup_branch_activity);
        g9.s_2.a(this).addOnCompleteListener(new SwitchingCallback(this, 4));
    }

    /** Back from the location settings screen (request code 1): checks the settings again. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            g9.s_2.a(this).addOnCompleteListener(new SwitchingCallback(this, 4));
        }
    }

    /** Asks the location service for one GPS fix and shows it. */
    @SuppressLint("MissingPermission")
    public void requestLocation() {
        getSystemService(LocationManager.class).requestSingleUpdate(LocationManager.GPS_PROVIDER, location ->
                ((TextView) findViewById(R.id.pickup_branch_location)).setText(location.getLatitude() + ", " + location.getLongitude()), null);
    }
}
