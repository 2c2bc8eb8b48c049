/*
 * Shows the images in a folder named after the app inside the public Pictures directory as a grid,
 * with an adaptive banner ad. onCreate sets up the toolbar, starts the ads SDK, sizes and loads
 * the banner, then lists the folder into two parallel arrays of paths and names and hands the
 * paths to ImageGridAdapter; taps go to GridItemClickListener with this activity and 2.
 */
package com.selberix.photoframes;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.MobileAds;

import app.ui.GridItemClickListener;
import app.ui.NoOpCallback;
import app.ui.ImageGridAdapter;

import java.io.File;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AlbumImage extends Activity{

    public FrameLayout adContainer;
    public AdView bannerAd;

    @Override
    public final void onBackPressed() {
        finish();
    }

    public File album, imgs[];
    public GridView GridImages;

    /**
     * Entry i of both lists describes imgs[i]; both stay null when album is not a directory, and
     * null is then what the adapter receives.
     */
    public String[] imagePathList;
    public String[] imageNameList;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.albumimage);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setActionBar(toolbar);

        MobileAds.initialize(this, new NoOpCallback(0));

        { // Start Banner Ad

            adContainer = (FrameLayout) findViewById(R.id.adView_container);

            // The AdView is added to the container before its size is set and the ad loaded.
            bannerAd = new AdView(this);
            bannerAd.setAdUnitId(getString(R.string.app_AD_Banner));
            adContainer.addView(bannerAd);

            AdRequest.Builder adRequest = new AdRequest.Builder();
            AdRequest adRequestLoad = adRequest.build();

            //Get Screen metrics
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float density = outMetrics.density;

            // The container is not laid out yet during onCreate, so getWidth usually returns 0 and
            // the screen width is used instead.
            float adWidthPixels = adContainer.getWidth();

            if (adWidthPixels == 0) {

                adWidthPixels = outMetrics.widthPixels;
            }

            // Pixels to dp, truncated: 1080 px at density 2.75 gives 392 dp, the width the
            // adaptive size is computed for.
            int adWidth = (int) (adWidthPixels / density);

            // get the ad size with screen width.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

            bannerAd.setAdSize(adSize);
            bannerAd.loadAd(adRequestLoad);
        }
        // end Banner Ad

        album = new File(Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .getAbsolutePath() + File.separator + getResources().getString(R.string.app_name));
        // The mkdirs result is not checked; the isDirectory test below covers a failed create.
        album.mkdirs();
        if (album.isDirectory()) {
            imgs = album.listFiles();
            // A folder that cannot be listed, e.g. without the read permission, shows as empty.
            if (imgs == null) imgs = new File[0];
            imagePathList = new String[imgs.length];
            imageNameList = new String[imgs.length];

            for (int i = 0; i < imgs.length; i++) {
                imagePathList[i] = imgs[i].getAbsolutePath();
                imageNameList[i] = imgs[i].getName();
            }
        }

        GridImages = findViewById(R.id.grid_view);
        ImageGridAdapter adapter = new ImageGridAdapter(this, imagePathList);
        GridImages.setAdapter(adapter);

        GridImages.setOnItemClickListener(new GridItemClickListener(this, 2));
    }
}
