package network;

import android.os.AsyncTask;

import org.json.JSONObject;

import api.ApiCallback;

/**
 * Runs one ApiClient request off the main thread; the callback runs on that thread too.
 */
public final class RequestTask extends AsyncTask<Void, Void, Void> {
    private final String method;
    private final String path;
    private final JSONObject body;
    private final ApiCallback callback;

    public RequestTask(String method, String path, JSONObject body, ApiCallback callback) {
        this.method = method;
        this.path = path;
        this.body = body;
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(Void... none) {
        ApiClient.getInstance().request(method, path, body, callback);
        return null;
    }
}
