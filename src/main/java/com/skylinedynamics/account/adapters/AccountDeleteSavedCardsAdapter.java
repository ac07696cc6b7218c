package com.skylinedynamics.account.adapters;

/**
 * Saved cards list; only its listener type is used.
 */
public class AccountDeleteSavedCardsAdapter {
    public interface Listener {
    }
}
