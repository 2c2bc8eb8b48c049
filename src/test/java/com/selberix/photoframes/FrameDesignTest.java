/*
 * Robolectric tests for the frame editor, opened on a solid red JPEG passed as imgpath. They cover
 * showing the photo, the 20 frame thumbnails and the strip toggle, down-sampling, picking a new
 * photo, and touch drag, zoom and rotate on the main image. They also cover saving: the test waits
 * on the progress dialog while the background save thread hands back to the UI thread, which then
 * shows the ad. Only after the ad closes is a JPEG with an all-digit name written into the
 * Pictures album.
 */
package com.selberix.photoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameDesignTest {
    private final File photo;
    private final FrameDesign design;
    /**
     * The save writes into this folder, and tests check it is absent or empty before the write.
     */
    private final File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Independence Day Photo Frames");

    public FrameDesignTest() throws Exception {
        // Built in the constructor, so every test method gets a fresh red photo and a fresh
        // editor.
        photo = TestMedia.photo(new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg"), Color.RED);
        design = Robolectric.buildActivity(FrameDesign.class, new Intent().putExtra("imgpath", photo.getAbsolutePath())).setup().get();
    }

    private static int pixel(Drawable drawable) {
        return ((BitmapDrawable) drawable).getBitmap().getPixel(0, 0);
    }

    /**
     * A tolerance under 12 per colour channel absorbs JPEG and scaling error; alpha is not
     * compared.
     */
    private static void assertNear(int expected, int actual) {
        assertTrue(Math.abs(Color.red(expected) - Color.red(actual)) < 12
                && Math.abs(Color.green(expected) - Color.green(actual)) < 12
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 12);
    }

    @Test
    public void showsThePhotoAndPutsTheTappedFrameOverIt() {
        assertNear(Color.RED, pixel(design.mainImage.getDrawable()));
        // There are 20 thumbnails, and child 3, the fourth, puts frame image4 over the photo.
        assertEquals(20, design.frameButtonsLayout.getChildCount());
        assertNull(design.sideImage.getBackground());

        design.frameButtonsLayout.getChildAt(3).findViewById(R.id.ItemIcon).performClick();
        Bitmap frame4 = BitmapFactory.decodeResource(design.getResources(), R.drawable.image4);
        // Matching pixel (0,0) of the overlay to the decoded resource shows that the right frame
        // was set.
        assertEquals(frame4.getPixel(0, 0), pixel(design.sideImage.getBackground()));
    }

    @Test
    public void decodeSampledBitmapHalvesWhileBothSidesStayAtLeast400() throws Exception {
        File big = new File(design.getCacheDir(), "big.png");
        try (FileOutputStream out = new FileOutputStream(big)) {
            // Worked example: 1700x1600 halves to 850x800 and then to 425x400. One more halving
            // would give 212x200, below 400, so sampling stops at a factor of 4.
            Bitmap.createBitmap(1700, 1600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Bitmap sampled = FrameDesign.decodeSampledBitmap(big.getAbsolutePath());
        assertEquals(425, sampled.getWidth());
        assertEquals(400, sampled.getHeight());
        assertEquals(600, FrameDesign.decodeSampledBitmap(photo.getAbsolutePath()).getWidth());
        // A missing file gives null rather than an exception.
        assertNull(FrameDesign.decodeSampledBitmap(new File(design.getCacheDir(), "missing.jpg").getAbsolutePath()));
    }

    @Test
    public void frameButtonTogglesTheStrip() {
        assertEquals(View.GONE, design.frameButtonsLayout.getVisibility());
        design.frameButton.performClick();
        assertEquals(View.VISIBLE, design.frameButtonsLayout.getVisibility());
        design.frameButton.performClick();
        assertEquals(View.GONE, design.frameButtonsLayout.getVisibility());
    }

    @Test
    public void galleryButtonShowsThePickedPhotoAndACancelledOrEmptyPickChangesNothing() throws Exception {
        design.galleryButton.performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(design).getNextStartedActivityForResult();
        // The gallery button wraps ACTION_PICK in a chooser and uses request code 1.
        assertEquals(Intent.ACTION_PICK, ((Intent) chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        assertEquals(1, chooser.requestCode);

        Drawable shown = design.mainImage.getDrawable();
        // Both a cancelled result and a URI with no media row leave the same Drawable in place.
        shadowOf(design).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
        assertSame(shown, design.mainImage.getDrawable());
        shadowOf(design).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 99)));
        assertSame(shown, design.mainImage.getDrawable());

        // A real pick replaces the drawable with the blue photo.
        shadowOf(design).receiveResult(chooser.intent, Activity.RESULT_OK, TestMedia.picked(design, "blue.jpg", Color.BLUE));
        assertNotSame(shown, design.mainImage.getDrawable());
        assertNear(Color.BLUE, pixel(design.mainImage.getDrawable()));
    }

    private void touch(int action, float... xy) {
        // Forwards the action and the x,y pairs to StartApp.touch on the main image.
        StartApp.touch(design.mainImage, action, xy);
    }

    private float matrixValue(int index) {
        float[] values = new float[9];
        design.mainImage.getImageMatrix().getValues(values);
        return values[index];
    }

    @Test
    public void oneFingerDragsThePhotoAndTwoZoomAndRotateIt() {
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        touch(MotionEvent.ACTION_MOVE, 60, 30);
        touch(MotionEvent.ACTION_UP, 60, 30);
        // The drag from (10,10) to (60,30) leaves a translate of (50,20).
        assertEquals(50, matrixValue(Matrix.MTRANS_X), 0.01);
        assertEquals(20, matrixValue(Matrix.MTRANS_Y), 0.01);

        touch(MotionEvent.ACTION_DOWN, 100, 100);
        // The pointer-down action carries pointer index 1 in its index bits. A spacing of 100
        // starts the zoom about midpoint (150,100).
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100);
        touch(MotionEvent.ACTION_MOVE, 100, 100, 300, 100);
        // The spacing grows from 100 to 200, so scale X becomes 2.
        assertEquals(2, matrixValue(Matrix.MSCALE_X), 0.01);

        // The second finger moves to (100,200). The spacing is still 100, so the factor is 1, and
        // the angle goes from 180 to -90, a quarter turn. That leaves scale X at 0 and a skew of
        // magnitude 1.
        touch(MotionEvent.ACTION_MOVE, 100, 100, 100, 200);
        assertEquals(0, matrixValue(Matrix.MSCALE_X), 0.01);
        assertEquals(1, Math.abs(matrixValue(Matrix.MSKEW_X)), 0.01);
    }

    /** Taps Save and lets the save thread hand back to the UI thread. */
    private void save() throws InterruptedException {
        design.saveButton.performClick();
        assertTrue(design.progressDialog.isShowing());
        // Polls up to 500 times at 10 ms, idling the main looper each time so the UI-thread task
        // posted by the save thread can run and dismiss the dialog.
        for (int i = 0; i < 500 && design.progressDialog.isShowing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(!design.progressDialog.isShowing());
    }

    @Test
    public void saveShowsTheAdThenWritesTheFramedPhoto() throws Exception {
        design.frameButton.performClick();
        design.frameButtonsLayout.getChildAt(3).findViewById(R.id.ItemIcon).performClick();
        save();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // While the ad is showing, nothing has been written yet.
        assertTrue(!album.exists() || album.list().length == 0);

        // Dismissing the ad starts the write, and idling runs the work that was posted.
        ad.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        File[] saved = album.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("\\d+\\.jpg"));
        assertEquals("Image Saved in Storage/Pictures/Independence Day Photo Frames", ShadowToast.getTextOfLatestToast());
        Bitmap framed = BitmapFactory.decodeFile(saved[0].getAbsolutePath());
        Bitmap frame4 = BitmapFactory.decodeResource(design.getResources(), R.drawable.image4);
        // Pixel (2,2) near the corner has frame image4's colour and the centre pixel is the red
        // photo, so the frame is drawn over the photo.
        assertNear(frame4.getPixel(0, 0), framed.getPixel(2, 2));
        assertNear(Color.RED, framed.getPixel(framed.getWidth() / 2, framed.getHeight() / 2));
    }

    @Test
    public void anAdThatFailsToShowStillSavesAndAFailedWriteSaysSo() throws Exception {
        design.frameButtonsLayout.getChildAt(3).findViewById(R.id.ItemIcon).performClick();
        album.getParentFile().mkdirs();
        // A plain file where the album folder should be makes the write fail.
        assertTrue(album.createNewFile());
        save();
        // Even when the ad fails to show, the save still runs. It clears interstitialAd, reports
        // the failed write in a toast, and leaves the drawing cache switched off.
        design.interstitialAd.callback.onAdFailedToShow();
        assertNull(design.interstitialAd);
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        assertFalse(design.framesContainer.isDrawingCacheEnabled());
    }

    @Test
    public void saveWithoutAFrameWritesNothing() throws Exception {
        // With no ad, the 23 task calls the save callback directly. With no frame chosen, the save
        // only shows a toast and writes nothing.
        design.interstitialAd = null;
        save();
        assertEquals("Please Select Frame", ShadowToast.getTextOfLatestToast());
        assertTrue(!album.exists() || album.list().length == 0);
    }
}
