/*
 * Shows a fixed HTML text in a TextView, with an adaptive banner ad sized the same way as in
 * ShareImage. The markup is built once in the constructor and turned into styled text in onCreate.
 * The toolbar and banner ad are set up after that.
 */
package com.selberix.photoframes;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.MobileAds;

import app.ui.NoOpCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class TextActivity extends Activity {

	/**
	 * Assigned in the constructor because it is final and has no initializer. It holds two
	 * paragraphs, each opening with an h1 heading.
	 */
	public final String html;
	public FrameLayout adContainer;
	public AdView bannerAd;
	
	public TextActivity() {
		// The literal newlines are plain whitespace to HTML, so only the tags shape the displayed
		// layout.
		html =  "<!DOCTYPE html>\n" +
				"<html>\n" +
				"<body>\n" +
				"\n" +
				"<p style=\"color:black;\">\n" +
				"<h1>Independence Day </h1> is celebrated annually on 15 August as a public holiday in India commemorating the nation's independence from the United Kingdom on 15 August 1947, the day when the provisions of the Indian Independence Act, which transferred legislative sovereignty to the Indian Constituent Assembly, came into effect. India retained King George VI as head of state until its transition to a republic, when the Constitution of India came into effect on 26 January 1950 (celebrated as Indian Republic Day) and replaced the dominion prefix, Dominion of India, with the enactment of the sovereign law Constitution of India. India attained independence following the independence movement noted for largely non-violent resistance and civil disobedience.\n" +
				"</p>\n" +
				"<p style=\"color:black;\">\n" +
				"<h1>Independence</h1> coincided with the partition of India, in which British India was divided along religious lines into the Dominions of India and Pakistan; the partition was accompanied by violent riots and mass casualties, and the displacement of nearly 15 million people due to religious violence. On 15 August 1947, the first Prime Minister of India, Jawaharlal Nehru raised the Indian national flag above the Lahore Gate of the Red Fort in Delhi. On each subsequent Independence Day, the incumbent Prime Minister customarily raises the flag and gives an address to the nation.The entire event is broadcast by Durdarshan, India's national broadcaster, and usually begins with the shehnai music of Ustaad Bismillah Khan. Independence Day is observed throughout India with flag-hoisting ceremonies, parades and cultural events. It is a national holiday.\n" +
				"</p>\n" +
				"</body>\n" +
				"</html>";
	}
	
	
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout);
        
        TextView text = (TextView)findViewById(R.id.textView2);
        // Html.fromHtml turns the markup into a styled Spanned, and legacy mode separates block
        // elements with blank lines.
        text.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        ScrollView s1=(ScrollView)findViewById(R.id.s1);
        
        Toolbar toolbar = findViewById(R.id.toolbar);
		setActionBar(toolbar);

		MobileAds.initialize(this, new NoOpCallback(4));
		adContainer = findViewById(R.id.adView_container);
		bannerAd = new AdView(this);
		bannerAd.setAdUnitId(getString(R.string.app_AD_Banner));
		adContainer.addView(bannerAd);

		AdRequest adRequest = new AdRequest.Builder().build();

		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float density	= outMetrics.density;
		// As in ShareImage, the container width is normally 0 before layout, so the screen width
		// is the fallback.
		float adWidthPixels	= adContainer.getWidth();
		if (adWidthPixels == 0f) {
			adWidthPixels = outMetrics.widthPixels;
		}
		// Dividing by density turns pixels into the dp width the adaptive size expects: 720px at
		// density 2 gives 360.
		int adWidth 		= (int) (adWidthPixels / density);

		// The library picks the banner height for the current orientation and this width. The size
		// must be set on the view before loadAd is called.
		AdSize adSize 	= AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
		bannerAd.setAdSize(adSize);
		bannerAd.loadAd(adRequest);

    }

	/**
	 * Back closes this screen directly instead of running the default handling.
	 */
	@Override
	public final void onBackPressed() {
		finish();
	}
}
