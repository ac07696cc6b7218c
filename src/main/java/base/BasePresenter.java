package base;

/**
 * Marks a contract bound to a view contract of type T.
 */
public interface BasePresenter<T> {
}
