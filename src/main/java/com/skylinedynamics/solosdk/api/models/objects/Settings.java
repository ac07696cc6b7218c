/*
 * Gson model for backend settings; only otp_length is read, and it is 0 if absent.
 */
package com.skylinedynamics.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * App settings from the backend.
 */
public class Settings {
    @SerializedName("otp_length")
    private int otpLength;

    public int getOtpLength() {
        return otpLength;
    }
}
