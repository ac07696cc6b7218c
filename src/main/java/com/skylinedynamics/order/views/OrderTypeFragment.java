/*
 * Creates a d9.a_2 field and, in onCreate, registers a SwitchingCallback built with this fragment
 * and selector 3 as its loaded callback; setUpMap turns its my-location flag on.
 */
package com.skylinedynamics.order.views;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.callbacks.SwitchingCallback;

/**
 * Order type screen with its map.
 */
public class OrderTypeFragment extends Fragment {
    public final d9.a_2 googleMap = new d9.a_2();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        googleMap.setOnMapLoadedCallback(new SwitchingCallback(this, 3));
    }

    public void setUpMap() {
        googleMap.setMyLocationEnabled(true);
    }
}
