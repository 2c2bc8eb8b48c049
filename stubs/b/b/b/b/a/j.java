// Stand-in for the older ad SDK's interstitial: ads are not rebuilt. A load with a unit id set is
// done on the main looper; showing opens a plain dialog that says "Ad", whose close tells the listener.
package b.b.b.b.a;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class j {
    public final Context context;
    public String adUnitId;
    public b_2 listener;
    public boolean loaded;

    public j(Context context) {
        this.context = context;
    }

    /** Sets the ad unit id. */
    public void d(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Sets the ad listener. */
    public void c(b_2 listener) {
        this.listener = listener;
    }

    /** Loads an ad. */
    public void b(d_2 request) {
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = adUnitId != null && !adUnitId.isEmpty();
            if (listener != null) {
                if (loaded) {
                    listener.e();
                } else {
                    listener.b(1);
                }
            }
        });
    }

    /** Whether an ad has loaded. */
    public boolean a() {
        return loaded;
    }

    /** Shows the loaded ad. */
    public void f() {
        loaded = false;
        AlertDialog dialog = new AlertDialog.Builder(context).setMessage("Ad").setPositiveButton("Close", null).create();
        dialog.setOnDismissListener(d -> listener.a());
        dialog.show();
    }
}
