/*
 * Confirms the couple layout and moves on to the editor once both images have been picked. On
 * success it clears the image backgrounds, hides the tool panels and stores a capture of mainFrame
 * in the static baseBitmap. It then shows a loaded interstitial or opens Editor_activity directly.
 * If either image is missing, it shows a toast and brings back the image chooser panel.
 */
package app.ui.handlers;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import com.belvavik.couplephotosuit.activity.CoupleTraditionalLayout;
import com.belvavik.couplephotosuit.activity.Editor_activity;

public class LayoutConfirmClickListener implements View.OnClickListener {
    public final CoupleTraditionalLayout layout;

    public LayoutConfirmClickListener(CoupleTraditionalLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (CoupleTraditionalLayout.isBoyImagePicked && CoupleTraditionalLayout.isGirlImagePicked) {
            // "#00ffffff" has alpha 00, so both backgrounds become fully transparent before the
            // capture.
            layout.manImage.setBackgroundColor(Color.parseColor("#00ffffff"));
            layout.womenImage.setBackgroundColor(Color.parseColor("#00ffffff"));
            
            layout.framesScroll.setVisibility(View.INVISIBLE);
            layout.flipTypeLayout.setVisibility(View.INVISIBLE);
            layout.imageTypeLayout.setVisibility(View.INVISIBLE);
            layout.eraserTypeLayout.setVisibility(View.INVISIBLE);
            layout.skinColourLayout.setVisibility(View.INVISIBLE);
            layout.skinColorScroll.setVisibility(View.INVISIBLE);
            
            // The capture is taken after the backgrounds and panels above have changed, so it
            // reflects those changes.
            CoupleTraditionalLayout.baseBitmap = layout.captureViewAsBitmap(layout.mainFrame);
            // LayoutEditorLaunchListener opens the editor only while confirmCounter is 0.
            layout.confirmCounter = 0;
            
            if (layout.interstitialAd != null && layout.interstitialAd.isLoaded()) {
                layout.interstitialAd.show();
            } else {
                layout.startActivity(new Intent(layout, Editor_activity.class));
            }
        } else {
            Toast.makeText(layout, "Please Select Image", Toast.LENGTH_SHORT).show();
            layout.headingText.setText("Choose Image");
            layout.framesScroll.setVisibility(View.INVISIBLE);
            layout.flipTypeLayout.setVisibility(View.INVISIBLE);
            // The image chooser and iView are shown so the missing image can be picked.
            layout.imageTypeLayout.setVisibility(View.VISIBLE);
            layout.iView.setVisibility(View.VISIBLE);
            layout.eraserTypeLayout.setVisibility(View.INVISIBLE);
            layout.skinColourLayout.setVisibility(View.INVISIBLE);
            layout.skinColorScroll.setVisibility(View.INVISIBLE);
        }
    }
}
