package app.ui.handlers;

import android.content.Intent;

import b.d.b.a.a.b_2;
import b.d.b.a.a.AdRequest;

import com.belvavik.couplephotosuit.activity.CoupleTraditionalLayout;
import com.belvavik.couplephotosuit.activity.MyCreationActivity;
import com.belvavik.couplephotosuit.activity.StartBtnActivity;

public class StartChoiceAction extends b_2 {

    public final StartBtnActivity activity;

    public StartChoiceAction(StartBtnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d() {

    }

    @Override
    public void a() {
        // A fresh request is built and passed on before the chosen screen is started.
        AdRequest adRequest1 = new AdRequest.Builder().a();
        activity.interstitialAd.a_5.a(adRequest1.a);
        Intent intent;
        // Value 0 opens CoupleTraditionalLayout, 1 opens MyCreationActivity. Any other value
        // starts nothing.
        switch (activity.selectedAction) {
            case 0:
                intent = new Intent(activity, CoupleTraditionalLayout.class);
                activity.startActivity(intent);
                break;
            case 1:
                intent = new Intent(activity, MyCreationActivity.class);

                activity.startActivity(intent);
                break;

            default:
                break;
        }
    }

    @Override
    public void e() {

    }
}
