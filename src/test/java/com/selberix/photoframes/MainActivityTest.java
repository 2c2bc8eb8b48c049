/*
 * Checks the splash screen's timing with Robolectric's main looper, which only moves when the test
 * idles it. With the ad field cleared, ButtonsActivity starts and the splash finishes somewhere
 * between 3.9 and 4.1 s after setup. With the ad left as setup made it, a dialog showing at 4 s
 * holds the next screen back until it is dismissed. After that, ButtonsActivity starts, the splash
 * finishes and its interstitialAd is null.
 */
package com.selberix.photoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void splashOpensHomeScreenAfterFourSeconds() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clearing the field before any looper time passes takes the path without an ad.
        activity.interstitialAd = null;

        // The two idles of 3900 ms and 200 ms bracket the delay: nothing has started just before
        // four seconds, and ButtonsActivity has started just after.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        assertEquals(ButtonsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadedAdShowsFirstAndItsCloseOpensHomeScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        ad.dismiss();
        // idle() runs what the dismissal queued on the main looper without moving the clock, so
        // the start here follows the close and not a timer.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ButtonsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertNull(activity.interstitialAd);
    }
}
