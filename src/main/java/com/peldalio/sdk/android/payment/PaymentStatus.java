/*
 * A payment outcome as a closed family of subclasses told apart by type. Five of them carry
 * nothing; RequireExtraAction holds a list of action strings and Redirect holds a redirect URL,
 * each set in the constructor and read through a getter.
 */
package com.peldalio.sdk.android.payment;

import java.util.List;

public abstract class PaymentStatus {
    public static final class Success extends PaymentStatus {}
    public static final class Failed extends PaymentStatus {}
    public static final class Unknown extends PaymentStatus {}
    public static final class Error extends PaymentStatus {}
    public static final class Cancelled extends PaymentStatus {}

    public static final class RequireExtraAction extends PaymentStatus {
        private final List<String> actions;

        public RequireExtraAction(List<String> actions) {
            // Keeps the caller's list itself, so later edits to it show through getActions.
            this.actions = actions;
        }

        public List<String> getActions() {
            return actions;
        }
    }

    public static final class Redirect extends PaymentStatus {
        private final String redirectUrl;

        public Redirect(String redirectUrl) {
            this.redirectUrl = redirectUrl;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }
    }
}
