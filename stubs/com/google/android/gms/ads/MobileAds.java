// Stand-in for the ad SDK's start-up call: ads are not rebuilt here. It reports the start as done.
package com.google.android.gms.ads;

import android.content.Context;

import callbacks.EventCallback;

public final class MobileAds {
    private MobileAds() {
    }

    public static void a(Context context, EventCallback callback) {
        callback.onEvent();
    }
}
