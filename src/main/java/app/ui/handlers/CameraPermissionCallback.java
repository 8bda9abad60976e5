package app.ui.handlers;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import b.f.a.a.a_2;

import com.belvavik.couplephotosuit.activity.CoupleTraditionalLayout;

import java.util.ArrayList;

public class CameraPermissionCallback extends a_2 {

    public final StartBtnAdClickListener holder;

    public CameraPermissionCallback(StartBtnAdClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void b(Context context, ArrayList<String> deniedPermissions) {
        Toast.makeText(holder.activity,
                "Allow Permission First !", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void a() {
        // 0 is the value StartChoiceAction maps to CoupleTraditionalLayout.
        holder.activity.selectedAction = 0;
        if (holder.activity.interstitialAd != null && holder.activity.interstitialAd.a()) {
            holder.activity.interstitialAd.a_5.c();
        } else {
            // Used when interstitialAd is null or a() returns false.
            holder.activity.startActivity(new Intent(holder.activity, CoupleTraditionalLayout.class));
        }
    }
}
