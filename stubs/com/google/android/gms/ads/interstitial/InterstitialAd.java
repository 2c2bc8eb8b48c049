// Stand-in for the ad SDK's interstitial: ads are not rebuilt. A load delivers an ad from the main
// looper (or a LoadAdError for an empty unit id); showing it opens a plain dialog that says "Ad" and
// reports showed and impression, and dismissed when it is closed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
    public final String adUnitId;
    public FullScreenContentCallback callback;

    InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Here any non-empty unit id loads. In the real SDK, a load can still fail, such as
            // with no fill.
            if (adUnitId == null || adUnitId.isEmpty()) {
                loadCallback.onAdFailedToLoad(new LoadAdError("no ad unit id"));
            } else {
                loadCallback.onAdLoaded(new InterstitialAd(adUnitId));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * This opens a plain dialog, not a full-screen ad, and onAdClicked is never called.
     */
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
