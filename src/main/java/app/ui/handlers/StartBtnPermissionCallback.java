package app.ui.handlers;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.belvavik.couplephotosuit.activity.MyCreationActivity;
import com.belvavik.couplephotosuit.activity.StartBtnActivity;

import java.util.ArrayList;

/**
 * Callback handed to b.f.a.a.b_2.a; a() leads to MyCreationActivity, and b() shows a toast.
 */
public class StartBtnPermissionCallback extends b.f.a.a.a_2 {
    public final StartBtnPermissionClickListener owner;

    public StartBtnPermissionCallback(StartBtnPermissionClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        // selectedAction is set to 1 on both paths below.
        owner.activity.selectedAction = 1;
        
        // a_5.c() is used only when interstitialAd exists and its a() check passes; otherwise
        // MyCreationActivity opens directly.
        if (owner.activity.interstitialAd != null && owner.activity.interstitialAd.a()) {
            owner.activity.interstitialAd.a_5.c();
        } else {
            Intent intent = new Intent(owner.activity, MyCreationActivity.class);
            owner.activity.startActivity(intent);
        }
    }

    @Override
    public void b(Context context, ArrayList<String> rejectedPermissions) {
        // The same toast appears whichever permissions were rejected.
        Toast.makeText(owner.activity, "Allow Permission First !", Toast.LENGTH_SHORT).show();
    }
}
