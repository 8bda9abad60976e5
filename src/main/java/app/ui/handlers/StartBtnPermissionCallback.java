package app.ui.handlers;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.nabinbhandari.android.permissions.PermissionHandler;

import com.belvavik.couplephotosuit.activity.MyCreationActivity;
import com.belvavik.couplephotosuit.activity.StartBtnActivity;

import java.util.ArrayList;

/**
 * Callback handed to Permissions.check; onGranted() leads to MyCreationActivity, and onDenied()
 * shows a toast.
 */
public class StartBtnPermissionCallback extends PermissionHandler {
    public final StartBtnPermissionClickListener owner;

    public StartBtnPermissionCallback(StartBtnPermissionClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onGranted() {
        // selectedAction is set to 1 on both paths below.
        owner.activity.selectedAction = 1;
        
        // show() is used only when interstitialAd exists and its isLoaded() check passes; otherwise
        // MyCreationActivity opens directly.
        if (owner.activity.interstitialAd != null && owner.activity.interstitialAd.isLoaded()) {
            owner.activity.interstitialAd.show();
        } else {
            Intent intent = new Intent(owner.activity, MyCreationActivity.class);
            owner.activity.startActivity(intent);
        }
    }

    @Override
    public void onDenied(Context context, ArrayList<String> rejectedPermissions) {
        // The same toast appears whichever permissions were rejected.
        Toast.makeText(owner.activity, "Allow Permission First !", Toast.LENGTH_SHORT).show();
    }
}
