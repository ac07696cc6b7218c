package adapters;

/**
 * Items list; only its listener type is used.
 */
public class ItemsAdapter {
    public interface Listener {
    }
}
