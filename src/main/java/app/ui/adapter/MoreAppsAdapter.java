/*
 * Adapter that fills a grid from two parallel arrays. names gives the count and the item, and
 * icons gives the image at the same position, so icons must be at least as long as names. A view
 * is inflated only when the grid passes no recycled one, and both the icon and the name are
 * overwritten on every call.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selberix.photoframes.R;

/**
 * One grid item per app: its icon over its name. names and icons are parallel arrays.
 */
public final class MoreAppsAdapter extends BaseAdapter {
    public final Context context;
    public final String[] names;
    public final int[] icons;

    public MoreAppsAdapter(Context context, String[] names, int[] icons) {
        this.context = context;
        this.names = names;
        this.icons = icons;
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return this.names.length;
    }

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        // Items are the names, and ids are simply the positions.
        return this.names[position];
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        return position;
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Passing the parent with attachToRoot false applies the parent's layout params but
            // leaves attaching the view to the grid.
            view = LayoutInflater.from(this.context).inflate(R.layout.more_apps_item, viewGroup, false);
        }
        ((ImageView) view.findViewById(R.id.app_icon)).setImageResource(this.icons[position]);
        ((TextView) view.findViewById(R.id.app_name)).setText(this.names[position]);
        return view;
    }
}
