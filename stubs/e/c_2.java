// Stand-in for the drawer toggle's toolbar delegate: it sets the toolbar's navigation icon.
package e;

import android.graphics.drawable.Drawable;
import android.widget.Toolbar;

public final class c_2 {
    public final Toolbar toolbar;

    public c_2(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    /** Whether the navigation icon shows. */
    public boolean i() {
        return toolbar.getNavigationIcon() != null;
    }

    /** Sets the navigation icon and its content description. */
    public void j(Drawable icon, int contentDescription) {
        toolbar.setNavigationIcon(icon);
        toolbar.setNavigationContentDescription(contentDescription);
    }
}
