package com.skylinedynamics.auth.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.doesandwich.android.R;
import com.skylinedynamics.base.BaseActivity;
import com.skylinedynamics.verification.views.VerifyCodeDialogFragment;

import app.callbacks.SwitchingCallback;
import auth.AuthPresenter;

/**
 * Sign-in screen: Facebook sign-in and the SMS code.
 */
public class AuthFragment extends Fragment {
    public final AuthPresenter authPresenter = new AuthPresenter(this);
    public VerifyCodeDialogFragment verifyCodeDialog;
    /** Launches the SMS user consent screen; its result goes to SwitchingCallback kind 0. */
    public final ActivityResultLauncher<Intent> smsConsent =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SwitchingCallback(this, 0));

    public AuthFragment() {
        super(R.layout.auth_fragment);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.auth_request_code).setOnClickListener(button -> {
            verifyCodeDialog = new VerifyCodeDialogFragment();
            verifyCodeDialog.show(getChildFragmentManager(), "verify_code");
        });
    }

    public void showLoadingDialog() {
        ((BaseActivity) requireActivity()).showLoadingDialog();
    }

    public void showError(String message) {
        ((BaseActivity) requireActivity()).showError(message);
    }
}
