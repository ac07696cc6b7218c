/*
 * Loads a JSON object from a bundled asset file.
 */
package util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the app's bundled files.
 */
public final class AssetUtils {
    /** The JSON object in assets file name. */
    public static JSONObject loadJson(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            // The \\A delimiter makes next return the whole stream as one token.
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (IOException | JSONException e) {
            // Read and parse failures become an IllegalStateException naming the file.
            throw new IllegalStateException("Bad asset " + name, e);
        }
    }
}
