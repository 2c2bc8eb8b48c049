/*
 * Reacts to a full-screen interstitial's lifecycle on behalf of ButtonsActivity, so that the
 * action the ad was shown in front of runs once the ad is gone. index picks that action: 0 opens
 * the system image picker with request code 2, and any other value starts AlbumImage. The
 * activity's interstitialAd field is the shared state here, set to null when the ad shows, fails
 * to show or is dismissed. A failed show goes through onAdDismissed, so both paths end in the same
 * follow-up action.
 */
package app.ui;

import android.content.Intent;
import android.provider.MediaStore;
import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.selberix.photoframes.AlbumImage;
import com.selberix.photoframes.ButtonsActivity;

public final class AdFullScreenCallback extends FullScreenContentCallback {
    /**
     * Activity whose interstitialAd field is cleared and from which the follow-up activity is
     * started.
     */
    public final ButtonsActivity activity;
    /**
     * Chooses the follow-up: 0 for the gallery pick, any other value for AlbumImage.
     */
    public final int index;

    public AdFullScreenCallback(ButtonsActivity buttonsActivity, int index) {
        this.index = index;
        this.activity = buttonsActivity;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdClicked() {
        // Both branches log the same message, so index has no effect on click handling.
        switch (index) {
            case 0:
                Log.d("FadeMove", "Ad was clicked.");
                break;
            default:
                Log.d("FadeMove", "Ad was clicked.");
                break;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissed() {
        ButtonsActivity buttonsActivity = this.activity;
        switch (index) {
            case 0:
                // Request code 2 is the same code ButtonsClickListener uses when it starts this
                // pick directly, so the result comes back with one code either way.
                buttonsActivity.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
                // Once dismissed, the ad object is dropped, so a further show needs a freshly
                // loaded ad in this field.
                buttonsActivity.interstitialAd = null;
                break;
            default:
                buttonsActivity.startActivity(new Intent(buttonsActivity, AlbumImage.class));
                buttonsActivity.interstitialAd = null;
                break;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShow() {
        ButtonsActivity buttonsActivity = this.activity;
        // When the ad fails to show, the ad is cleared and the action it stood in front of runs.
        switch (index) {
            case 0:
                Log.e("FadeMove", "Ad failed to show fullscreen content.");
                buttonsActivity.interstitialAd = null;
                onAdDismissed();
                break;
            default:
                Log.e("FadeMove", "Ad failed to show fullscreen content.");
                buttonsActivity.interstitialAd = null;
                onAdDismissed();
                break;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdImpression() {
        switch (index) {
            case 0:
                Log.d("FadeMove", "Ad recorded an impression.");
                break;
            default:
                Log.d("FadeMove", "Ad recorded an impression.");
                break;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowed() {
        ButtonsActivity buttonsActivity = this.activity;
        switch (index) {
            case 0:
                Log.d("FadeMove", "Ad showed fullscreen content.");
                // The field is cleared as soon as the ad is on screen, before dismissal, so the ad
                // already showing is no longer reachable through it.
                buttonsActivity.interstitialAd = null;
                break;
            default:
                Log.d("FadeMove", "Ad showed fullscreen content.");
                buttonsActivity.interstitialAd = null;
                break;
        }
    }
}
