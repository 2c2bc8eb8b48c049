// Stand-in for the material NavigationView: a plain drawer panel that keeps its item listener.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NavigationView extends FrameLayout {
    /** The item listener type; nothing calls a member of it. */
    public interface OnNavigationItemSelectedListener {
    }

    public OnNavigationItemSelectedListener itemSelectedListener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This only stores the listener, so no item tap ever reaches it here.
     */
    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.itemSelectedListener = listener;
    }
}
