/*
 * Helpers that stand in for the camera, the gallery and the user closing the ad. photo() paints a
 * 600×400 bitmap in one colour and writes it as a full-quality JPEG, either to a stream or to a
 * file. picked() makes a media-store row, writes such a photo into it and returns the intent a
 * picker would give back. closeAd() dismisses the showing dialog and runs the main looper, so the
 * code that runs on close has taken effect by the time it returns.
 */
package com.selberix.photoframes;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.robolectric.shadows.ShadowDialog;

/** Photos on disk and in the media store, and the ad that shows, for the tests. */
final class TestMedia {
    private TestMedia() {
    }

    /** Writes a JPEG photo of one colour. */
    static void photo(OutputStream out, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        // The stream is closed here, so callers hand it over and never close it themselves, as the
        // file overload and picked() do.
        out.close();
    }

    static File photo(File file, int color) throws IOException {
        // Missing folders are created first, and an existing file is overwritten.
        file.getParentFile().mkdirs();
        photo(new FileOutputStream(file), color);
        return file;
    }

    /** Adds a photo to the media store, as a camera app would; the picker's result for it. */
    static Intent picked(Activity activity, String name, int color) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        // insert() gives the new row's URI, and the photo is then written into that same URI.
        Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        photo(activity.getContentResolver().openOutputStream(uri), color);
        return new Intent().setData(uri);
    }

    /** Closes the ad that shows, as the user would, and lets its close run. */
    static void closeAd() {
        Dialog ad = ShadowDialog.getLatestDialog();
        // The test fails unless an ad is showing at this moment.
        assertTrue(ad.isShowing());
        ad.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
