// Stand-in for the ad SDK's interstitial load callback type.
package interstitial;

import adcore.LoadError;

public abstract class LoadCallback {
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(LoadError error);
}
