/*
 * Selects a suit frame. The previously highlighted button loses its background and the clicked one
 * gets bg_shape. The frame image then shows the drawable named by framePrefix followed by the
 * button's tag.
 */
package app.ui.handlers;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageButton;

import com.belvavik.couplephotosuit.R;
import com.belvavik.couplephotosuit.activity.CoupleTraditionalLayout;

public class LayoutImageSelectClickListener implements View.OnClickListener {
    public final CoupleTraditionalLayout layout;

    public LayoutImageSelectClickListener(CoupleTraditionalLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        ImageButton clickedButton = (ImageButton) view;
        
        // This is null on the first pick, when no button has been highlighted yet.
        if (layout.selectedFrameButton != null) {
            layout.selectedFrameButton.setBackgroundResource(0);
        }
        
        layout.selectedFrameButton = clickedButton;
        layout.selectedFrameButton.setBackgroundResource(R.drawable.bg_shape);
        
        System.out.println("clicked_position " + clickedButton.getTag());
        
        Resources resources = layout.getApplicationContext().getResources();
        // Example: prefix p and tag 4 look up a drawable named "p4"; getIdentifier returns 0 when
        // no drawable has that name.
        String resourceName = layout.framePrefix + String.valueOf(clickedButton.getTag());
        int resourceId = resources.getIdentifier(resourceName, "drawable",
                layout.getApplicationContext().getPackageName());
        
        layout.frameImage.setImageResource(resourceId);
    }
}
