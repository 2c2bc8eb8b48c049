package app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.selberix.photoframes.ButtonsActivity;
import com.selberix.photoframes.MainActivity;
import com.selberix.photoframes.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * For index 0, task is expected to wrap a FrameClickListener. For other indexes, it wraps a
 * MainActivity. The casts below throw if the wrong type is passed.
 */
public final class AdSaveCallback extends FullScreenContentCallback {
    public final int index;
    public final Runnable task;

    public AdSaveCallback(int index, Runnable runnable) {
        this.index = index;
        this.task = runnable;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdClicked() {
        int index = this.index;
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
        int index = this.index;
        switch (index) {
            case 0:
                // the task wraps the save runnable, which in turn wraps the clicked FrameClickListener
                androidx.activity.e_2 saveTask = (androidx.activity.e_2) this.task;
                Drawable background = ((FrameClickListener) ((androidx.activity.e_2) saveTask.i).i).design.sideImage.getBackground();
                Object clickTask = saveTask.i;
                // A null frame background means no frame was chosen. In that case only a toast is
                // shown and nothing is saved.
                if (background != null) {
                    ((FrameClickListener) ((androidx.activity.e_2) clickTask).i).design.mainImage.setVisibility(0);
                    ((FrameClickListener) ((androidx.activity.e_2) clickTask).i).design.framesContainer.setDrawingCacheEnabled(true);
                    ((FrameClickListener) ((androidx.activity.e_2) clickTask).i).design.contentLayout.setVisibility(8);
                    ((FrameClickListener) ((androidx.activity.e_2) clickTask).i).design.frameButtonsLayout.setVisibility(8);
                    // mainImage is shown and the controls are hidden before the capture, so the
                    // bitmap holds only the framed photo. The cache must be enabled before this
                    // call.
                    Bitmap drawingCache = ((FrameClickListener) ((androidx.activity.e_2) clickTask).i).design.framesContainer.getDrawingCache();
                    // The cache is disabled and contentLayout made visible again after the try,
                    // whether or not the write succeeds. frameButtonsLayout stays hidden.
                    try {
                        // The folder is Pictures/<app_name>/. mkdirs is harmless if the folder
                        // already exists.
                        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + ((FrameClickListener) ((androidx.activity.e_2) clickTask).i).design.getResources().getString(R.string.app_name) + "/");
                        file.mkdirs();
                        ((FrameClickListener) ((androidx.activity.e_2) clickTask).i).design.imagePath = "no";
                        ((FrameClickListener) ((androidx.activity.e_2) clickTask).i).design.imagePath = Long.toString(System.currentTimeMillis()) + ".jpg";
                        ((FrameClickListener) ((androidx.activity.e_2) clickTask).i).design.outputFile = new File(file, ((FrameClickListener) ((androidx.activity.e_2) clickTask).i).design.imagePath);
                        // The file name is the current time in milliseconds plus ".jpg", for
                        // example 1234567890123.jpg. Two saves in the same millisecond would write
                        // to the same file.
                        FileOutputStream fileOutputStream = new FileOutputStream(((FrameClickListener) ((androidx.activity.e_2) clickTask).i).design.outputFile);
                        try {
                            // JPEG quality 100 is the highest setting the compressor accepts.
                            drawingCache.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                            fileOutputStream.flush();
                        } finally {
                            fileOutputStream.close();
                        }
                        Toast.makeText(((FrameClickListener) ((androidx.activity.e_2) clickTask).i).design.getApplicationContext(), "Image Saved in Storage/Pictures/Independence Day Photo Frames", 0).show();
                    } catch (IOException unused) {
                        Toast.makeText(((FrameClickListener) ((androidx.activity.e_2) clickTask).i).design.getApplicationContext(), "Image not saved", 1).show();
                    }
                    ((FrameClickListener) ((androidx.activity.e_2) clickTask).i).design.framesContainer.setDrawingCacheEnabled(false);
                    ((FrameClickListener) ((androidx.activity.e_2) clickTask).i).design.contentLayout.setVisibility(0);
                } else {
                    Toast.makeText(((FrameClickListener) ((androidx.activity.e_2) clickTask).i).design.getApplicationContext(), "Please Select Frame", 1).show();
                }
                ((FrameClickListener) ((androidx.activity.e_2) clickTask).i).design.interstitialAd = null;
                break;
            default:
                // Dismissing the ad starts ButtonsActivity and then finishes MainActivity, so Back
                // does not return to MainActivity.
                MainActivity mainActivity = (MainActivity) ((androidx.activity.e_2) this.task).i;
                mainActivity.startActivity(new Intent(mainActivity, ButtonsActivity.class));
                ((MainActivity) ((androidx.activity.e_2) this.task).i).finish();
                ((MainActivity) ((androidx.activity.e_2) this.task).i).interstitialAd = null;
                break;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShow() {
        int index = this.index;
        // A failed show goes on as a dismissal would: index 0 saves and clears FrameDesign's
        // interstitialAd, the others start ButtonsActivity.
        switch (index) {
            case 0:
                Log.e("FadeMove", "Ad failed to show fullscreen content.");
                onAdDismissed();
                break;
            default:
                Log.e("FadeMove", "Ad failed to show fullscreen content.");
                ((MainActivity) ((androidx.activity.e_2) this.task).i).interstitialAd = null;
                onAdDismissed();
                break;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdImpression() {
        int index = this.index;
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
        int index = this.index;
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
