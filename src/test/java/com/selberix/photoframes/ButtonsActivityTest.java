/*
 * Robolectric tests for the home screen's tiles: camera, gallery, rate and album, plus the toolbar
 * drawer toggle and exit on a second Back. Each permission-gated tile is tapped, its permission
 * request is checked and granted through onRequestPermissionsResult, and then the picker, camera
 * capture or next screen is read off the shadow's queues. Gallery and album grants share one
 * counter, and every second grant shows an interstitial first. The tests close that ad with
 * TestMedia.closeAd before checking what opened.
 */
package com.selberix.photoframes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toolbar;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ButtonsActivityTest {
    /**
     * JUnit creates a new test instance per method, so each test gets a fresh activity and the
     * shared ad counter starts over.
     */
    private final ButtonsActivity activity = Robolectric.buildActivity(ButtonsActivity.class).setup().get();

    /** The next activity started for a result, taken off both lists of started activities. */
    private ShadowActivity.IntentForResult nextForResult() {
        shadowOf(activity).getNextStartedActivity();
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /** Taps the tile, checks the permission request it makes, and grants it. */
    private String[] tapAndGrant(View tile, int requestCode) {
        tile.performClick();
        // Discards anything the tap queued, so the next reads see only what the grant starts.
        nextForResult();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(requestCode, request.requestCode);
        // A zero-filled array grants every requested permission, because PERMISSION_GRANTED is 0.
        int[] granted = new int[request.requestedPermissions.length];
        activity.onRequestPermissionsResult(requestCode, request.requestedPermissions, granted);
        return request.requestedPermissions;
    }

    private void assertPickerOpened() {
        ShadowActivity.IntentForResult pick = nextForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        // The gallery picker uses request code 2, the same code as the tile's permission request.
        assertEquals(2, pick.requestCode);
    }

    private void assertStarted(Class<? extends Activity> screen) {
        assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cameraCapturesIntoTheAppFileThroughTheProviderAndOpensTheEditorUnlessCancelled() throws Exception {
        // The camera tile asks with code 1, and its request must include the camera permission.
        assertTrue(Arrays.asList(tapAndGrant(activity.imageView1, 1)).contains(Manifest.permission.CAMERA));

        ShadowActivity.IntentForResult capture = nextForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // EXTRA_OUTPUT is a content URI. Bytes written through it must land in files/image.jpg,
        // which shows the provider maps the URI to that file.
        assertEquals("content", output.getScheme());
        byte[] photo = {1, 2, 3};
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            out.write(photo);
        }
        File imageFile = new File(activity.getFilesDir(), "image.jpg");
        assertArrayEquals(photo, Files.readAllBytes(imageFile.toPath()));
        // A cancelled capture opens nothing.
        activity.onActivityResult(1, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // receiveResult routes the result by the original intent, so the activity gets code 1 with
        // RESULT_OK and opens the editor on the captured file.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(FrameDesign.class.getName(), editor.getComponent().getClassName());
        assertEquals(imageFile.getAbsolutePath(), editor.getStringExtra("imgpath"));
    }

    @Test
    public void deniedPermissionShowsToastAndOpensNothing() {
        activity.imageView1.performClick();
        nextForResult();
        activity.onRequestPermissionsResult(1, new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void galleryOpensThePickedPhotoAndEverySecondGrantShowsTheAdFirst() throws Exception {
        tapAndGrant(activity.imageView2, 2);
        assertPickerOpened();
        // The editor path must point at a non-empty local file whose name starts with the picked
        // name.
        activity.onActivityResult(2, Activity.RESULT_OK, TestMedia.picked(activity, "picked.jpg", Color.RED));
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(FrameDesign.class.getName(), editor.getComponent().getClassName());
        File photo = new File(editor.getStringExtra("imgpath"));
        assertTrue(photo.getName().startsWith("picked"));
        assertTrue(photo.length() > 0);
        // A URI with no matching media row opens nothing.
        activity.onActivityResult(2, Activity.RESULT_OK, new Intent().setData(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 99)));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The second gallery grant is the ad turn, so the picker waits until the ad is closed.
        tapAndGrant(activity.imageView2, 2);
        assertNull(shadowOf(activity).getNextStartedActivity());
        TestMedia.closeAd();
        assertPickerOpened();
    }

    @Test
    public void albumOpensAndSharesTheAdCounterWithTheGallery() {
        tapAndGrant(activity.imageView2, 2);
        assertPickerOpened();

        // This album grant is the second in the shared count, so it waits for the ad. The next
        // album grant is the third and opens at once.
        tapAndGrant(activity.imageView4, 3);
        assertNull(shadowOf(activity).getNextStartedActivity());
        TestMedia.closeAd();
        assertStarted(AlbumImage.class);

        tapAndGrant(activity.imageView4, 3);
        assertStarted(AlbumImage.class);
    }

    @Test
    public void rateOpensThisAppsStorePage() {
        // This rate tile opens the https store URL, not a market URI.
        activity.imageView3.performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.selberix.photoframes", store.getDataString());
    }

    @Test
    public void toolbarIconOpensAndClosesTheDrawer() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        View navigation = null;
        // The navigation icon is the Toolbar's ImageButton child; the loop keeps the last one it
        // finds.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                navigation = toolbar.getChildAt(i);
            }
        }
        View drawer = activity.findViewById(R.id.nav_view);
        // The drawer switches between GONE and VISIBLE on each tap of the icon.
        assertEquals(View.GONE, drawer.getVisibility());
        navigation.performClick();
        assertEquals(View.VISIBLE, drawer.getVisibility());
        navigation.performClick();
        assertEquals(View.GONE, drawer.getVisibility());
    }

    @Test
    public void secondBackPressExits() {
        // The first Back press only shows a toast; the second finishes the activity.
        activity.onBackPressed();
        assertEquals("Press BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
