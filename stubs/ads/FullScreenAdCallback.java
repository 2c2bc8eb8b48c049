// Stand-in for the ad SDK's full-screen ad callback type.
package ads;

public abstract class FullScreenAdCallback {
    public FullScreenAdCallback(int kind) {
    }

    public abstract void onAdClicked();

    public abstract void onAdDismissed();

    public abstract void onAdFailedToShow();

    public abstract void onAdImpression();

    public abstract void onAdShowed();
}
