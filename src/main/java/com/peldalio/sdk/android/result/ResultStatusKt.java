/*
 * Converts the status types of the card, payment and payout flows into the shared ResultStatus,
 * with one overload per source type, by testing the input against each known subtype in turn.
 * Data-free outcomes map to the ResultStatus singletons. The two outcomes that carry data, the
 * extra actions and the redirect URL, are passed into new ResultStatus objects. An input that
 * matches none of the tested subtypes ends in NoWhenBranchMatchedException rather than a default
 * value.
 */
package com.peldalio.sdk.android.result;

import com.peldalio.sdk.android.card.CardStatus;
import com.peldalio.sdk.android.payment.PaymentStatus;
import com.peldalio.sdk.android.payout.PayoutStatus;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class ResultStatusKt {
    /**
     * Card statuses have no extra-action or redirect branch, so a card result is only ever
     * Success, Failed, Unknown, Errors or Cancelled.
     */
    @NotNull
    public static final ResultStatus toResultStatus(@NotNull CardStatus status) {
        ResultStatus resultStatus;
        if (status instanceof CardStatus.Success) {
            resultStatus = ResultStatus.Success.INSTANCE;
        } else if (status instanceof CardStatus.Failed) {
            resultStatus = ResultStatus.Failed.INSTANCE;
        } else if (status instanceof CardStatus.Unknown) {
            resultStatus = ResultStatus.Unknown.INSTANCE;
        } else if (status instanceof CardStatus.Error) {
            resultStatus = ResultStatus.Errors.INSTANCE;
        } else {
            // Cancelled is the last case tried; any status still unmatched at this point throws.
            if (!(status instanceof CardStatus.Cancelled)) {
                throw new NoWhenBranchMatchedException();
            }
            resultStatus = ResultStatus.Cancelled.INSTANCE;
        }

        return resultStatus;
    }

    @NotNull
    public static final ResultStatus toResultStatus(@NotNull PaymentStatus status) {
        ResultStatus resultStatus;
        if (status instanceof PaymentStatus.Success) {
            resultStatus = ResultStatus.Success.INSTANCE;
        } else if (status instanceof PaymentStatus.Failed) {
            resultStatus = ResultStatus.Failed.INSTANCE;
        } else if (status instanceof PaymentStatus.RequireExtraAction) {
            // Passes the action list reference straight through, so the result and the payment
            // status share one list.
            resultStatus = new ResultStatus.RequireExtraActions(((PaymentStatus.RequireExtraAction) status).getActions());
        } else if (status instanceof PaymentStatus.Unknown) {
            resultStatus = ResultStatus.Unknown.INSTANCE;
        } else if (status instanceof PaymentStatus.Error) {
            resultStatus = ResultStatus.Errors.INSTANCE;
        } else if (status instanceof PaymentStatus.Cancelled) {
            resultStatus = ResultStatus.Cancelled.INSTANCE;
        } else {
            if (!(status instanceof PaymentStatus.Redirect)) {
                throw new NoWhenBranchMatchedException();
            }
            // The redirect URL is carried over unchanged; for example, a PaymentStatus.Redirect
            // holding a URL yields a ResultStatus.Redirect whose getRedirectUrl returns that same
            // string, shown with the success icon.
            resultStatus = new ResultStatus.Redirect(((PaymentStatus.Redirect) status).getRedirectUrl());
        }

        return resultStatus;
    }

    /**
     * Same mapping as the payment overload, case for case.
     */
    @NotNull
    public static final ResultStatus toResultStatus(@NotNull PayoutStatus status) {
        ResultStatus resultStatus;
        if (status instanceof PayoutStatus.Success) {
            resultStatus = ResultStatus.Success.INSTANCE;
        } else if (status instanceof PayoutStatus.Failed) {
            resultStatus = ResultStatus.Failed.INSTANCE;
        } else if (status instanceof PayoutStatus.RequireExtraAction) {
            resultStatus = new ResultStatus.RequireExtraActions(((PayoutStatus.RequireExtraAction) status).getActions());
        } else if (status instanceof PayoutStatus.Unknown) {
            resultStatus = ResultStatus.Unknown.INSTANCE;
        } else if (status instanceof PayoutStatus.Error) {
            resultStatus = ResultStatus.Errors.INSTANCE;
        } else if (status instanceof PayoutStatus.Cancelled) {
            resultStatus = ResultStatus.Cancelled.INSTANCE;
        } else {
            if (!(status instanceof PayoutStatus.Redirect)) {
                throw new NoWhenBranchMatchedException();
            }
            resultStatus = new ResultStatus.Redirect(((PayoutStatus.Redirect) status).getRedirectUrl());
        }

        return resultStatus;
    }
}
