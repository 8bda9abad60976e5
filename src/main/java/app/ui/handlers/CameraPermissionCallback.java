/*
 * Receives the result of a permission request made through the permissions library. A denial shows
 * a toast. A grant marks action 0 on the holder's activity and then either shows the loaded
 * interstitial ad or, without one, starts CoupleTraditionalLayout directly.
 */
package app.ui.handlers;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.nabinbhandari.android.permissions.PermissionHandler;

import com.belvavik.couplephotosuit.activity.CoupleTraditionalLayout;

import java.util.ArrayList;

public class CameraPermissionCallback extends PermissionHandler {

    public final StartBtnAdClickListener holder;

    public CameraPermissionCallback(StartBtnAdClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
        Toast.makeText(holder.activity,
                "Allow Permission First !", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGranted() {
        // Set before the ad is shown, because StartChoiceAction.onAdClosed reads selectedAction
        // and maps 0 to CoupleTraditionalLayout.
        holder.activity.selectedAction = 0;
        if (holder.activity.interstitialAd != null && holder.activity.interstitialAd.isLoaded()) {
            holder.activity.interstitialAd.show();
        } else {
            // Used when interstitialAd is null or isLoaded() returns false.
            holder.activity.startActivity(new Intent(holder.activity, CoupleTraditionalLayout.class));
        }
    }
}
