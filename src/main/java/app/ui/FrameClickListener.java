/*
 * Handles taps on FrameDesign's controls, where index picks the action. 0 opens a chooser for
 * picking a photo with request code 1, 1 starts saving the framed image, and any other value
 * toggles the frame button strip. A save first shows a progress dialog. It then starts a new
 * Thread running a DeferredTask with code 24 and this listener as target. AdSaveCallback later
 * follows that target back to this listener to reach FrameDesign.
 */
package app.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.selberix.photoframes.FrameDesign;

public final class FrameClickListener implements View.OnClickListener {
    public final FrameDesign design;
    public final int index;

    public FrameClickListener(FrameDesign frameDesign, int index) {
        this.index = index;
        this.design = frameDesign;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int index = this.index;
        FrameDesign frameDesign = this.design;
        switch (index) {
            case 0:
                frameDesign.startActivityForResult(Intent.createChooser(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), "select picture"), 1);
                break;
            case 1:
                // The trailing false arguments make the dialog non-indeterminate and not
                // cancelable, so the user can't dismiss it while the save runs.
                frameDesign.progressDialog = ProgressDialog.show(frameDesign.activity, "", "please wait saving image...", false, false);
                new Thread(new DeferredTask(24, this)).start();
                break;
            default:
                int selected = frameDesign.selectedIndex;
                if (selected == 0) {
                    // selectedIndex only moves from 0 to 1; any other value is left as it is.
                    frameDesign.selectedIndex = selected + 1;
                }
                // ready flips on every click, showing frameButtonsLayout when it is true and hiding
                // it when it is false.
                if (frameDesign.ready) {
                    frameDesign.frameButtonsLayout.setVisibility(View.VISIBLE);
                    frameDesign.ready = false;
                    break;
                } else {
                    frameDesign.frameButtonsLayout.setVisibility(View.GONE);
                    frameDesign.ready = true;
                    break;
                }
        }
    }
}
