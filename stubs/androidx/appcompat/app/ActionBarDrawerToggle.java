// Stand-in for the support library's drawer toggle: the toolbar's navigation icon opens the start
// drawer and closes it again.
package androidx.appcompat.app;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Toolbar;

import androidx.drawerlayout.widget.DrawerLayout;

public final class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    /** Sets the toolbar's navigation icon. */
    public static final class Delegate {
        public final Toolbar toolbar;

        public Delegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        public boolean isNavigationVisible() {
            return toolbar.getNavigationIcon() != null;
        }

        public void setActionBarUpIndicator(Drawable icon, int contentDescription) {
            toolbar.setNavigationIcon(icon);
            toolbar.setNavigationContentDescription(contentDescription);
        }
    }

    public final Delegate delegate;
    public final DrawerLayout drawerLayout;
    public final Drawable indicator;
    /** Content descriptions for the closed and open states: none here. */
    public final int openDrawerContentDescRes = 0;
    public final int closeDrawerContentDescRes = 0;
    public boolean warnedForDisplayHomeAsUp;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawer, Toolbar toolbar) {
        this.delegate = new Delegate(toolbar);
        this.drawerLayout = drawer;
        int size = (int) (24 * activity.getResources().getDisplayMetrics().density);
        // The indicator is a plain white square in this stub; the support library's toggle draws a
        // DrawerArrowDrawable.
        GradientDrawable icon = new GradientDrawable();
        icon.setColor(Color.WHITE);
        icon.setSize(size, size);
        this.indicator = icon;
        toolbar.setNavigationOnClickListener(v -> {
            View drawerView = drawerLayout.findDrawerWithGravity(Gravity.START);
            drawerLayout.setDrawerOpen(drawerView, !DrawerLayout.isDrawerOpen(drawerView));
        });
    }

    /** Shows the indicator open (1) or closed (0). */
    public void setPosition(float position) {
        // Only the alpha changes here, while the real toggle sets its arrow's progress to the
        // position.
        indicator.setAlpha(position > 0.5f ? 160 : 255);
    }

    @Override
    public void onDrawerChanged(View drawer, boolean open) {
        setPosition(open ? 1.0F : 0.0F);
        delegate.setActionBarUpIndicator(indicator, open ? closeDrawerContentDescRes : openDrawerContentDescRes);
    }
}
