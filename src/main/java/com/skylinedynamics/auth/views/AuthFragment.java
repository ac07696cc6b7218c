/*
 * Sign-in fragment with two paths. Requesting a code shows a new VerifyCodeDialogFragment and, on
 * the first request, registers smsReceiver for the Play services SMS-retrieved broadcast; the
 * receiver launches the consent intent through smsConsent, whose result goes to SwitchingCallback
 * kind 0. The Facebook button runs LoginManager.logIn and starts an a0_2 request with the token it
 * yields, reporting to a ParameterizedCallback. verifyCodeDialog also marks whether the receiver
 * was registered, and onDestroyView checks it again to unregister.
 */
package com.skylinedynamics.auth.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.doesandwich.android.R;
import com.skylinedynamics.base.BaseActivity;
import com.skylinedynamics.verification.views.VerifyCodeDialogFragment;

import app.callbacks.ParameterizedCallback;
import app.callbacks.SwitchingCallback;
import auth.AuthPresenter;
import c6.LoginManager;
import c6.a0_2;
import core.AppContext;

/**
 * Sign-in screen: Facebook sign-in and the SMS code.
 */
public class AuthFragment extends Fragment {
    public final AuthPresenter authPresenter = new AuthPresenter(this);
    /**
     * Non-null once a code has been requested, which is also how the fragment tells that
     * smsReceiver is registered.
     */
    public VerifyCodeDialogFragment verifyCodeDialog;
    /** Launches the SMS user consent screen; its result goes to SwitchingCallback kind 0. */
    public final ActivityResultLauncher<Intent> smsConsent =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SwitchingCallback(this, 0));
    /** Play services' SMS retrieved broadcast: launches the consent screen it carries. */
    private final BroadcastReceiver smsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast carries the consent screen's intent as a Parcelable extra. smsConsent
            // is set up in a field initializer because registerForActivityResult must be called
            // before the fragment is created.
            smsConsent.launch(intent.getParcelableExtra("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT"));
        }
    };

    public AuthFragment() {
        // Fragment's default onCreateView inflates this layout.
        super(R.layout.auth_fragment);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.auth_request_code).setOnClickListener(button -> {
            // The check means repeated taps register the receiver once. RECEIVER_EXPORTED lets the
            // broadcast from Play services, which runs in another process, reach it.
            if (verifyCodeDialog == null) {
                requireContext().registerReceiver(smsReceiver, new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"), Context.RECEIVER_EXPORTED);
            }
            // Each tap builds a new dialog and keeps the latest one in verifyCodeDialog.
            verifyCodeDialog = new VerifyCodeDialogFragment();
            verifyCodeDialog.show(getChildFragmentManager(), "verify_code");
        });
        Button facebook = view.findViewById(R.id.auth_facebook);
        facebook.setText(AppContext.getInstance().getLocalizedString("continue_with_facebook"));
        // The token from logIn goes both to the a0_2 request and to the callback it reports to.
        facebook.setOnClickListener(button -> LoginManager.logIn(token -> new a0_2(token, new ParameterizedCallback(this, token)).executeAsync()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Uses the same condition as registration in onViewCreated.
        if (verifyCodeDialog != null) {
            requireContext().unregisterReceiver(smsReceiver);
        }
    }

    /**
     * requireActivity throws when the fragment is detached, and the cast requires the host to be a
     * BaseActivity.
     */
    public void showLoadingDialog() {
        ((BaseActivity) requireActivity()).showLoadingDialog();
    }

    public void showError(String message) {
        ((BaseActivity) requireActivity()).showError(message);
    }
}
