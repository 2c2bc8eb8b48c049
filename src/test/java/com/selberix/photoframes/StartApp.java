/*
 * Drives the app screen by screen in one JUnit test, which main() can also run from the command
 * line. start() loops over the current activity. settle() runs the looper, answers outside intents
 * through answer() and returns the app's own next intent, which launch() builds and pushes on the
 * activity stack. When nothing starts, the next tap goes to tap(), which finds views through
 * find() and collect() and sends clicks or touch() events. show() and print() report every new
 * screen and dialog, and the shots counter they share numbers the PNGs in order.
 */
package com.selberix.photoframes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.SystemClock;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toolbar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command's host: Robolectric stands in for Android. It starts the activity named by the
 * "screen" property as the launcher (or am start -n) would, runs the main looper, follows each
 * activity that the app starts, prints each screen's views and writes a PNG of it to
 * target/screens/. The "taps" property lists what the user taps, in order; a dialog that shows is
 * printed, then closed as a user would close it unless the next tap is in it. The user allows the
 * permissions asked for, and the camera and the gallery hand over the "photo" file. The device's
 * external storage is mounted.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * The exit status is 0 only when every test passed, and each failure's stack trace goes to
     * standard error.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private static final String PACKAGE = "com.selberix.photoframes";
    /**
     * Taps still to do, taken from the front; settle() also peeks at the head to decide whether a
     * dialog stays open.
     */
    private final Deque<String> taps = new ArrayDeque<>();
    /**
     * Activities in launch order; start() prunes the finishing ones, so the last entry is the
     * screen in front.
     */
    private final List<Activity> stack = new ArrayList<>();
    private File photo;
    /**
     * The dialog printed last, so that a dialog staying open over many rounds of settle() is
     * printed once.
     */
    private Dialog shownDialog;
    /**
     * Rises before each screenshot and prefixes its file name, so the PNGs sort in the order they
     * were shown.
     */
    private int shots;
    /**
     * How many toasts have been reported; compared with Robolectric's running count so only new
     * toasts are printed.
     */
    private int toasts;

    @Test
    public void start() throws Exception {
        // listFiles() gives null when the folder is absent, which the loop condition allows for;
        // clearing first leaves only this run's images.
        File[] old = new File("target/screens").listFiles();
        for (int i = 0; old != null && i < old.length; i++) {
            old[i].delete();
        }
        // A missing or empty property splits to one empty string, which the check drops; "a,,b"
        // gives the two taps a and b.
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (!tap.isEmpty()) {
                taps.add(tap);
            }
        }
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // With no photo, answer() leaves camera and gallery requests unanswered and only prints
        // them as started outside the app.
        photo = System.getProperty("photo", "").isEmpty() ? null : new File(System.getProperty("photo"));
        // The class is the package plus the screen property, so -Dscreen=ButtonsActivity starts
        // that activity first.
        Activity current = launch(new Intent(Intent.ACTION_MAIN).setClassName(PACKAGE, PACKAGE + "." + System.getProperty("screen", "MainActivity")));
        // Marks that the current screen may have changed since it was last printed, so it is
        // printed again once it settles.
        boolean tapped = false;
        while (current != null) {
            // settle() returns non-null only for an intent aimed at this package; it is launched
            // at once, and the loop then settles the new screen.
            Intent next = settle(current);
            if (next != null) {
                current = launch(next);
                tapped = false;
                continue;
            }
            // A finishing screen is not printed again; the loop goes on to whatever stays on the
            // stack.
            if (tapped && !current.isFinishing()) {
                show(current.getClass().getSimpleName(), current.getWindow().getDecorView());
            }
            tapped = false;
            stack.removeIf(Activity::isFinishing);
            // After pruning, a different top means the current activity finished and the one
            // beneath comes forward, to be printed once it settles. An empty stack gives null and
            // ends the loop.
            Activity top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            if (top != current) {
                current = top;
                tapped = true;
            } else if (taps.isEmpty()) {
                break;
            } else {
                tap(current, taps.poll());
                tapped = true;
            }
        }
    }

    private Activity launch(Intent intent) throws Exception {
        // setup() takes the activity through create, start and resume, and passing the intent lets
        // its extras reach the activity.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        stack.add(activity);
        show(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
        return activity;
    }

    /** Runs the main looper up to 10 s, as the device and the user would answer what shows. */
    private Intent settle(Activity current) throws Exception {
        // This is 100 rounds of 100 ms of looper time. The 1 ms sleep lets a little real time pass
        // each round, while the looper clock moves only through idleMainLooper.
        for (int ms = 0; ms < 10000; ms += 100) {
            Thread.sleep(1);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount();
                System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A dialog is printed once, in the round it is first seen showing.
            if (dialog != null && dialog.isShowing() && dialog != shownDialog) {
                shownDialog = dialog;
                show("Dialog", dialog.getWindow().getDecorView());
            }
            // A showing dialog is closed unless the next tap names a view in it. The dialog then
            // stays open until start() makes that tap.
            if (dialog != null && dialog.isShowing() && (taps.isEmpty() || find(dialog.getWindow().getDecorView(), taps.peek()) == null)) {
                dialog.dismiss();
            }
            // Robolectric hands back each started intent once. An intent with no component or
            // another package's component goes to answer(), and the settling goes on.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null && PACKAGE.equals(next.getComponent().getPackageName())) {
                return next;
            } else if (next != null) {
                answer(current, next);
            }
        }
        // Null means ten seconds of looper time passed with no start inside the app, so start()
        // takes the screen as settled.
        return null;
    }

    /** The user allows what the app asks for; the camera and the gallery hand over -Dphoto. */
    private void answer(Activity current, Intent intent) throws Exception {
        // A chooser carries its target in EXTRA_INTENT, and that target's action decides the
        // answer; otherwise the intent's own action does.
        Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        String action = inner != null ? inner.getAction() : intent.getAction();
        ContentResolver resolver = current.getContentResolver();
        // Every permission asked for is granted. The result carries an array of zeros, which is
        // PERMISSION_GRANTED for each one.
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(action)) {
            ShadowActivity.PermissionsRequest request = shadowOf(current).getLastRequestedPermission();
            shadowOf(current.getApplication()).grantPermissions(request.requestedPermissions);
            System.out.println("Allowed: " + Arrays.toString(request.requestedPermissions));
            current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        } else if (photo != null && (MediaStore.ACTION_IMAGE_CAPTURE.equals(action) || Intent.ACTION_PICK.equals(action))) {
            // With EXTRA_OUTPUT, as the camera uses it, the photo goes to the app's URI and no
            // data intent comes back. Without it, a new media-store row is made and its URI is
            // returned as the result's data, which the printed line calls a gallery pick.
            Uri target = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            Intent data = null;
            if (target == null) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, photo.getName());
                target = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                data = new Intent().setData(target);
            }
            // The photo's bytes are copied unchanged into whichever URI was chosen.
            try (OutputStream out = resolver.openOutputStream(target)) {
                Files.copy(photo.toPath(), out);
            }
            System.out.println((data == null ? "The camera took " : "The gallery picked ") + photo);
            // The result is matched to the intent the activity started, so it arrives under the
            // request code the activity used.
            shadowOf(current).receiveResult(intent, Activity.RESULT_OK, data);
        } else {
            Intent shown = inner != null ? inner : intent;
            System.out.println("Started outside the app: " + shown.toUri(0) + (shown.getExtras() != null ? " " + shown.getExtras() : ""));
        }
    }

    /**
     * Taps the view with that id name (name:n for the n-th one, or item n of a grid; a toolbar's
     * navigation button for a toolbar, the link in a text), or presses back. name+dx+dy drags one
     * finger across the view, name*scale*degrees spreads and turns two fingers.
     */
    private void tap(Activity activity, String tap) {
        System.out.println("Tap " + tap);
        if (tap.equals("back")) {
            activity.onBackPressed();
            return;
        }
        // "frame+40+-20" splits to [frame, 40, -20], a drag 40 px right and 20 px up; a plain name
        // stays one part.
        String[] gesture = tap.split("[+*]");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog is searched first, so an id found in both the dialog and the activity
        // taps the dialog's view.
        View view = dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), gesture[0]) : null;
        view = view != null ? view : find(activity.getWindow().getDecorView(), gesture[0]);
        // The first ImageButton child replaces the toolbar, and the loop stops because the view is
        // then no longer a Toolbar.
        for (int i = 0; view instanceof Toolbar && i < ((Toolbar) view).getChildCount(); i++) {
            if (((Toolbar) view).getChildAt(i) instanceof ImageButton) {
                view = ((Toolbar) view).getChildAt(i);
            }
        }
        ClickableSpan[] links = view instanceof TextView && ((TextView) view).getText() instanceof Spanned
                ? ((Spanned) ((TextView) view).getText()).getSpans(0, ((TextView) view).length(), ClickableSpan.class) : new ClickableSpan[0];
        // Gestures start from the view's centre, in the view's own coordinates.
        float x = view == null ? 0 : view.getWidth() / 2f;
        float y = view == null ? 0 : view.getHeight() / 2f;
        // Three parts containing a + make a drag: down at the centre, one move by dx and dy, and
        // up there.
        if (view != null && gesture.length == 3 && tap.contains("+")) {
            float dx = Float.parseFloat(gesture[1]);
            float dy = Float.parseFloat(gesture[2]);
            touch(view, MotionEvent.ACTION_DOWN, x, y);
            touch(view, MotionEvent.ACTION_MOVE, x + dx, y + dy);
            touch(view, MotionEvent.ACTION_UP, x + dx, y + dy);
        } else if (view != null && gesture.length == 3) {
            double angle = Math.toRadians(Float.parseFloat(gesture[2]));
            float cx = (float) (50 * Float.parseFloat(gesture[1]) * Math.cos(angle));
            float cy = (float) (50 * Float.parseFloat(gesture[1]) * Math.sin(angle));
            // Pointer index 1 sits in the action's index bits, so POINTER_DOWN and POINTER_UP
            // refer to the second finger.
            int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
            touch(view, MotionEvent.ACTION_DOWN, x - 50, y);
            touch(view, MotionEvent.ACTION_POINTER_DOWN | second, x - 50, y, x + 50, y);
            touch(view, MotionEvent.ACTION_MOVE, x - cx, y - cy, x + cx, y + cy);
            touch(view, MotionEvent.ACTION_POINTER_UP | second, x - cx, y - cy, x + cx, y + cy);
            touch(view, MotionEvent.ACTION_UP, x - cx, y - cy);
        } else if (links.length > 0) {
            // Only the first link in the text is clicked.
            links[0].onClick(view);
        } else if (view instanceof AdapterView) {
            // For a grid, the number after the colon is the item position, so grid taps need the
            // name:n form.
            int position = Integer.parseInt(tap.split(":")[1]);
            ((AdapterView<?>) view).performItemClick(null, position, ((AdapterView<?>) view).getAdapter().getItemId(position));
        } else if (view != null) {
            view.performClick();
        } else {
            System.out.println("No view " + tap + " on this screen");
        }
    }

    /** One touch event, one x and y for each finger. */
    static void touch(View view, int action, float... xy) {
        // xy holds x,y pairs, so half its length is the finger count; pointer ids follow the pair
        // order 0, 1 and so on.
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xy.length / 2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
        for (int i = 0; i < properties.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // Down and event time are both now, with precision 1 and every other field 0. The event
        // goes through dispatchTouchEvent, so the view's touch handling runs as for a real finger.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, properties.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    private static View find(View root, String tap) {
        String[] parts = tap.split(":");
        // The name is looked up as an app id first and then as a platform id; getIdentifier gives
        // 0 when neither has it.
        int id = root.getResources().getIdentifier(parts[0], "id", PACKAGE);
        id = id != 0 ? id : root.getResources().getIdentifier(parts[0], "id", "android");
        List<View> found = new ArrayList<>();
        collect(root, id, found);
        // The :n suffix picks the n-th shown match in tree order, counting from 0, so frame:1 is
        // the second. For an adapter view it is an item position instead, and the first match is
        // used.
        int n = parts.length > 1 && !(found.isEmpty() || found.get(0) instanceof AdapterView) ? Integer.parseInt(parts[1]) : 0;
        // The result is null for an unknown name or when too few views match.
        return id != 0 && found.size() > n ? found.get(n) : null;
    }

    private static void collect(View view, int id, List<View> found) {
        // isShown() also checks the parents, so views inside a hidden or gone parent are skipped.
        if (view.getId() == id && view.isShown()) {
            found.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), id, found);
        }
    }

    private void show(String name, View root) throws Exception {
        System.out.println("== " + name);
        // Only the window's content is printed as text, while the whole decor view is drawn into
        // the image.
        print(root.findViewById(android.R.id.content), "  ");
        // A decor view with no width yet is measured to at most the screen size and laid out at
        // its measured size, so the bitmap is not empty.
        if (root.getWidth() == 0) {
            DisplayMetrics metrics = root.getResources().getDisplayMetrics();
            root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Names run 01-MainActivity.png, 02-Dialog.png and so on, since the counter rises before
        // it is used.
        File file = new File("target/screens", String.format("%02d-%s.png", ++shots, name));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  -> " + file);
    }

    private static void print(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        // Ids whose top byte is zero did not come from resources, so no entry name is looked up
        // for them.
        if (view.getId() != View.NO_ID && (view.getId() >>> 24) != 0) {
            line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String text = ((TextView) view).getText().toString().replace('\n', ' ');
            // The text is kept on one line and cut to 70 characters, with "..." added when it is
            // longer.
            line.append(" \"").append(text.length() > 70 ? text.substring(0, 70) + "..." : text).append('"');
        }
        int visibility = view.getVisibility();
        line.append(visibility == View.VISIBLE ? " visible" : visibility == View.GONE ? " gone" : " invisible");
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
