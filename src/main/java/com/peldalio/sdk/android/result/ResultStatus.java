/*
 * Models the outcome of a flow as a closed set of variants, each carrying a drawable resource id
 * for its status icon. The five variants without data are singletons whose Parcelable form is one
 * placeholder int, and their creators hand back the shared instance. RequireExtraActions and
 * Redirect carry an action list or a URL and are rebuilt as new objects from the parcel. The
 * written data holds no type tag, so each variant can only be read back through its own CREATOR.
 */
package com.peldalio.sdk.android.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.peldalio.sdk.android.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class ResultStatus implements Parcelable {

    /**
     * Private, so only the nested variants below can extend this class; each passes its icon up
     * through here.
     */
    private ResultStatus(int icon) {
        this.icon = icon;
    }

    /**
     * Drawable resource id chosen by the variant; Success and Redirect share the success drawable,
     * and Errors and Unknown share the alert drawable, so the icon alone does not identify the
     * variant.
     */
    private final int icon;
    public final int getIcon() {
        return icon;
    }

    public static final class Success extends ResultStatus {

        /**
         * Shared instance; the private constructor stops any other Success from being made, so
         * callers can compare with == as well as instanceof.
         */
        public static final Success INSTANCE = new Success();

        public static final Parcelable.Creator<Success> CREATOR = new Creator();

        private Success() {
            super(R.drawable.ic_payment_success);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NotNull Parcel out, int flags) {
            // Writes one placeholder int because there is no state to write; createFromParcel must
            // read exactly this one int back so the parcel position stays in step.
            out.writeInt(1);
        }

        public static final class Creator implements Parcelable.Creator<Success> {
            @Override
            @NotNull
            public final Success createFromParcel(@NotNull Parcel parcel) {
                // Consumes the placeholder written by writeToParcel, then returns the shared
                // instance instead of building a new one, so Success stays a singleton after
                // unparceling.
                parcel.readInt();
                return Success.INSTANCE;
            }

            @Override
            @NotNull
            public final Success[] newArray(int size) {
                return new Success[size];
            }
        }
    }

    public static final class Failed extends ResultStatus {

        public static final Failed INSTANCE = new Failed();

        public static final Parcelable.Creator<Failed> CREATOR = new Creator();

        private Failed() {
            super(R.drawable.ic_payment_rejected);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NotNull Parcel out, int flags) {
            out.writeInt(1);
        }

        public static final class Creator implements Parcelable.Creator<Failed> {
            @NotNull
            @Override
            public final Failed createFromParcel(@NotNull Parcel parcel) {
                parcel.readInt();
                return Failed.INSTANCE;
            }

            @NotNull
            @Override
            public final Failed[] newArray(int size) {
                return new Failed[size];
            }

        }

    }

    public static final class RequireExtraActions extends ResultStatus {

        public static final Parcelable.Creator<RequireExtraActions> CREATOR = new Creator();

        private final List<String> actions;

        /**
         * Stores the given list reference as is, so a caller that later changes that list also
         * changes what getActions returns.
         */
        public RequireExtraActions(@NotNull List<String> actions) {
            super(R.drawable.ic_payment_pending);
            this.actions = actions;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @NotNull
        public final List<String> getActions() {
            return this.actions;
        }

        @Override
        public void writeToParcel(@NotNull Parcel out, int flags) {
            // Writes the list as a count followed by each string; createStringArrayList in the
            // Creator reads the same layout, so the two calls must stay paired.
            out.writeStringList(this.actions);
        }

        public static final class Creator implements Parcelable.Creator<RequireExtraActions> {

            @Override
            @NotNull
            public final RequireExtraActions createFromParcel(@NotNull Parcel parcel) {
                // Builds a fresh RequireExtraActions around a new list read from the parcel, so
                // the unparceled object never shares its list with the one that was written.
                return new RequireExtraActions(parcel.createStringArrayList());
            }

            @Override
            @NotNull
            public final RequireExtraActions[] newArray(int size) {
                return new RequireExtraActions[size];
            }

        }
    }

    public static final class Redirect extends ResultStatus {

        private final String redirectUrl;

        public static final Parcelable.Creator<Redirect> CREATOR = new Creator();

        public Redirect(@NotNull String redirectUrl) {
            super(R.drawable.ic_payment_success);
            this.redirectUrl = redirectUrl;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @NotNull
        public final String getRedirectUrl() {
            return redirectUrl;
        }

        @Override
        public void writeToParcel(@NotNull Parcel out, int flags) {
            // The URL is the only field written; the Creator reads it back with readString at the
            // same position.
            out.writeString(redirectUrl);
        }

        public static final class Creator implements Parcelable.Creator<Redirect> {

            @Override
            @NotNull
            public final Redirect createFromParcel(@NotNull Parcel parcel) {
                return new Redirect(parcel.readString());
            }

            @Override
            @NotNull
            public final Redirect[] newArray(int size) {
                return new Redirect[size];
            }

        }
    }

    public static final class Cancelled extends ResultStatus {

        public static final Cancelled INSTANCE = new Cancelled();

        public static final Parcelable.Creator<Cancelled> CREATOR = new Creator();

        private Cancelled() {
            super(R.drawable.ic_wallet_remove);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NotNull Parcel out, int flags) {
            // Same single-placeholder layout as the other data-free variants; the matching Creator
            // reads the int and discards it.
            out.writeInt(1);
        }

        public static final class Creator implements Parcelable.Creator<Cancelled> {
            @Override
            @NotNull
            public final Cancelled createFromParcel(@NotNull Parcel parcel) {
                parcel.readInt();
                return Cancelled.INSTANCE;
            }

            @Override
            @NotNull
            public final Cancelled[] newArray(int size) {
                return new Cancelled[size];
            }
        }
    }

    public static final class Errors extends ResultStatus {

        public static final Errors INSTANCE = new Errors();

        public static final Parcelable.Creator<Errors> CREATOR = new Creator();

        private Errors() {
            super(R.drawable.ic_wallet_alert);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NotNull Parcel out, int flags) {
            out.writeInt(1);
        }

        public static final class Creator implements Parcelable.Creator<Errors> {
            @Override
            @NotNull
            public final Errors createFromParcel(@NotNull Parcel parcel) {
                parcel.readInt();
                return Errors.INSTANCE;
            }

            @Override
            @NotNull
            public final Errors[] newArray(int size) {
                return new Errors[size];
            }
        }
    }

    public static final class Unknown extends ResultStatus {

        public static final Unknown INSTANCE = new Unknown();

        public static final Parcelable.Creator<Unknown> CREATOR = new Creator();

        private Unknown() {
            super(R.drawable.ic_wallet_alert);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NotNull Parcel out, int flags) {
            out.writeInt(1);
        }

        public static final class Creator implements Parcelable.Creator<Unknown> {
            @Override
            @NotNull
            public final Unknown createFromParcel(@NotNull Parcel parcel) {
                parcel.readInt();
                return Unknown.INSTANCE;
            }

            @Override
            @NotNull
            public final Unknown[] newArray(int size) {
                return new Unknown[size];
            }
        }
    }
}
