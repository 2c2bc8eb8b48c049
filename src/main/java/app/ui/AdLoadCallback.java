/*
 * Receives the result of an interstitial load and stores it in the interstitialAd field of the
 * activity that asked for it. index says which concrete class the stored Activity is: 0
 * ButtonsActivity, 1 FrameDesign, and any other value MainActivity. An index that does not match
 * the activity makes the cast throw ClassCastException. A successful load goes through storeAd,
 * and a failed one logs the error and sets the field to null, leaving null as the sign that no ad
 * is ready.
 */
package app.ui;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;

import com.selberix.photoframes.ButtonsActivity;
import com.selberix.photoframes.FrameDesign;
import com.selberix.photoframes.MainActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdLoadCallback extends InterstitialAdLoadCallback {
    public final Activity activity;
    public final int index;

    public AdLoadCallback(Activity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    /**
     * Writes the ad into the field that matches index. onAdLoaded calls it for every index.
     */
    public final void storeAd(InterstitialAd ad) {
        switch (this.index) {
            case 0:
                ((ButtonsActivity) this.activity).interstitialAd = ad;
                Log.i("FadeMove", "onAdLoaded");
                break;
            case 1:
                ((FrameDesign) this.activity).interstitialAd = ad;
                Log.i("FadeMove", "onAdLoaded");
                break;
            default:
                ((MainActivity) this.activity).interstitialAd = ad;
                Log.i("FadeMove", "onAdLoaded");
                break;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadError) {
        Activity activity = this.activity;
        switch (index) {
            case 0:
                Log.d("FadeMove", loadError.toString());
                ((ButtonsActivity) activity).interstitialAd = null;
                break;
            case 1:
                Log.d("FadeMove", loadError.toString());
                ((FrameDesign) activity).interstitialAd = null;
                break;
            default:
                Log.d("FadeMove", loadError.toString());
                ((MainActivity) activity).interstitialAd = null;
                break;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        // All three branches call storeAd, which does its own dispatch on index.
        switch (this.index) {
            case 0:
                storeAd(ad);
                break;
            case 1:
                storeAd(ad);
                break;
            default:
                storeAd(ad);
                break;
        }
    }
}
