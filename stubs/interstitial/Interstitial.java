// Stand-in for the loaded interstitial that the ad SDK hands to a LoadCallback.
package interstitial;

public final class Interstitial extends FullScreenAd {
    Interstitial(String adUnitId) {
        super(adUnitId);
    }
}
