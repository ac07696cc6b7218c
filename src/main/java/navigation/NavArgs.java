package navigation;

/**
 * Marks the arguments of a navigation destination.
 */
public interface NavArgs {
}
