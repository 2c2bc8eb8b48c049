/*
 * Supplies grid cells that each show one image decoded from a file path in paths. getCount is the
 * array length. getView reuses a recycled cell when it is given one and inflates grideditor only
 * otherwise. getItem and getItemId return the fixed values null and 0, so positions can't be
 * mapped to items through them.
 */
package app.ui;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.selberix.photoframes.R;

public final class ImageGridAdapter extends BaseAdapter {
    /**
     * Static, so each new adapter replaces the inflater that every instance uses.
     */
    public static LayoutInflater inflater;
    public final String[] paths;

    public ImageGridAdapter(Activity activity, String[] paths) {
        this.paths = paths;
        inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return this.paths.length;
    }

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        return null;
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        return 0L;
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(R.layout.grideditor, null);
        }
        ((ImageView) view.findViewById(R.id.imageView3)).setImageBitmap(BitmapFactory.decodeFile(this.paths[position]));
        return view;
    }
}
