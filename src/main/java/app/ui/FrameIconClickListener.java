/*
 * Click handler whose index selects the action. Only index 1 acts: it sets the owning
 * FrameDesign's overlay background to frame drawable i, and taps on any other index do nothing.
 */
package app.ui;

import android.view.View;

import com.selberix.photoframes.FrameDesign;

/**
 * index 1 is a frame thumbnail of FrameDesign: a tap puts frame i over the photo.
 */
public final class FrameIconClickListener implements View.OnClickListener {
    public final Object owner;
    public final int i;
    public final int index;

    public FrameIconClickListener(Object owner, int i, int index) {
        this.owner = owner;
        this.i = i;
        this.index = index;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 1:
                FrameDesign frameDesign = (FrameDesign) this.owner;
                // i must be a valid index into frameDrawables. Setting the background replaces the
                // previous frame rather than stacking on it.
                frameDesign.sideImage.setBackgroundResource(frameDesign.frameDrawables[this.i]);
                break;
        }
    }
}
