/*
 * Click handler that wraps paths[position] in a FileProvider content URI and offers it as a JPEG
 * through the system share chooser.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Shares the file at position through the system chooser, as a content URI the receiver may read.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final Activity activity;
    public final String[] paths;
    public final int position;

    public ShareClickListener(Activity activity, String[] paths, int position) {
        this.activity = activity;
        this.paths = paths;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        // position must be a valid index into paths, or this throws before anything is started.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this.activity, new File(this.paths[this.position])));
        // Without this read grant, the receiving app could not open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        this.activity.startActivity(Intent.createChooser(intent, "Share Image"));
    }
}
