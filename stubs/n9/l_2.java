// Stand-in for the Play services task library's Task: complete with a result or an exception.
package n9;

public class l_2 {
    Object result;
    Exception exception;
    boolean complete;
    private final java.util.List<h_2> listeners = new java.util.ArrayList<>();

    /** Runs the listener once the task is complete: now if it already is. */
    public synchronized void addOnCompleteListener(h_2 listener) {
        if (complete) {
            listener.onComplete(this);
        } else {
            listeners.add(listener);
        }
    }

    synchronized void finish() {
        complete = true;
        for (h_2 listener : listeners) {
            listener.onComplete(this);
        }
    }

    public boolean s() {
        return complete && exception == null;
    }

    public Exception n() {
        return exception;
    }

    public Object o() {
        return result;
    }

    /** The result, or the failure thrown as it is when it has type {@code type}. */
    public <X extends Throwable> Object p(Class<X> type) throws X {
        if (type.isInstance(exception)) {
            throw type.cast(exception);
        }
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }
}
