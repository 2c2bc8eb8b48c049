/*
 * Runs one of three deferred steps chosen by index, and each ends either in an interstitial ad or,
 * when no ad is loaded, in the next step directly. The 24 task runs on FrameDesign's save thread
 * and posts a 23 task to the UI thread, so the follow-up work happens where views may be touched.
 * The 23 task reaches the FrameDesign through two target casts, dismisses the progress dialog, and
 * then either gives an AdSaveCallback to the ad or calls that callback at once. Any other index
 * ends MainActivity's splash.
 */
package app.ui;

import android.content.Intent;

import com.selberix.photoframes.ButtonsActivity;
import com.selberix.photoframes.FrameDesign;
import com.selberix.photoframes.MainActivity;

/**
 * index picks the task: 25 ends MainActivity's splash, 24 is FrameDesign's save thread (target holds
 * the clicked FrameClickListener) and 23 is its hand-over to the UI thread (target holds the 24 task).
 */
public final class DeferredTask implements Runnable {
    public final int index;
    public final Object target;

    public DeferredTask(int index, Object obj) {
        this.index = index;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.index) {
            case 23:
                FrameDesign design = ((FrameClickListener) ((DeferredTask) this.target).target).design;
                design.progressDialog.dismiss();
                AdSaveCallback saveCallback = new AdSaveCallback(0, this);
                if (design.interstitialAd != null) {
                    design.interstitialAd.setFullScreenContentCallback(saveCallback);
                    design.interstitialAd.show(design);
                } else {
                    // With no ad loaded, calling onAdDismissed directly runs the same path a
                    // dismissed ad would, so saving still goes ahead.
                    saveCallback.onAdDismissed();
                }
                break;
            case 24:
                ((FrameClickListener) this.target).design.runOnUiThread(new DeferredTask(23, this));
                break;
            default:
                MainActivity mainActivity = (MainActivity) this.target;
                if (mainActivity.interstitialAd != null) {
                    mainActivity.interstitialAd.setFullScreenContentCallback(new AdSaveCallback(1, this));
                    mainActivity.interstitialAd.show(mainActivity);
                } else {
                    mainActivity.startActivity(new Intent(mainActivity, ButtonsActivity.class));
                    // finish takes the splash off the back stack, so Back from ButtonsActivity
                    // does not return to it.
                    mainActivity.finish();
                }
                break;
        }
    }
}
