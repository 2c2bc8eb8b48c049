// Stand-in for the older ad SDK's banner size.
package b.b.b.b.a;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

public final class e_2 extends AdSize {
    public e_2(int widthDp, int heightDp) {
        super(widthDp, heightDp);
    }

    public static e_2 a(Context context, int widthDp) {
        return new e_2(widthDp, 50);
    }
}
