/*
 * Holds the single Otto Bus the app shares.
 */
package events;

import com.squareup.otto.Bus;

/**
 * The app's one Otto bus.
 */
public final class EventBus {
    private static final EventBus instance = new EventBus();

    /**
     * Otto's default Bus enforces the main thread for register and post.
     */
    private final Bus bus = new Bus();

    public static EventBus getInstance() {
        return instance;
    }

    public Bus getBus() {
        return bus;
    }
}
