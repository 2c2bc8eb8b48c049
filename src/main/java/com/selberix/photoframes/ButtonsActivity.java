/*
 * Main screen with four image buttons, a navigation drawer, a banner ad and an interstitial ad.
 * Permission results route by request code: 1 starts the camera writing to a fixed file, 2 opens
 * the gallery picker, and 3 opens AlbumImage. Grants for 2 and 3 share one counter, and every
 * second such grant, when interstitialAd is not null, shows the ad and sets AdFullScreenCallback
 * on it instead of proceeding. Activity results then open FrameDesign with the image path as the
 * imgpath extra, or open AlbumImage.
 */
package com.selberix.photoframes;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;

import app.ui.ButtonsClickListener;
import app.ui.NoOpTask;
import app.ui.AdFullScreenCallback;
import app.ui.AdLoadCallback;

import java.io.File;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class ButtonsActivity extends Activity implements NavigationView.OnNavigationItemSelectedListener {

    // ads
    public FrameLayout adContainer;
    public AdView bannerAd;
    /**
     * Checked for null before each show, so grants while it is null always proceed without an ad.
     */
    public InterstitialAd interstitialAd;
    /**
     * With 2, grants numbered 2, 4, 6 and so on show the ad, while 1, 3, 5 proceed.
     */
    public final int adInterval = 2; // Show ad every 2nd interaction
    /**
     * Counts granted requests 2 and 3 together and is never reset, so a gallery grant followed by
     * an album grant makes 2 and shows the ad.
     */
    public int permissionRequestCount = 0;


    // ************Camera************

    public final File getImageFile() {

        // Get the directory to save the image
        File albumDir = this.getFilesDir();
        // getFilesDir normally already exists; if mkdirs fails the failure is only logged and the
        // file is returned anyway.
        if (!albumDir.exists()) {
            if (!albumDir.mkdirs()) {
                Log.e("v", "Album directory not created");
            }
        }

        // A fixed name, so each capture overwrites the previous one; onActivityResult rebuilds the
        // same path to find it.
        return new File(albumDir, "image.jpg");
    }

    // ************Camera************

    // ************Gallery************

    public final ButtonsActivity activity = this;
    /**
     * Static, so the last picked path is shared by every instance of this activity in the process.
     */
    public static String selectedImagePath;

    /** Opens the store page of the given app */
    public final void openPlayStore(String name) {
        // The https store link is tried first; if startActivity throws, the market: link is tried,
        // and an exception from that second attempt is not caught here.
        try {
            final String appPackageName = "https://play.google.com/store/apps/details?id="+name ;
            Intent s= new Intent(Intent.ACTION_VIEW);
            s.setData(Uri.parse(appPackageName));
            startActivity(s);
        } catch (Exception e) {
            final String appPackageName = "market://details?id="+name ;
            Intent s= new Intent(Intent.ACTION_VIEW);
            s.setData(Uri.parse(appPackageName));
            startActivity(s);
        }
    }

    public boolean backPressedOnce = false;

    @Override
    public final void onBackPressed() {
        // backPressedOnce is never reset in this class, so after the first press and its toast,
        // any later press exits.
        if (backPressedOnce) {
            // finishAffinity closes this activity and those below it in the task with the same
            // affinity.
            finishAffinity();
        } else {
            backPressedOnce = true;
            Toast.makeText(this, "Press BACK again to exit", Toast.LENGTH_SHORT).show();
        }
    }

    public ImageView imageView1, imageView2, imageView3, imageView4;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buttons);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setActionBar(toolbar);
        getSharedPreferences("prefs", MODE_PRIVATE);

        MobileAds.initialize(this, new NoOpTask(1));

        // Load Ad
        AdRequest.Builder adRequest = new AdRequest.Builder();
        AdRequest adRequestLoad = adRequest.build();
        // The load completes later through AdLoadCallback, built with this activity and 0;
        // interstitialAd starts null, so the show paths below skip the ad until it is set.
        InterstitialAd.load(this, getString(R.string.app_AD_Interstitial), adRequestLoad, new AdLoadCallback(this, 0));

        { // Start Banner Ad
            com.google.android.gms.ads.MobileAds.initialize(this, new NoOpTask(0));

            adContainer = (FrameLayout) findViewById(R.id.adView_container);

            bannerAd = new AdView(this);
            bannerAd.setAdUnitId(getString(R.string.app_AD_Banner));
            adContainer.addView(bannerAd);

            AdRequest.Builder adRequestBanner = new AdRequest.Builder();
            AdRequest adRequestLoadBanner = adRequestBanner.build();

            //Get Screen metrics
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float density = outMetrics.density;

            // Before layout the container width is 0, so the screen width is the usual source
            // here.
            float adWidthPixels = adContainer.getWidth();

            if (adWidthPixels == 0) {

                adWidthPixels = outMetrics.widthPixels;
            }

            // Pixels to dp, truncated: 720 px at density 2.0 gives 360 dp.
            int adWidth = (int) (adWidthPixels / density);

            // get the ad size with screen width.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

            bannerAd.setAdSize(adSize);
            bannerAd.loadAd(adRequestLoadBanner);
        }
        // end Banner Ad

        // **************= For Camera ********************
        LinearLayout linear1 = (LinearLayout) findViewById(R.id.linear1);
        LinearLayout linear2 = (LinearLayout) findViewById(R.id.linear2);
        LinearLayout linear3 = (LinearLayout) findViewById(R.id.linear3);
        LinearLayout linear4 = (LinearLayout) findViewById(R.id.linear4);
        imageView1 = (ImageView) findViewById(R.id.i1);
        imageView2 = (ImageView) findViewById(R.id.i2);
        imageView3 = (ImageView) findViewById(R.id.i3);
        imageView4 = (ImageView) findViewById(R.id.i4);
        TextView text1 = (TextView) findViewById(R.id.t1);
        TextView text2 = (TextView) findViewById(R.id.t2);
        TextView text3 = (TextView) findViewById(R.id.t3);
        TextView text4 = (TextView) findViewById(R.id.t4);

        // Each button's listener gets this activity and its own index, 0 to 3.
        imageView1.setOnClickListener(new ButtonsClickListener(this, 0));
        imageView2.setOnClickListener(new ButtonsClickListener(this, 1));
        imageView3.setOnClickListener(new ButtonsClickListener(this, 2));
        imageView4.setOnClickListener(new ButtonsClickListener(this, 3));
        // **************= For Camera ********************

        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        final ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar);
        // The toggle listens to drawer slides so its indicator follows the drawer.
        drawer.setDrawerListener(toggle);

        // Sync the toggle indicator with the current state of the start drawer
        DrawerLayout toggleDrawer = toggle.drawerLayout;
        View startDrawer = toggleDrawer.findDrawerWithGravity(Gravity.START);
        // 1.0 draws the indicator for an open start drawer, 0.0 for a closed or missing one.
        toggle.setPosition((startDrawer != null && DrawerLayout.isDrawerOpen(startDrawer)) ? 1.0F : 0.0F);
        View currentStartDrawer = toggleDrawer.findDrawerWithGravity(Gravity.START);
        // The description names what a tap will do: close when the start drawer is open, open
        // otherwise.
        int contentDescription = (currentStartDrawer != null && DrawerLayout.isDrawerOpen(currentStartDrawer)) ? toggle.closeDrawerContentDescRes : toggle.openDrawerContentDescRes;
        boolean warned = toggle.warnedForDisplayHomeAsUp;
        ActionBarDrawerToggle.Delegate toggleDelegate = toggle.delegate;
        // warnedForDisplayHomeAsUp makes this warning log at most once per toggle.
        if (!warned && !toggleDelegate.isNavigationVisible()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            toggle.warnedForDisplayHomeAsUp = true;
        }
        // Applies the chosen indicator and description through the delegate.
        toggleDelegate.setActionBarUpIndicator(toggle.indicator, contentDescription);

        final NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 1 is the camera, 2 the gallery and 3 the album flow; other codes do nothing.
        switch (requestCode) {
            case 1:
                // grantResults can be empty when the request is interrupted, so length is checked
                // before index 0.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted, yay!
                    // Get the file to save the image
                    File imageFile = this.getImageFile();
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                    // The camera writes to the URI of the same file that onActivityResult reads
                    // after request code 1.
                    Uri imageUri = FileProvider.getUriForFile(this, imageFile);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    // Request code 1 routes the result to the capture branch of onActivityResult.
                    startActivityForResult(cameraIntent, 1);
                } else {
                    Toast.makeText(getApplicationContext(), "Permission denied",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission granted, continue with your operation
                    permissionRequestCount++;
                    if (interstitialAd != null && permissionRequestCount % adInterval == 0) {
                        interstitialAd.show(this);
                        // On the ad path the gallery picker is not started here; the callback gets
                        // this activity and 0.
                        interstitialAd.setFullScreenContentCallback(new AdFullScreenCallback(this, 0));
                    } else {
                        // Request code 2 sends the pick result to the gallery branch of
                        // onActivityResult.
                        startActivityForResult(new Intent(Intent.ACTION_PICK,
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                                2);
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Permission denied", Toast.LENGTH_SHORT).show();
                }
                break;
            case 3:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission granted, continue with your operation
                    permissionRequestCount++;
                    if (interstitialAd != null && permissionRequestCount % adInterval == 0) {
                        interstitialAd.show(this);
                        // As with the gallery, AlbumImage is not started here on the ad path; the
                        // callback gets 1.
                        interstitialAd.setFullScreenContentCallback(new AdFullScreenCallback(this, 1));
                    } else {
                        Intent albumImageIntent = new Intent(ButtonsActivity.this, AlbumImage.class);
                        startActivity(albumImageIntent);
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Permission denied", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    // ************Gallary************
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // FrameDesign opens with the fixed capture file once the camera returns a photo.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            File imageFile = this.getImageFile();
            Intent intent = new Intent(this, FrameDesign.class);
            System.out.println("DIRECT PATH "+imageFile.getAbsolutePath());
            intent.putExtra("imgpath", imageFile.getAbsolutePath());
            startActivity(intent);

        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            if (data != null) {
                Uri uri = data.getData();

                // Asks only for the DATA column, the file path of the picked image.
                String[] imgFilePath = {MediaStore.Images.Media.DATA};

                if (uri == null) return;

                Cursor rs = getContentResolver().query(uri, imgFilePath, null,
                        null, null);
                // query can return null; nothing opens then.
                if (rs == null) return;

                // Only the first row is read. One picked item yields one row. With no row or no
                // DATA column nothing opens.
                int colIndex = rs.getColumnIndex(imgFilePath[0]);
                if (!rs.moveToFirst() || colIndex < 0) {
                    rs.close();
                    return;
                }
                // The path may be null if the row holds none; it is stored in the static field and
                // passed on as imgpath.
                selectedImagePath = rs.getString(colIndex);
                rs.close();

                startActivity(new Intent(this, FrameDesign.class).putExtra("imgpath", selectedImagePath));
            }
        } else if (requestCode == 3) {
            startActivity(new Intent(this, AlbumImage.class));
        }
    }
}
