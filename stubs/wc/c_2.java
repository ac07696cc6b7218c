// Stand-in for the database's user.
package wc;

public final class c_2 {
    public final String a;

    public c_2(String uid) {
        a = uid;
    }
}
