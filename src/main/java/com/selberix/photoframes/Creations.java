/*
 * Activity that lists the files of a folder named after the app, at the root of external storage,
 * in a grid, with the same banner and interstitial setup as ButtonScreen. onCreate creates that
 * folder if it is missing, lists it into parallel arrays of absolute paths and names, and hands
 * the paths to ImageGridAdapter. A grid tap goes through interstitialAd and then starts ShareImage
 * with both arrays and the tapped position.
 */
package com.selberix.photoframes;

import static android.content.ContentValues.TAG;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.Toast;

import app.ui.ImageGridAdapter;

import b.b.b.b.a.d_2;
import b.b.b.b.a.e_2;
import b.b.b.b.a.g_2;
import b.b.b.b.a.j;
import b.b.b.b.a.u.b_2;
import b.b.b.b.a.u.c_2;

import java.io.File;

public class Creations extends Activity {

	public j interstitialAd;
	public g_2 bannerAd;
	public FrameLayout adContainer;
	/**
	 * mediaFiles, filePaths and fileNames all follow the order that listFiles returned, so a
	 * single grid position indexes all three.
	 */
	public File[] mediaFiles;
	public File albumDirectory;
	public GridView gridView;
	public ImageGridAdapter gridAdapter;
	/**
	 * Starts as an empty array so the adapter always receives a non-null array, even when the
	 * folder is never listed; fileNames has no such default.
	 */
	public String[] filePaths = new String[0];
	public String[] fileNames;

	/**
	 * Builds a new request with one device ID string on every call; interstitialAd must be
	 * assigned first, as onCreate does before its first call.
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
		setContentView(R.layout.album);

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
		float widthPixels = outMetrics.density;
		float adWidth = adContainer.getWidth();
		if (adWidth == 0) {
			adWidth = outMetrics.widthPixels;
		}
		// As in ButtonScreen, widthPixels holds the density: a 720-pixel width at density 2.0
		// sizes the banner for 360 units.
		e_2 adSize = e_2.a(this, (int) (adWidth / widthPixels));
		bannerAd.setAdSize(adSize);
		bannerAd.b(adRequest);

		interstitialAd = new j(this);
		interstitialAd.d(getString(R.string.app_AD_intrestialid));
		j interstitial = new j(this);
		interstitial.d(getString(R.string.app_AD_intrestialid));
		interstitialAd = interstitial;
		loadInterstitialAd();
		// When external storage is not mounted, only a toast is shown, albumDirectory is not
		// assigned and the grid stays empty.
		if (!Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			Toast.makeText(this, "Error! No SDCARD Found!",
					Toast.LENGTH_LONG).show();
		} else {
			albumDirectory = new File(Environment.getExternalStorageDirectory()
					+ File.separator + getResources().getString(R.string.app_name));

			try {
				albumDirectory = new File(Environment.getExternalStorageDirectory()
						+ File.separator + getResources().getString(R.string.app_name));
				// mkdir creates only the last path element; a failure is only logged, and the
				// isDirectory check below then skips the listing.
				if (!albumDirectory.exists()) {
					if (!albumDirectory.mkdir()) {
						Log.e(TAG, "Directory creation failed.");
					}
				}
			} catch (Exception e) {
				Log.w("creating file error", e.toString());
			}
		}

		// If this check fails, filePaths stays empty and fileNames null. An empty folder, or one
		// that cannot be listed, gives zero-length arrays and an empty grid.
		if (albumDirectory != null && albumDirectory.isDirectory()) {
			mediaFiles = albumDirectory.listFiles();
			if (mediaFiles == null) mediaFiles = new File[0];
			filePaths = new String[mediaFiles.length];
			fileNames = new String[mediaFiles.length];
			// listFiles guarantees no order, so the grid order is whatever the file system
			// returns.
			for (int i = 0; i < mediaFiles.length; i++) {
				filePaths[i] = mediaFiles[i].getAbsolutePath();
				fileNames[i] = mediaFiles[i].getName();
			}
		}

		gridView = findViewById(R.id.grid_view);
		// The adapter receives only the paths; the names reach ShareImage through the intent.
		gridAdapter = new ImageGridAdapter(this, filePaths);
		gridView.setAdapter(gridAdapter);

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

				// When the interstitial is closed, load the next one and open the image
				interstitialAd.c(new b.b.b.b.a.b_2() {
					@Override
					public void a() {
						reloadInterstitialAd(Creations.this);
						Intent i = new Intent(Creations.this, ShareImage.class);
						// Both whole arrays and the tapped index travel in the intent, so the
						// receiver can reach every file and not only the tapped one.
						i.putExtra("filepath", filePaths);
						i.putExtra("filename", fileNames);
						i.putExtra("position", position);
						startActivity(i);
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
					Intent i = new Intent(Creations.this, ShareImage.class);
					i.putExtra("filepath", filePaths);
					i.putExtra("filename", fileNames);
					i.putExtra("position", position);
					startActivity(i);

				}
				}
		});

	}

	/**
	 * Static helper that lets the anonymous listener reload through an explicit activity
	 * reference.
	 */
	public static void reloadInterstitialAd(Creations creations) {
		creations.loadInterstitialAd();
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
}
