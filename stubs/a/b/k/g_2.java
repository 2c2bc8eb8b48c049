// Stand-in for the older ad SDK's start-up call: ads are not rebuilt. It reports the start as done.
package a.b.k;

import android.content.Context;

import b.b.b.b.a.u.b_2;
import b.b.b.b.a.u.c_2;

public final class g_2 {
    private g_2() {
    }

    public static void e0(Context context, c_2 listener) {
        listener.a(new b_2());
    }
}
