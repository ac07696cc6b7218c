package network;

import com.doesandwich.android.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import api.ApiCallback;
import core.AppContext;

/**
 * Speaks HTTP to the backend. Requests run on the caller's thread, so callers keep them off the
 * main thread. The base URL is the base_url setting, or a stored "BaseUrl" preference.
 */
public final class ApiClient {
    private static ApiClient instance;

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public String getBaseUrl() {
        AppContext app = AppContext.getInstance();
        return app.preferences.getString("BaseUrl", app.getString(R.string.base_url));
    }

    public void fetchMenu(String menuRef, ApiCallback callback) {
        request("GET", "menus/" + menuRef, null, callback);
    }

    /**
     * A 2xx answer goes to onSuccess, any other to onError: as a JSONObject when the body is one,
     * else as its text. A failed connection hands onError the exception.
     */
    public void request(String method, String path, JSONObject body, ApiCallback callback) {
        Object result;
        boolean success;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(getBaseUrl() + path).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            success = code >= 200 && code < 300;
            String text = read(success ? connection.getInputStream() : connection.getErrorStream());
            connection.disconnect();
            try {
                result = new JSONObject(text);
            } catch (JSONException e) {
                result = text;
            }
        } catch (IOException e) {
            callback.onError(e);
            return;
        }
        if (success) {
            callback.onSuccess(result);
        } else {
            callback.onError(result);
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
