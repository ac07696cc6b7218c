package api;

/**
 * Outcome of one backend request. onError gets the JSON error body, other error text, or the
 * exception of a failed connection.
 */
public interface ApiCallback {
    void onSuccess(Object response);

    void onError(Object error);
}
