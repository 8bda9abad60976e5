/*
 * Handles the swap button on CoupleTraditionalLayout. When both images are picked, it hides the
 * tool panels and exchanges the boy and girl bitmaps between the two image views, using
 * isUnswapped to know which way to go. Otherwise it shows a toast and brings up the image-type
 * panel with heading "Choose Image". The pick flags are static on CoupleTraditionalLayout, while
 * the views and isUnswapped belong to the layout instance.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.Toast;

import com.belvavik.couplephotosuit.activity.CoupleTraditionalLayout;

public class SwapImagesClickListener implements View.OnClickListener {

    private final CoupleTraditionalLayout layout;

    public SwapImagesClickListener(CoupleTraditionalLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // Both isBoyImagePicked and isGirlImagePicked must be true. Otherwise the user is sent
        // back to the image chooser.
        if (CoupleTraditionalLayout.isBoyImagePicked && CoupleTraditionalLayout.isGirlImagePicked) {

            // Every panel is hidden before the swap, so no tool panel stays open over the swapped
            // images.
            layout.hideAllSections();

            layout.framesScroll.setVisibility(View.INVISIBLE);
            layout.flipTypeLayout.setVisibility(View.INVISIBLE);
            layout.imageTypeLayout.setVisibility(View.INVISIBLE);
            layout.eraserTypeLayout.setVisibility(View.INVISIBLE);
            layout.skinColourLayout.setVisibility(View.INVISIBLE);
            layout.skinColorScroll.setVisibility(View.INVISIBLE);
            // Swap the two bitmaps between the image views
            if (layout.isUnswapped) {
                // Example: with isUnswapped true, womenImage gets manBitmap and manImage gets
                // womanBitmap, and the flag becomes false; the next click puts them back and sets
                // it true.
                layout.womenImage.setImageBitmap(CoupleTraditionalLayout.manBitmap);
                layout.manImage.setImageBitmap(CoupleTraditionalLayout.womanBitmap);
                // cView is shown on both branches, so it is visible after any successful swap.
                layout.cView.setVisibility(View.VISIBLE);
                layout.isUnswapped = false;
            } else if (!layout.isUnswapped) {
                layout.womenImage.setImageBitmap(CoupleTraditionalLayout.womanBitmap);
                layout.manImage.setImageBitmap(CoupleTraditionalLayout.manBitmap);
                layout.cView.setVisibility(View.VISIBLE);
                layout.isUnswapped = true;
            }

        } else {

            // This branch runs when either pick flag is false, even if one image is already set.
            layout.hideAllSections();
            Toast.makeText(layout, "Please Select Image", Toast.LENGTH_SHORT).show();
            layout.headingText.setText("Choose Image");
            // cView is made GONE, so it also gives up its layout space until a swap succeeds.
            layout.cView.setVisibility(View.GONE);
            layout.framesScroll.setVisibility(View.INVISIBLE);
            layout.flipTypeLayout.setVisibility(View.INVISIBLE);
            // Only the image-type panel and iView are made visible, so the user sees the image
            // choice while the other tool panels stay hidden.
            layout.imageTypeLayout.setVisibility(View.VISIBLE);
            layout.iView.setVisibility(View.VISIBLE);
            layout.eraserTypeLayout.setVisibility(View.INVISIBLE);
            layout.skinColourLayout.setVisibility(View.INVISIBLE);
            layout.skinColorScroll.setVisibility(View.INVISIBLE);
        }
    }
}
