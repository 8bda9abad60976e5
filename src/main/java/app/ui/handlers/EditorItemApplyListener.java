/*
 * Handles taps on a sticker list in Editor_activity. Each tap decodes the tapped sticker's
 * drawable resource into a bitmap and adds it to the editor as a new overlay view.
 */
package app.ui.handlers;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

import com.belvavik.couplephotosuit.activity.Editor_activity;

public class EditorItemApplyListener implements AdapterView.OnItemClickListener {
    private final Editor_activity activity;

    public EditorItemApplyListener(Editor_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Existing overlays are deselected before the new overlay is added.
        activity.deselectAllOverlays();
        // position indexes stickerIcons directly, so the list must be in the same order as that
        // array; a larger position throws.
        activity.addOverlayView(activity, BitmapFactory.decodeResource(activity.getResources(), activity.stickerIcons[position].intValue()));

    }
}
