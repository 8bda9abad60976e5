/*
 * Tints the man or woman image with a colour chosen from a row of buttons. The button's id serves
 * as a one-based index into colorHexList, and selectedColorIndex picks which image is tinted.
 */
package app.ui.handlers;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.belvavik.couplephotosuit.activity.CoupleTraditionalLayout;

public class LayoutColorClickListener implements View.OnClickListener {
    public final CoupleTraditionalLayout layout;

    public LayoutColorClickListener(CoupleTraditionalLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        ImageButton clickedButton = (ImageButton) view;
        layout.blinkAnimation(clickedButton);
        
        // Example: the button with id 3 uses colorHexList.get(2), which is prefixed with "#" for
        // parseColor and applied with colorFilterMode.
        int buttonId = clickedButton.getId();
        
        // Tint the image chosen by selectedColorIndex with the colour at the button's id
        ImageView target = null;
        if (layout.selectedColorIndex == 1) {
            target = layout.manImage;
        } else if (layout.selectedColorIndex == 2) {
            target = layout.womenImage;
        }
        
        target.setColorFilter(Color.parseColor("#" + layout.colorHexList.get(buttonId - 1)), layout.colorFilterMode);
    }
}
