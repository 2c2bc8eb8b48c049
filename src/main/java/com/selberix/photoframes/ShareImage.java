/*
 * Displays one image, chosen by index from a path array passed in the intent, together with an
 * adaptive banner ad. The same array and index are handed to ShareClickListener for the share
 * button.
 */
package com.selberix.photoframes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.MobileAds;

import app.ui.NoOpCallback;
import app.ui.ShareClickListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class ShareImage extends Activity {

	public ImageView shareButton;
	public ImageView fullImageView;

	public FrameLayout adContainer;
	public AdView bannerAd;


	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shareimage);

		Toolbar toolbar = findViewById(R.id.toolbar);
		setActionBar(toolbar);

		MobileAds.initialize(this, new NoOpCallback(3));
		adContainer = findViewById(R.id.adView_container);
		bannerAd = new AdView(this);
		bannerAd.setAdUnitId(getString(R.string.app_AD_Banner));
		adContainer.addView(bannerAd);

		AdRequest adRequest = new AdRequest.Builder().build();

		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float density	= outMetrics.density;
		// In onCreate the container has not been laid out yet, so getWidth is normally 0 and the
		// screen width is used instead.
		float adWidthPixels	= adContainer.getWidth();
		if (adWidthPixels == 0f) {
			adWidthPixels = outMetrics.widthPixels;
		}
		// The adaptive size takes dp rather than pixels: a 1080px screen at density 2.625 gives
		// 411.
		int adWidth 		= (int) (adWidthPixels / density);

		AdSize adSize 	= AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
		bannerAd.setAdSize(adSize);
		bannerAd.loadAd(adRequest);


		
		shareButton=(ImageView)findViewById(R.id.share);
			
		Intent intent = getIntent();
	  	String[] filepathArray = intent.getStringArrayExtra("filepath");
	  	// The intent must carry a "filepath" array and a "position" that indexes inside it.
	  	int imageposition=intent.getExtras().getInt("position");
	  	   	
        fullImageView = (ImageView) findViewById(R.id.full_image_view);
        // The file is decoded at full resolution, without the sampling that FrameDesign applies.
        Bitmap myBitmap = BitmapFactory.decodeFile(filepathArray[imageposition]);
        fullImageView.setImageBitmap(myBitmap);
	
		shareButton.setOnClickListener(new ShareClickListener(this,filepathArray,imageposition));
			
	}

	@Override
	public final void onBackPressed() {
		finish();
	}


}
