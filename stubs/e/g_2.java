// Stand-in for the support library's drawer toggle: the toolbar's navigation icon opens the start
// drawer and closes it again.
package e;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Toolbar;

import androidx.drawerlayout.widget.DrawerLayout;

public final class g_2 implements DrawerLayout.DrawerListener {
    public final c_2 a;
    public final DrawerLayout b;
    public final Drawable c;
    /** Content descriptions for the closed and open states: none here. */
    public final int d = 0;
    public final int e = 0;
    public boolean f;

    public g_2(Activity activity, DrawerLayout drawer, Toolbar toolbar) {
        this.a = new c_2(toolbar);
        this.b = drawer;
        int size = (int) (24 * activity.getResources().getDisplayMetrics().density);
        GradientDrawable icon = new GradientDrawable();
        icon.setColor(Color.WHITE);
        icon.setSize(size, size);
        this.c = icon;
        toolbar.setNavigationOnClickListener(v -> {
            View drawerView = b.e(Gravity.START);
            b.setDrawerOpen(drawerView, !DrawerLayout.n(drawerView));
        });
    }

    /** Shows the indicator open (1) or closed (0). */
    public void a(float position) {
        c.setAlpha(position > 0.5f ? 160 : 255);
    }

    @Override
    public void onDrawerChanged(View drawer, boolean open) {
        a(open ? 1.0F : 0.0F);
        a.j(c, open ? e : d);
    }
}
