// Stand-in for the remote config library's storage of one config file.
package fe;

import android.content.Context;

public final class f_2 {
    public final Context a;
    public final String b;

    public f_2(Context context, String fileName) {
        a = context;
        b = fileName;
    }
}
