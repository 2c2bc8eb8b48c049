/*
 * Shows a photo passed in by path, lets the user replace it with one picked from the gallery, and
 * lists tappable frame thumbnails beside it. onCreate wires the views and listeners and decodes
 * the incoming photo. onActivityResult handles a gallery reply by reading the file path through
 * MediaStore and decoding it. Both routes go through decodeSampledBitmap, which downsamples large
 * images before they reach mainImage. The fields are public, and each listener object is handed
 * this activity.
 */
package com.selberix.photoframes;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.MobileAds;

import app.ui.AdLoadCallback;
import app.ui.FrameClickListener;
import app.ui.FrameIconClickListener;
import app.ui.MatrixTouchListener;
import app.ui.NoOpCallback;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.File;

import com.google.android.gms.ads.AdRequest;

public class FrameDesign extends Activity implements View.OnTouchListener
{
	public final FrameDesign activity=this;
	public Button galleryButton,saveButton,frameButton;
	public ImageView mainImage;
	public LinearLayout frameButtonsLayout,contentLayout;
	/**
	 * Request code that onActivityResult matches to recognise a gallery pick; any other code goes
	 * to the superclass.
	 */
	private static final int GALLERY_PICTURE=1;
	public String  selectedPath;

	public boolean ready = true;
	public int selectedIndex=0;

	/**
	 * Both arrays list the same twenty resources in the same order, so one index picks the same
	 * drawable in each.
	 */
	public final Integer[] frameDrawables = new Integer[] {
			R.drawable.image1, R.drawable.image2, R.drawable.image3, R.drawable.image4, R.drawable.image5, R.drawable.image6, R.drawable.image7, R.drawable.image8, R.drawable.image9, R.drawable.image10, R.drawable.image11, R.drawable.image12, R.drawable.image13, R.drawable.image14, R.drawable.image15, R.drawable.image16, R.drawable.image17, R.drawable.image18, R.drawable.image19, R.drawable.image20
	};

	public final Integer[] frameIcons = new Integer[] {
			R.drawable.image1, R.drawable.image2, R.drawable.image3, R.drawable.image4, R.drawable.image5, R.drawable.image6, R.drawable.image7, R.drawable.image8, R.drawable.image9, R.drawable.image10, R.drawable.image11, R.drawable.image12, R.drawable.image13, R.drawable.image14, R.drawable.image15, R.drawable.image16, R.drawable.image17, R.drawable.image18, R.drawable.image19, R.drawable.image20
	};

	public File outputFile;
	public String imagePath;
	public ImageView sideImage;

	public FrameLayout framesContainer;

	public InterstitialAd interstitialAd;

	public View itemView;

	public ProgressDialog progressDialog;

	/**
	 * Decodes the image at a reduced resolution, or returns null when anything is thrown,
	 * including an out-of-memory error.
	 */
	public static Bitmap decodeSampledBitmap(String path) {
		try {
			final BitmapFactory.Options options = new BitmapFactory.Options();

			// This first pass only reads the width and height into options, without allocating
			// pixels, so the sample size can be chosen before the real decode.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, options);
	
			// Example: for a 3000x2000 image, scale goes from 1 to 2 to 4 and stops because
			// 3000/4/2 is 375, so the image decodes at about 750x500. If the bounds pass fails,
			// the sizes are not positive and scale stays 1.
			int scale = 1;
			// Double the sample size while both sides stay at least 400px
			while (options.outWidth / scale / 2 >= 400 && options.outHeight / scale / 2 >= 400) scale *= 2;

			// Decode with inSampleSize
			BitmapFactory.Options o3 = new BitmapFactory.Options();
			// o3 is a fresh options object because the first one still has inJustDecodeBounds set
			// and would return no pixels.
			o3.inSampleSize = scale;
			return BitmapFactory.decodeFile(path, o3);

		} catch (Throwable t) {
			t.printStackTrace();
		}
		return null;
	}
	
	/** Called when the activity is first created. */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.framedesign);

        MobileAds.initialize(activity, new NoOpCallback(1));
        AdRequest adRequest = new AdRequest.Builder().build();

        // The ad unit id comes from string resources, and the load result goes to an
        // AdLoadCallback built with this activity.
        InterstitialAd.load(this, getString(R.string.app_AD_Interstitial), adRequest,
                new AdLoadCallback(this, 1));

		frameButtonsLayout  = (LinearLayout)findViewById(R.id.linearLayoutStyleFrameButtons);
		contentLayout	   = (LinearLayout)findViewById(R.id.linear1);
		mainImage=(ImageView)findViewById(R.id.imageView);
		sideImage=(ImageView)findViewById(R.id.imageView2);
		framesContainer 	= (FrameLayout)findViewById(R.id.frames);
		mainImage.setOnTouchListener(new MatrixTouchListener());
		mainImage.setVisibility(View.VISIBLE);
		galleryButton=(Button)findViewById(R.id.gallery);
		saveButton=(Button)findViewById(R.id.save);
		frameButton=(Button)findViewById(R.id.frame);

		// One thumbnail row is inflated per icon and appended to frameButtonsLayout in array
		// order. Each listener gets the zero-based index while the tag is one-based, so index 0 is
		// tagged Image#1.
		for (int i = 0; i < frameIcons.length; i++)
		{
			final int finalI = i;
			final View iteamView=getLayoutInflater().inflate(R.layout.image, null);
			// After the loop, this field holds only the last inflated row.
			itemView=iteamView;

			ImageView image=(ImageView)iteamView.findViewById(R.id.ItemIcon);

			image.setOnClickListener(new FrameIconClickListener(this,finalI,1));
			image.setTag("Image#" + (i + 1));
			image.setImageResource(frameIcons[i]);
			frameButtonsLayout.addView(iteamView);
		}

		// The three buttons share one listener class and are told apart by the ints 0, 1 and 2.
		galleryButton.setOnClickListener(new FrameClickListener(this, 0));

		saveButton.setOnClickListener(new FrameClickListener(this, 1));

		frameButton.setOnClickListener(new FrameClickListener(this, 2));
		
       // Both extras are decoded in turn, and the second setImageBitmap replaces the first, so the
       // image from imgpath is the one left showing.
       Intent in=getIntent();
       String picturePath=in.getStringExtra("picturePath");
       mainImage.setImageBitmap(decodeSampledBitmap(picturePath));

       
       String imgPath=in.getStringExtra("imgpath");
       mainImage.setImageBitmap(decodeSampledBitmap(imgPath));
	}
	
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled result returns before data is touched, since data can be null in that case.
		if (resultCode == Activity.RESULT_CANCELED) return;
    	if(requestCode==GALLERY_PICTURE) {
                Uri selectedImage = data.getData();
                // The media store DATA column holds the file path of the picked image, which
                // decodeSampledBitmap needs in place of the Uri.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                if (selectedImage != null) {
                    Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                    if (cursor != null) {
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        // With no row or no path column the shown photo stays.
                        if (!cursor.moveToFirst() || columnIndex < 0) {
                            cursor.close();
                            return;
                        }
                        selectedPath = cursor.getString(columnIndex);
                        cursor.close();
                        mainImage.setImageBitmap(decodeSampledBitmap(selectedPath));
                    }
                }
    	} else {
    		super.onActivityResult(requestCode, resultCode, data);
    	}
	}
    
	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public final void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}
    

	/**
	 * Returning false leaves every touch unconsumed, so the event passes on to other handlers.
	 */
	@Override
	public final boolean onTouch(View v, MotionEvent event) {

		return false;
	}
	
   
	@Override
	public final void onBackPressed() {
		finish();
	}



}
