// Stand-in for the ad SDK's full-screen ad callback type.
package com.google.android.gms.ads;

/**
 * Every method here must be overridden. In the real class, each has an empty default.
 */
public abstract class FullScreenContentCallback {
    public abstract void onAdClicked();

    public abstract void onAdDismissed();

    public abstract void onAdFailedToShow();

    public abstract void onAdImpression();

    public abstract void onAdShowed();
}
