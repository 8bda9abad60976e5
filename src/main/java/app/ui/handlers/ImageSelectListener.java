package app.ui.handlers;

import android.view.View;
import android.widget.AdapterView;

import com.belvavik.couplephotosuit.activity.Editor_activity;

/**
 * Shows the chosen overlay image as the editor background.
 */
public class ImageSelectListener implements AdapterView.OnItemClickListener {
    private final Editor_activity activity;

    public ImageSelectListener(Editor_activity editor_activity) {
        this.activity = editor_activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The position indexes overlayItems, so that list must follow the adapter's order.
        activity.overlayBg.setImageResource(activity.overlayItems.get(i).resId);
    }
}
