/*
 * Handles taps on ButtonsActivity's buttons, with action picking what a tap does. 0 takes a photo
 * with the camera, 1 picks an image from the gallery, 2 opens the app's store page, and any other
 * value opens AlbumImage. Every action except 2 first checks a single permission. If that
 * permission is missing, the tap only requests permissions and does nothing else. Otherwise it
 * launches its intent straight away.
 */
package app.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import com.selberix.photoframes.AlbumImage;
import com.selberix.photoframes.ButtonsActivity;

public final class ButtonsClickListener implements View.OnClickListener {
    /**
     * 0 camera, 1 gallery, 2 store page, any other value album.
     */
    public final int action;
    public final ButtonsActivity activity;

    public ButtonsClickListener(ButtonsActivity buttonsActivity, int action) {
        this.action = action;
        this.activity = buttonsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ButtonsActivity buttonsActivity = this.activity;
        switch (this.action) {
            case 0:
                // Only CAMERA is checked, but the request asks for all four permissions. Request codes
                // 1, 2 and 3 tell the result handler which action to resume.
                if (buttonsActivity.activity.checkSelfPermission("android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                    buttonsActivity.requestPermissions(new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_MEDIA_IMAGES"}, 1);
                } else {
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    // The camera app writes the full-size photo to the file from getImageFile,
                    // reached through a FileProvider content URI. getUriForFile throws
                    // IllegalArgumentException if the file lies outside the provider's configured
                    // paths.
                    intent.putExtra("output", FileProvider.getUriForFile(buttonsActivity, buttonsActivity.getImageFile()));
                    // Result request code 1 equals this action's permission request code.
                    buttonsActivity.startActivityForResult(intent, 1);
                }
                break;
            case 1:
                // The gallery and album actions check READ_MEDIA_IMAGES rather than CAMERA before
                // launching.
                if (buttonsActivity.activity.checkSelfPermission("android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED) {
                    buttonsActivity.requestPermissions(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_MEDIA_IMAGES"}, 2);
                } else {
                    buttonsActivity.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
                }
                break;
            case 2:
                // Passes the app's own package name, so the store page shown is this app's.
                buttonsActivity.openPlayStore(buttonsActivity.getPackageName());
                break;
            default:
                if (buttonsActivity.activity.checkSelfPermission("android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED) {
                    buttonsActivity.requestPermissions(new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_MEDIA_IMAGES"}, 3);
                } else {
                    buttonsActivity.startActivity(new Intent(buttonsActivity, AlbumImage.class));
                }
                break;
        }
    }
}
