/*
 * BaseAdapter over an array of drawable ids: getItem returns the boxed id, and getView inflates
 * editor_thumb_item as an ImageView showing it.
 */
package b.e.a.b;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.belvavik.couplephotosuit.R;

/**
 * Sticker thumbnails, one per drawable id, in the array's order.
 */
public class StickerAdapter extends BaseAdapter {
    public Context context;
    public Integer[] icons;

    public StickerAdapter(Context context, Integer[] icons) {
        this.context = context;
        this.icons = icons;
    }

    @Override
    public int getCount() {
        return icons.length;
    }

    @Override
    public Object getItem(int position) {
        return icons[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated per call and convertView is ignored; the layout root must be an
        // ImageView or the cast throws.
        ImageView thumb = (ImageView) LayoutInflater.from(context).inflate(R.layout.editor_thumb_item, parent, false);
        thumb.setImageResource(icons[position]);
        return thumb;
    }
}
