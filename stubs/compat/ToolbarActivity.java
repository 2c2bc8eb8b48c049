// Stand-in for the support library's activity base: a plain Activity whose toolbar becomes the
// action bar. Screens with it use a theme without a window action bar.
package compat;

import android.app.Activity;
import android.widget.Toolbar;

public class ToolbarActivity extends Activity {
    public void setActionBarToolbar(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
