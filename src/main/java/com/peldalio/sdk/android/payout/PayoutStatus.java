/*
 * A payout outcome with the same shape as the payment outcomes: five empty marker subclasses,
 * RequireExtraAction with its list of actions and Redirect with its URL, both fixed at
 * construction.
 */
package com.peldalio.sdk.android.payout;

import java.util.List;

public abstract class PayoutStatus {
    public static final class Success extends PayoutStatus {}
    public static final class Failed extends PayoutStatus {}
    public static final class Unknown extends PayoutStatus {}
    public static final class Error extends PayoutStatus {}
    public static final class Cancelled extends PayoutStatus {}

    public static final class RequireExtraAction extends PayoutStatus {
        private final List<String> actions;

        public RequireExtraAction(List<String> actions) {
            // Stores the list reference as given, not a copy.
            this.actions = actions;
        }

        public List<String> getActions() {
            return actions;
        }
    }

    public static final class Redirect extends PayoutStatus {
        private final String redirectUrl;

        /**
         * The URL string is kept as given; its form is not checked.
         */
        public Redirect(String redirectUrl) {
            this.redirectUrl = redirectUrl;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }
    }
}
