// Stand-in for the messaging library's in-app service connection.
package nd;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class h0_2 {
    /** A bind request; its task completes when it finishes. */
    public static final class a_2 {
        public final TaskCompletionSource<Void> task = new TaskCompletionSource<>();

        public void a() {
            task.setResult(null);
        }
    }
}
