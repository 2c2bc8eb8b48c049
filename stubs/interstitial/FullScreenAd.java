// Stand-in for the ad SDK's interstitial: ads are not rebuilt. A load delivers an Interstitial from
// the main looper (or a LoadError for an empty unit id); showing it opens a plain dialog that says
// "Ad" and reports showed and impression, and dismissed when it is closed.
package interstitial;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adcore.LoadError;
import ads.AdLoadRequest;
import ads.FullScreenAdCallback;

public abstract class FullScreenAd {
    public final String adUnitId;
    public FullScreenAdCallback callback;

    FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdLoadRequest request, LoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                loadCallback.onAdFailedToLoad(new LoadError("no ad unit id"));
            } else {
                loadCallback.onAdLoaded(new Interstitial(adUnitId));
            }
        });
    }

    public void setCallback(FullScreenAdCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage("Ad").setPositiveButton("Close", null).create();
        dialog.setOnShowListener(d -> {
            callback.onAdShowed();
            callback.onAdImpression();
        });
        dialog.setOnDismissListener(d -> callback.onAdDismissed());
        dialog.show();
    }
}
