/*
 * Shows the launch layout, starts loading an interstitial ad into an AdLoadCallback, and after
 * four seconds runs a DeferredTask built with 25 and this activity.
 */
package com.selberix.photoframes;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.ads.MobileAds;

import app.ui.AdLoadCallback;
import app.ui.DeferredTask;
import app.ui.NoOpCallback;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.gms.ads.AdRequest;

public class MainActivity extends Activity {

    public InterstitialAd interstitialAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        MobileAds.initialize(this, new NoOpCallback(2));
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getString(R.string.app_AD_Interstitial), adRequest,
                new AdLoadCallback(this, 2));

        // A Handler created with no arguments binds to the current thread's looper, here the main
        // thread, so the task runs there 4000 ms later.
        new Handler().postDelayed(new DeferredTask(25, this), 4000L);


    }
}
