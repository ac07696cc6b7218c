// Stand-in for the remote config library's cache of one config file.
package fe;

import com.google.android.gms.tasks.Task;

public final class b_2 {
    public final f_2 b;
    /** The cached container task. */
    public Task c;

    public b_2(f_2 storage) {
        b = storage;
    }
}
