/*
 * A closed set of card outcomes: success, failed, unknown, error or cancelled, each an empty
 * marker subclass told apart by type.
 */
package com.peldalio.sdk.android.card;

public abstract class CardStatus {
    public static final class Success extends CardStatus {}
    public static final class Failed extends CardStatus {}
    public static final class Unknown extends CardStatus {}
    public static final class Error extends CardStatus {}
    public static final class Cancelled extends CardStatus {}
}
