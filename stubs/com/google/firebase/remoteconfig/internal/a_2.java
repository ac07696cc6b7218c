// Stand-in for the remote config library's fetch handler.
package com.google.firebase.remoteconfig.internal;

public final class a_2 {
    public final b_2 g;

    public a_2(b_2 metadata) {
        g = metadata;
    }
}
