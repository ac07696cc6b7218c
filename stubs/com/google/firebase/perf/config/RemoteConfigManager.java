// Stand-in for the performance monitoring library's remote config manager.
package com.google.firebase.perf.config;

import java.util.HashMap;
import java.util.Map;

public final class RemoteConfigManager {
    public final Map<String, String> fetched;
    public final Map<String, String> cache = new HashMap<>();

    public RemoteConfigManager(Map<String, String> fetched) {
        this.fetched = fetched;
    }

    /** Once the fetched values are activated, they go into the cache. */
    public static void a(RemoteConfigManager manager, Boolean activated) {
        if (activated) {
            manager.cache.putAll(manager.fetched);
        }
    }
}
