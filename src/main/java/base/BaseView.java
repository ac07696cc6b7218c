package base;

/**
 * Marks a screen contract.
 */
public interface BaseView {
}
