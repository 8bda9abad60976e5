/*
 * BaseAdapter that shows each OverlayItem's thumbnail drawable in a freshly inflated ImageView, in
 * list order, and uses the position as the item id.
 */
package b.e.a.b;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.belvavik.couplephotosuit.R;
import b.e.a.d.OverlayItem;

import java.util.ArrayList;

/**
 * Overlay thumbnails, in the list's order.
 */
public class OverlayAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<OverlayItem> items;

    public OverlayAdapter(Context context, ArrayList<OverlayItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they only stay stable while the list order does.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a new row is inflated on every call; the layout root must be
        // an ImageView for this cast.
        ImageView thumb = (ImageView) LayoutInflater.from(context).inflate(R.layout.editor_thumb_item, parent, false);
        thumb.setImageResource(items.get(position).thumbnail);
        return thumb;
    }
}
