/*
 * Fetches translations in the background and caches them; a failure goes to SwitchingCallback with
 * code 1.
 */
package splash;

import java.io.IOException;

import api.ApiCallback;
import app.callbacks.SwitchingCallback;
import base.BaseView;
import core.AppContext;
import network.RequestTask;

/**
 * Requests the translations; a failure falls back through SwitchingCallback.
 */
public final class SplashPresenter implements ApiCallback {
    public final BaseView view;

    public SplashPresenter(BaseView view) {
        this.view = view;
    }

    public void start() {
        // The callbacks run on the task's background thread.
        new RequestTask("GET", "translations", null, this).execute();
    }

    @Override
    public void onSuccess(Object response) {
        // A JSON body is stored in compact form, and anything else as raw text.
        setTranslations(response.toString());
    }

    @Override
    public void onError(Object error) {
        // A non-Throwable error, such as an error body, is wrapped in an IOException carrying its
        // text.
        new SwitchingCallback(this, 1).accept(error instanceof Throwable ? error : new IOException(String.valueOf(error)));
    }

    public void setTranslations(String json) {
        AppContext.getInstance().preferences.edit().putString("Translations", json).apply();
    }
}
