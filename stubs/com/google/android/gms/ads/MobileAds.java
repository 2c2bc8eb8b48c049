// Stand-in for the ad SDK's start-up call: ads are not rebuilt here. It reports the start as done.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // This calls back synchronously, while the real SDK calls back later.
        listener.onInitializationComplete(new InitializationStatus());
    }
}
