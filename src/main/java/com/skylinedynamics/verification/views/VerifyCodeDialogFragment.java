/*
 * A dialog fragment built from verify_code_dialog whose code field can be filled in from outside.
 */
package com.skylinedynamics.verification.views;

import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.doesandwich.android.R;

/**
 * Asks for the code sent by SMS.
 */
public class VerifyCodeDialogFragment extends DialogFragment {
    public VerifyCodeDialogFragment() {
        super(R.layout.verify_code_dialog);
    }

    /**
     * Only valid while the fragment's view exists, since requireView throws otherwise.
     */
    public void setOtpCode(String code) {
        ((EditText) requireView().findViewById(R.id.verify_code)).setText(code);
    }
}
