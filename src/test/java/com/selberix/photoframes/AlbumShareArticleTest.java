/*
 * Robolectric tests for the album grid, the share screen and the article screen. They use native
 * graphics so decoded pixels can be checked. Photos are written into the public Pictures album
 * with TestMedia.photo and read back through the activities along the path: grid tap, ShareImage
 * intent extras, chooser intent, and finally the bytes behind the shared content URI.
 */
package com.selberix.photoframes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumShareArticleTest {
    /**
     * This is the folder AlbumImage lists, so files written here show up in its grid.
     */
    private final File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Independence Day Photo Frames");

    @Test
    public void albumListsTheSavedPhotosAndATapOpensTheShareScreen() throws Exception {
        // With nothing written yet, the grid starts empty.
        assertEquals(0, Robolectric.buildActivity(AlbumImage.class).setup().get().GridImages.getAdapter().getCount());

        TestMedia.photo(new File(album, "1.jpg"), Color.RED);
        TestMedia.photo(new File(album, "2.jpg"), Color.BLUE);
        // A fresh activity is built after the files are written, so the listing made at creation
        // includes them.
        AlbumImage albumImage = Robolectric.buildActivity(AlbumImage.class).setup().get();
        GridView grid = albumImage.findViewById(R.id.grid_view);
        assertEquals(2, grid.getAdapter().getCount());

        // Clicking position 1 picks the second file. The intent must carry the full path array and
        // that position.
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        Intent share = shadowOf(albumImage).getNextStartedActivity();
        assertEquals(ShareImage.class.getName(), share.getComponent().getClassName());
        assertArrayEquals(albumImage.imagePathList, share.getStringArrayExtra("filepath"));
        assertEquals(1, share.getIntExtra("position", -1));
    }

    @Test
    public void shareScreenShowsThePhotoAndSendsItThroughTheChooser() throws Exception {
        File red = TestMedia.photo(new File(album, "1.jpg"), Color.RED);
        File blue = TestMedia.photo(new File(album, "2.jpg"), Color.BLUE);
        Intent intent = new Intent().putExtra("filepath", new String[] {red.getAbsolutePath(), blue.getAbsolutePath()}).putExtra("position", 1);
        ShareImage shareImage = Robolectric.buildActivity(ShareImage.class, intent).setup().get();
        // Pixel (0,0) shows which file was loaded: blue means position 1. The loose bounds allow
        // for JPEG compression.
        int shown = ((BitmapDrawable) shareImage.fullImageView.getDrawable()).getBitmap().getPixel(0, 0);
        assertTrue(Color.blue(shown) > 200 && Color.red(shown) < 40);

        shareImage.shareButton.performClick();
        Intent chooser = shadowOf(shareImage).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getType().startsWith("image/"));
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Reading the shared URI through the resolver must give back exactly the bytes of the
        // chosen file.
        try (InputStream in = shareImage.getContentResolver().openInputStream(stream)) {
            assertArrayEquals(Files.readAllBytes(blue.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void articleShowsTheHtmlAsTextAndBackFinishes() {
        TextActivity article = Robolectric.buildActivity(TextActivity.class).setup().get();
        String text = ((TextView) article.findViewById(R.id.textView2)).getText().toString();
        assertTrue(text.startsWith("Independence Day"));
        // The article text comes from HTML, so no tag characters may remain in the rendered text.
        assertFalse(text.contains("<"));
        assertEquals("Ad", article.bannerAd.getText().toString());
        assertEquals(article.getString(R.string.app_name), article.getActionBar().getTitle());

        // Back on the article finishes the activity.
        article.onBackPressed();
        assertTrue(article.isFinishing());
    }
}
