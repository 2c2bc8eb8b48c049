/*
 * Robolectric tests for ButtonScreen and Creations. They cover start, the Creations button and its
 * storage permission, rating with a fallback from the market URI to the web URL, the privacy link,
 * and the Back flow through an interstitial to a more-apps dialog. They also cover the Creations
 * grid, which opens ShareImage after an ad. Started activities are popped from the shadow's queue
 * with next, so intents a test does not check must still be popped to keep later asserts aligned.
 */
package com.selberix.photoframes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ButtonScreenCreationsTest {
    /**
     * Prefix of the market URI for store pages; the app id is appended to it.
     */
    private static final String STORE = "market://details?id=";

    private ButtonScreen screen() {
        return Robolectric.buildActivity(ButtonScreen.class).setup().get();
    }

    private static Intent next(android.app.Activity activity) {
        // Pops the oldest started activity, or returns null when none is queued.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startOpensTheHomeScreen() {
        ButtonScreen screen = screen();
        screen.startButton.performClick();
        assertEquals(ButtonsActivity.class.getName(), next(screen).getComponent().getClassName());
    }

    @Test
    public void creationsAsksForStorageThenOpensOrToastsOnDenial() {
        ButtonScreen screen = screen();
        screen.creationsButton.performClick();
        // Discards whatever the tap queued, so the later next calls see only what the permission
        // results start.
        next(screen);
        // Without the permission, the tap asks for storage with request code 1.
        assertEquals(1, shadowOf(screen).getLastRequestedPermission().requestCode);
        String[] write = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        screen.onRequestPermissionsResult(1, write, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());
        // A denial only shows a toast, while a grant through the same callback opens Creations.
        screen.onRequestPermissionsResult(1, write, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(Creations.class.getName(), next(screen).getComponent().getClassName());

        // Once the permission is already held, a tap opens Creations without asking.
        shadowOf(screen.getApplication()).grantPermissions(write);
        screen.creationsButton.performClick();
        assertEquals(Creations.class.getName(), next(screen).getComponent().getClassName());
    }

    @Test
    public void rateOpensTheMarketPageOrTheWebPageWhenNoMarketApp() {
        ButtonScreen screen = screen();
        screen.rateButton.performClick();
        // Robolectric lets the market intent start by default.
        assertEquals(STORE + "com.selberix.photoframes", next(screen).getDataString());

        String web = "https://play.google.com/store/apps/details?id=com.selberix.photoframes";
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), new ResolveInfo());
        // checkActivities makes starts fail when no activity resolves. Only the web URL is
        // registered, so the market start fails and the web page opens instead.
        shadowOf(screen.getApplication()).checkActivities(true);
        screen.rateButton.performClick();
        assertEquals(web, next(screen).getDataString());
    }

    @Test
    public void privacyTextLinksToThePolicy() {
        ButtonScreen screen = screen();
        TextView privacy = screen.findViewById(R.id.sampleText);
        assertEquals("Privacy Policy", privacy.getText().toString().trim());
        URLSpan[] links = ((Spanned) privacy.getText()).getSpans(0, privacy.length(), URLSpan.class);
        // Calling the URLSpan runs the same ACTION_VIEW start that a tap on the link would.
        links[0].onClick(privacy);
        Intent open = next(screen);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://privacy-policy.example/", open.getDataString());
    }

    @Test
    public void backShowsTheAdThenTheMoreAppsDialog() {
        ButtonScreen screen = screen();
        screen.onBackPressed();
        // The more-apps dialog appears only after the interstitial is closed.
        TestMedia.closeAd();
        assertTrue(screen.interstitialAd.a());
        Dialog moreApps = ShadowDialog.getLatestDialog();
        assertTrue(moreApps.isShowing());
        GridView grid = moreApps.findViewById(R.id.grid);
        assertEquals(3, grid.getAdapter().getCount());
        // The name at position 1 is checked through the adapter's own getView.
        assertEquals("India Clock", ((TextView) grid.getAdapter().getView(1, null, grid).findViewById(R.id.app_name)).getText().toString());

        // Tapping item 1 opens that app's market page.
        grid.performItemClick(null, 1, 1);
        assertEquals(STORE + "com.indiaclock", next(screen).getDataString());
        // The rate button opens this app's page and also closes the dialog.
        moreApps.findViewById(R.id.rateme).performClick();
        assertEquals(STORE + "com.selberix.photoframes", next(screen).getDataString());
        assertFalse(moreApps.isShowing());
    }

    @Test
    public void backWithNoAdOpensTheDialogAtOnceWhoseButtonsCloseIt() {
        ButtonScreen screen = screen();
        // Clearing loaded makes Back skip the ad and show the dialog at once.
        screen.interstitialAd.loaded = false;
        screen.onBackPressed();
        Dialog moreApps = ShadowDialog.getLatestDialog();
        assertTrue(moreApps.findViewById(R.id.grid) != null && moreApps.isShowing());
        // Cancel only closes the dialog, while the exit button finishes the screen.
        moreApps.findViewById(R.id.cancelBtn).performClick();
        assertFalse(moreApps.isShowing());
        assertFalse(screen.isFinishing());

        screen.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exitBtn).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void creationsListsTheSavedFilesAndATapOpensTheShareScreenAfterTheAd() throws Exception {
        // Creations lists a folder under the external storage root, not under Pictures, and needs
        // storage to be mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File folder = new File(Environment.getExternalStorageDirectory(), "Independence Day Photo Frames");
        TestMedia.photo(new File(folder, "1.jpg"), Color.RED);
        TestMedia.photo(new File(folder, "2.jpg"), Color.BLUE);
        Creations creations = Robolectric.buildActivity(Creations.class).setup().get();
        assertEquals(2, creations.gridView.getAdapter().getCount());

        creations.gridView.performItemClick(null, 1, 0);
        // With an ad loaded, nothing starts until the ad is closed.
        assertNull(next(creations));
        TestMedia.closeAd();
        Intent share = next(creations);
        assertEquals(ShareImage.class.getName(), share.getComponent().getClassName());
        // The intent carries both the path and the name arrays plus the tapped position.
        assertArrayEquals(creations.filePaths, share.getStringArrayExtra("filepath"));
        assertArrayEquals(creations.fileNames, share.getStringArrayExtra("filename"));
        assertEquals(1, share.getIntExtra("position", -1));

        // Without an ad, the tap opens ShareImage directly.
        creations.interstitialAd.loaded = false;
        creations.gridView.performItemClick(null, 0, 0);
        assertEquals(0, next(creations).getIntExtra("position", -1));
    }

    @Test
    public void creationsWithoutStorageToastsAndShowsAnEmptyGrid() {
        // With storage removed, the screen shows a toast and an empty grid instead of listing
        // files.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        Creations creations = Robolectric.buildActivity(Creations.class).setup().get();
        assertEquals("Error! No SDCARD Found!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, creations.gridView.getCount());
    }
}
