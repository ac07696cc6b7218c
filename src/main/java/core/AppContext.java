/*
 * Application subclass that publishes itself as a static instance and reads cached data from the
 * private "app" preferences file. onCreate must run before any getter, because it sets both the
 * instance and preferences. Stored JSON strings are parsed again on every call: translations with
 * org.json, and the store, settings and restaurant with one shared Gson.
 */
package core;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.skylinedynamics.solosdk.api.models.objects.Restaurant;
import com.skylinedynamics.solosdk.api.models.objects.Settings;
import com.skylinedynamics.solosdk.api.models.objects.Store;

import java.util.Collections;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The application. Its preferences hold the translations ("Translations", a JSON object of texts
 * by key), the selected store, the settings, the restaurant and the favourite item ids.
 */
public class AppContext extends Application {
    /**
     * Null until onCreate runs.
     */
    private static AppContext instance;

    private final Gson gson = new Gson();

    public SharedPreferences preferences;

    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        preferences = getSharedPreferences("app", MODE_PRIVATE);
    }

    /**
     * The stored translation of key, or fallback when there is none.
     */
    public String getString(String key, String fallback) {
        // The whole translations object is parsed again on each lookup; malformed JSON is logged
        // and the fallback is returned.
        String stored = preferences.getString("Translations", null);
        if (stored != null) {
            try {
                JSONObject translations = new JSONObject(stored);
                if (translations.has(key)) {
                    return translations.getString(key);
                }
            } catch (JSONException e) {
                Logger.log(e.toString());
            }
        }
        return fallback;
    }

    /**
     * The key doubles as the fallback: with no stored translation for "checkout", the result is
     * "checkout".
     */
    public String getTranslations(String key) {
        return getString(key, key);
    }

    public String getLocalizedString(String key) {
        return getString(key, key);
    }

    public Store getSelectedStore() {
        // Gson returns null for a null string, so this is null when no store has been saved.
        return gson.fromJson(preferences.getString("SelectedStore", null), Store.class);
    }

    public Settings getSettings() {
        Settings settings = gson.fromJson(preferences.getString("Settings", null), Settings.class);
        // Missing settings become a fresh Settings, so callers always get an object.
        return settings != null ? settings : new Settings();
    }

    public Restaurant getRestaurant() {
        Restaurant restaurant = gson.fromJson(preferences.getString("Restaurant", null), Restaurant.class);
        return restaurant != null ? restaurant : new Restaurant();
    }

    public Set<String> getFavoriteIds() {
        // An empty set when nothing has been saved.
        return preferences.getStringSet("FavoriteIds", Collections.emptySet());
    }
}
