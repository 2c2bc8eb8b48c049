/*
 * Runs the work that was held back behind an interstitial once the ad closes or fails to show.
 * task is a DeferredTask whose target chain leads back to the screen. For index 0 it wraps another
 * DeferredTask around FrameDesign's FrameClickListener, and dismissal writes framesContainer's
 * drawing cache to a JPEG under the public Pictures directory. For any other index its target is
 * MainActivity, which starts ButtonsActivity and finishes. In both cases the owning activity's
 * interstitialAd is set to null afterwards, and onAdFailedToShow falls through to onAdDismissed,
 * so the save or the navigation still happens when the ad can't appear.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.selberix.photoframes.ButtonsActivity;
import com.selberix.photoframes.FrameDesign;
import com.selberix.photoframes.MainActivity;
import com.selberix.photoframes.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class AdSaveCallback extends FullScreenContentCallback {
    /**
     * 0 for the frame-save path on FrameDesign, any other value for leaving MainActivity.
     */
    public final int index;
    /**
     * Used only to reach the activity through DeferredTask.target; it is never run here.
     */
    public final Runnable task;

    public AdSaveCallback(int index, Runnable runnable) {
        this.index = index;
        this.task = runnable;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdClicked() {
        switch (index) {
            case 0:
                Log.d("FadeMove", "Ad was clicked.");
                break;
            default:
                Log.d("FadeMove", "Ad was clicked.");
                break;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissed() {
        switch (index) {
            case 0:
                // the task wraps the save runnable, which in turn wraps the clicked FrameClickListener
                DeferredTask saveTask = (DeferredTask) this.task;
                // These casts throw ClassCastException if the chain was built any other way for
                // index 0.
                FrameDesign design = ((FrameClickListener) ((DeferredTask) saveTask.target).target).design;
                // A null background on sideImage means no frame has been chosen yet, which leads
                // to the "Please Select Frame" toast.
                Drawable background = design.sideImage.getBackground();
                if (background != null) {
                    design.mainImage.setVisibility(View.VISIBLE);
                    // The drawing cache has to be enabled before getDrawingCache can return the
                    // container's bitmap.
                    design.framesContainer.setDrawingCacheEnabled(true);
                    design.contentLayout.setVisibility(View.GONE);
                    design.frameButtonsLayout.setVisibility(View.GONE);
                    Bitmap drawingCache = design.framesContainer.getDrawingCache();
                    // The cache is disabled and contentLayout made visible again after the try,
                    // whether or not the write succeeds. frameButtonsLayout stays hidden.
                    try {
                        // Target folder is Pictures/<app_name>/. The boolean from mkdirs is
                        // ignored, so a folder that already exists is simply reused.
                        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + design.getResources().getString(R.string.app_name) + "/");
                        file.mkdirs();
                        design.imagePath = "no";
                        // The file name is the current time in milliseconds followed by ".jpg".
                        design.imagePath = Long.toString(System.currentTimeMillis()) + ".jpg";
                        design.outputFile = new File(file, design.imagePath);
                        FileOutputStream fileOutputStream = new FileOutputStream(design.outputFile);
                        try {
                            // Quality 100 is the highest JPEG quality. The inner finally closes
                            // the stream even when compress or flush throws.
                            drawingCache.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                            fileOutputStream.flush();
                        } finally {
                            fileOutputStream.close();
                        }
                        Toast.makeText(design.getApplicationContext(), "Image Saved in Storage/Pictures/Independence Day Photo Frames", Toast.LENGTH_SHORT).show();
                    } catch (IOException unused) {
                        // Only IOException is caught. After the failure toast, the views are
                        // restored just as after a successful save.
                        Toast.makeText(design.getApplicationContext(), "Image not saved", Toast.LENGTH_LONG).show();
                    }
                    design.framesContainer.setDrawingCacheEnabled(false);
                    design.contentLayout.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(design.getApplicationContext(), "Please Select Frame", Toast.LENGTH_LONG).show();
                }
                // Cleared whether or not a frame was selected, so the next save needs a newly
                // loaded ad.
                design.interstitialAd = null;
                break;
            default:
                // For any non-zero index, the task's target is the MainActivity itself.
                MainActivity mainActivity = (MainActivity) ((DeferredTask) this.task).target;
                mainActivity.startActivity(new Intent(mainActivity, ButtonsActivity.class));
                // finish removes MainActivity from the back stack, so pressing back in
                // ButtonsActivity does not return to it.
                mainActivity.finish();
                mainActivity.interstitialAd = null;
                break;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShow() {
        // A failed show goes on as a dismissal would: index 0 saves and clears FrameDesign's
        // interstitialAd, the others start ButtonsActivity.
        switch (index) {
            case 0:
                Log.e("FadeMove", "Ad failed to show fullscreen content.");
                onAdDismissed();
                break;
            default:
                Log.e("FadeMove", "Ad failed to show fullscreen content.");
                ((MainActivity) ((DeferredTask) this.task).target).interstitialAd = null;
                onAdDismissed();
                break;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdImpression() {
        switch (index) {
            case 0:
                Log.d("FadeMove", "Ad recorded an impression.");
                break;
            default:
                Log.d("FadeMove", "Ad recorded an impression.");
                break;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowed() {
        switch (index) {
            case 0:
                Log.d("FadeMove", "Ad showed fullscreen content.");
                break;
            default:
                Log.d("FadeMove", "Ad showed fullscreen content.");
                break;
        }
    }
}
