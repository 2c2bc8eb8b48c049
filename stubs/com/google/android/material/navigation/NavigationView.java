// Stand-in for the material NavigationView: a plain drawer panel that keeps its item listener.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import w3.a_2;

public class NavigationView extends FrameLayout {
    public a_2 itemSelectedListener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigationItemSelectedListener(a_2 listener) {
        this.itemSelectedListener = listener;
    }
}
