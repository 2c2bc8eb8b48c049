// Stand-in for the older ad SDK's banner view: ads are not rebuilt, it is a plain box that shows "Ad".
package b.b.b.b.a;

import android.content.Context;

import com.google.android.gms.ads.AdView;

public final class g_2 extends AdView {
    public g_2(Context context) {
        super(context);
    }

    /** Loads the banner. */
    public void b(d_2 request) {
        setText("Ad");
    }

    /** Destroys the banner. */
    public void a() {
        setText("");
    }

    /** Pauses the banner. */
    public void c() {
    }

    /** Resumes the banner. */
    public void d() {
    }
}
