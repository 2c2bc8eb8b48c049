/*
 * Item-click handler dispatched by index. Only index 2 acts: it opens ShareImage for a tap in
 * AlbumImage's grid, and other indexes ignore taps.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selberix.photoframes.AlbumImage;
import com.selberix.photoframes.ShareImage;

/**
 * index 2 is AlbumImage's grid: a tap opens ShareImage on the tapped file.
 */
public final class GridItemClickListener implements AdapterView.OnItemClickListener {
    public final Object owner;
    public final int index;

    public GridItemClickListener(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (this.index) {
            case 2:
                AlbumImage albumImage = (AlbumImage) this.owner;
                Intent intent = new Intent(albumImage, ShareImage.class);
                // The whole path array goes along with the tapped position, and ShareImage picks
                // the file from them. This only lands on the right file while the grid shows files
                // in the same order as imagePathList.
                intent.putExtra("filepath", albumImage.imagePathList);
                intent.putExtra("position", position);
                albumImage.startActivity(intent);
                break;
        }
    }
}
