package com.selberix.photoframes;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.ads.MobileAds;

import app.ui.AdLoadCallback;
import app.ui.NoOpCallback;

import interstitial.FullScreenAd;

import requests.RequestBuilder;

import ads.AdLoadRequest;

public class MainActivity extends Activity {

    public FullScreenAd interstitialAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        MobileAds.a(this, new NoOpCallback(2));
        AdLoadRequest adRequest = new AdLoadRequest(new RequestBuilder(14));

        FullScreenAd.load(this, getString(R.string.app_AD_Interstitial), adRequest,
                new AdLoadCallback(this, 2));

        // The no-argument Handler binds to this thread's looper, so the task runs on the main
        // thread about four seconds after onCreate.
        new Handler().postDelayed(new androidx.activity.e_2(25, this), 4000L);


    }
}
