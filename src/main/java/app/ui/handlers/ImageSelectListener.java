/*
 * Handles taps on Editor_activity's overlay list by setting the overlayBg image to the resource of
 * the tapped item.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.AdapterView;

import com.belvavik.couplephotosuit.activity.Editor_activity;

public class ImageSelectListener implements AdapterView.OnItemClickListener {
    private final Editor_activity activity;

    public ImageSelectListener(Editor_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes overlayItems, so the adapter must list items in the same order; a
        // position past the end throws.
        activity.overlayBg.setImageResource(activity.overlayItems.get(position).resId);
    }
}
