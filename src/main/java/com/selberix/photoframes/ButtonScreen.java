/*
 * Activity whose onCreate shows the main layout, sizes and places the bannerAd view, prepares the
 * interstitialAd object and wires three buttons: one to ButtonsActivity, one to Creations after a
 * storage permission check, and one to this app's store page. Pressing back goes through
 * interstitialAd and ends at a dialog with a grid of other apps, built from three parallel arrays.
 * The bannerAd field receives forwarded calls in onPause, onResume and onDestroy. interstitialAd
 * must be assigned before loadInterstitialAd runs.
 */
package com.selberix.photoframes;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.adapter.MoreAppsAdapter;

import b.b.b.b.a.d_2;
import b.b.b.b.a.e_2;
import b.b.b.b.a.g_2;
import b.b.b.b.a.j;
import b.b.b.b.a.u.b_2;
import b.b.b.b.a.u.c_2;

public class ButtonScreen extends Activity {

    public g_2 bannerAd;
    public FrameLayout adContainer;
    public j interstitialAd;

    public Button rateButton, startButton, creationsButton;
    public TextView privacy_policytxt;
    public RelativeLayout layout;
    /**
     * Holds this activity so the anonymous listeners can call Context methods; the creations
     * listener uses it for the permission check.
     */
    public final Context context = this;

    /**
     * appNames, appIcons and appPackages are parallel: index i in each describes the same app, so
     * the grid position from the more-apps dialog indexes appPackages directly, and all three must
     * keep the same length and order.
     */
    public String[] appNames = {"Garden Photo Frames", "India Clock","Shiva Live Wallpaper"};
    public int[] appIcons = {R.drawable.app1, R.drawable.app2, R.drawable.app3};
    public String[] appPackages = {"com.example.garden.photoframes", "com.indiaclock","com.shiva.livewall"};

    /**
     * Builds a fresh request on every call, adding one device ID string to the builder's list, and
     * passes it to interstitialAd, which must already be assigned; onCreate assigns it before the
     * first call, and the back-press listener reloads through this method.
     */
    public final void loadInterstitialAd() {
        d_2.a_2 builder = new d_2.a_2();
        builder.a.d.add("5454AD1A74621262CCBA7A54D71E0406");
        d_2 adRequest = builder.b();
        interstitialAd.b(adRequest);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The callback body is empty, so nothing here waits for or reads the status it receives.
        a.b.k.g_2.e0(this, new c_2() {
            @Override
            public void a(b_2 initializationStatus) {
            }
        });
        adContainer = findViewById(R.id.ad_view_container);
        bannerAd = new g_2(this);
        bannerAd.setAdUnitId(getString(R.string.app_AD_bannerid));
        adContainer.addView(bannerAd);

        // Add test device ID
        d_2.a_2 builder = new d_2.a_2();
        builder.a.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        builder.a.d.add("5454AD1A74621262CCBA7A54D71E0406");
        d_2 adRequest = builder.b();

        // Calculate and apply AdSize
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // Despite its name, widthPixels holds the density, so the division below turns pixels into
        // density-independent units; for example, a 1080-pixel-wide screen at density 2.75 gives
        // 392.7, which the cast truncates to 392.
        float widthPixels = outMetrics.density;
        float adWidth = adContainer.getWidth();
        // The container has not been laid out yet during onCreate, so getWidth can return 0; in
        // that case the full screen width in pixels is used.
        if (adWidth == 0) {
            adWidth = outMetrics.widthPixels;
        }
        e_2 adSize = e_2.a(this, (int) (adWidth / widthPixels));
        bannerAd.setAdSize(adSize);
        bannerAd.b(adRequest);
        interstitialAd = new j(this);
        interstitialAd.d(getString(R.string.app_AD_intrestialid));
        j interstitial = new j(this);
        interstitial.d(getString(R.string.app_AD_intrestialid));
        interstitialAd = interstitial;
        // This must follow the assignment above, because loadInterstitialAd dereferences
        // interstitialAd.
        loadInterstitialAd();

        startButton = (Button) findViewById(R.id.start);
        creationsButton = (Button) findViewById(R.id.creations);
        rateButton = (Button) findViewById(R.id.rateus);
        getSharedPreferences("prefs",
                MODE_PRIVATE);

        privacy_policytxt = findViewById(R.id.sampleText);
        privacy_policytxt.setMovementMethod(LinkMovementMethod.getInstance());
        // Html.fromHtml turns the anchor into a link span; the LinkMovementMethod set above is
        // what lets the TextView pass taps on that span to the link.
        privacy_policytxt.setText(Html.fromHtml("<a href='http://privacy-policy.example/'> Privacy Policy</a>"));
        privacy_policytxt.setLinkTextColor(Color.parseColor("#FFFFFF"));

        layout = (RelativeLayout) findViewById(R.id.layout);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(ButtonScreen.this, ButtonsActivity.class);
                startActivity(i);

            }
        });

        creationsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the grant, Creations is not opened here; the request uses code 1, and
                // onRequestPermissionsResult opens Creations once the user grants it.
                if (context.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                } else {
                    Intent it = new Intent(ButtonScreen.this, Creations.class);
                    startActivity(it);
                }
            }
        });

        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The market: scheme is tried first; if startActivity throws, for instance because
                // no app handles that scheme, the same page is opened through the https store URL.
                String url = "market://details?id=" + getPackageName();
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                } catch (Exception e) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                    startActivity(i);
                }
            }
        });
    }

    /**
     * Opens the store page for any package name, with the same market-then-https fallback as the
     * rate button; the more-apps grid and the dialog's rate button both use it.
     */
    public void openPlayStorePage(String packageName) {
        try {
            String packageUrl = "market://details?id=" + packageName;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(packageUrl));
            startActivity(intent);
        } catch (Exception e) {
            String packageUrl = "https://play.google.com/store/apps/details?id=" + packageName;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(packageUrl));
            startActivity(intent);
        }
    }

    /**
     * Builds a new dialog from the pop_up layout on every call; the grid shows appNames with
     * appIcons, and a tap passes the tapped position into appPackages.
     */
    public void showMoreAppsDialog() {
        // Create a custom dialog
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pop_up);

        // Find the GridView in the dialog
        GridView gridView = dialog.findViewById(R.id.grid);

        // Create instance of MoreAppsAdapter
        MoreAppsAdapter adapter = new MoreAppsAdapter(this, appNames, appIcons);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openPlayStorePage(appPackages[position]);
            }
        });

        // Set adapter to the GridView
        gridView.setAdapter(adapter);

        Button exitbtn = dialog.findViewById(R.id.exitBtn);
        Button cancelbtn = dialog.findViewById(R.id.cancelBtn);
        Button rateme = dialog.findViewById(R.id.rateme);
        // Exit dismisses the dialog and then finishes the activity, while cancel only dismisses it
        // and leaves the user on this screen.
        exitbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });
        cancelbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        rateme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPlayStorePage(getPackageName());
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * The dialog is reached in one of two ways: through the listener's a callback, which also
     * reloads the interstitial, or directly when interstitialAd.a() returns false. The superclass
     * back handling is not called, so back never closes this activity by itself; in the shown code
     * only the dialog's exit button calls finish.
     */
    @Override
    public void onBackPressed() {
        // When the interstitial is closed, load the next one and show the dialog
        interstitialAd.c(new b.b.b.b.a.b_2() {
            @Override
            public void a() {
                reloadInterstitialAd(ButtonScreen.this);
                showMoreAppsDialog();
            }

            @Override
            public void b(int i) {
            }

            @Override
            public void e() {
            }
        });
        if (interstitialAd != null && interstitialAd.a()) {
            interstitialAd.f();
        } else {
            showMoreAppsDialog();

        }
    }

    /**
     * Static helper that lets the anonymous listener reload through an explicit activity
     * reference.
     */
    public static void reloadInterstitialAd(ButtonScreen buttonScreen) {
        buttonScreen.loadInterstitialAd();
    }

    @Override
    public void onDestroy() {
        // Forwards to bannerAd before the superclass call, as onPause does; onResume forwards
        // after its superclass call.
        if (bannerAd != null) {
            bannerAd.a();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (bannerAd != null) {
            bannerAd.c();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.d();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Only code 1, the code the creations button requests with, is handled. An empty
        // grantResults array, as when the request is interrupted, counts as a denial and shows the
        // toast.
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent it = new Intent(ButtonScreen.this, Creations.class);
                    startActivity(it);
                } else {
                    Toast.makeText(getApplicationContext(), "Permission denied", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }
}
