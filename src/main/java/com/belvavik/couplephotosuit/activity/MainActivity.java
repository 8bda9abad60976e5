/*
 * Starts the app: sets up a horizontal more-apps list, the start and share buttons and the ads
 * SDK, then clears the three static promo lists and sends one Volley POST to the promo URL. The
 * response goes to AppListResponseListener and a failure to ErrorLogListener; results that reach
 * handler are handled by MainSaveHandler on the main looper. The static lists stay filled for the
 * rest of the process, so later screens read them without asking the server again. Back press
 * opens an exit dialog that features one random small promo when smallAdList has entries.
 */
package com.belvavik.couplephotosuit.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.belvavik.couplephotosuit.R;
import com.bumptech.glide.Glide;

import com.google.android.gms.ads.MobileAds;
import app.ui.handlers.AppListResponseListener;
import app.ui.handlers.CloseDialogListener;
import app.ui.handlers.ErrorLogListener;
import app.ui.handlers.FinishActivityListener;
import app.ui.handlers.MainAdListener;
import app.ui.handlers.MainSaveHandler;
import app.ui.handlers.Md5ParamsRequest;
import app.ui.handlers.MoreAppsListener;
import app.ui.handlers.RateAppListener;
import app.ui.handlers.RestartHomeListener;
import app.ui.handlers.ShareAppListener;
import app.model.AppInfo;
import app.model.MediumAdInfo;
import app.model.PromoItem;
import app.couple.suit.util.RandomUtils;

import java.util.ArrayList;

/**
 * Launch screen: asks the promo server for its lists, shows the app list when it arrives, and
 * offers start and share.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Filled by AppListParser; the other screens read them for their lists and exit dialogs.
     */
    public static ArrayList<AppInfo> appList = new ArrayList<>();
    /**
     * Read by the exit dialogs here and in StartBtnActivity.
     */
    public static ArrayList<PromoItem> smallAdList = new ArrayList<>();
    public static ArrayList<MediumAdInfo> mediumAdList = new ArrayList<>();

    public LinearLayout moreAppsLayout;
    public RecyclerView moreAppsRecycler;

    // AppListParser posts its outcome here from its worker thread; MainSaveHandler acts on it.
    public Handler handler = new Handler(Looper.getMainLooper(), new MainSaveHandler(this));

    /**
     * Static accessor so handler classes holding the activity can post to its handler.
     */
    public static Handler getHandler(MainActivity activity) {
        return activity.handler;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        moreAppsLayout = findViewById(R.id.moreAppsLayout);
        moreAppsRecycler = findViewById(R.id.moreAppsRecycler);
        // Horizontal and not reversed, so the first app sits at the left.
        moreAppsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        findViewById(R.id.btn_start).setOnClickListener(new RestartHomeListener(this));
        findViewById(R.id.btn_share).setOnClickListener(new ShareAppListener(this));

        // MainAdListener receives the callback when the ads SDK finishes initializing.
        MobileAds.initialize(this, new MainAdListener(this));

        // AppListParser appends to the static lists, so each launch starts them empty.
        appList.clear();
        smallAdList.clear();
        mediumAdList.clear();
        // A new request queue is made on each onCreate, so a recreated activity sends the request
        // again.
        RequestQueue queue = Volley.newRequestQueue(this);
        // Md5ParamsRequest is built with POST and the promo_url string resource.
        queue.add(new Md5ParamsRequest(this, Request.Method.POST, getString(R.string.promo_url), new AppListResponseListener(this), new ErrorLogListener(this)));
    }

    @Override
    public void onBackPressed() {
        // A fresh dialog is built on every back press.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the dialog closes only through its yes or no buttons.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.exit_dialog);
        ((Button) dialog.findViewById(R.id.btn_yes)).setOnClickListener(new FinishActivityListener(this));
        ((Button) dialog.findViewById(R.id.btn_no)).setOnClickListener(new CloseDialogListener(this, dialog));

        LinearLayout adLayout = dialog.findViewById(R.id.dAdLayout);
        // Hidden by default, so with no small promos the dialog shows only the exit question.
        adLayout.setVisibility(View.GONE);
        TextView adTitle = dialog.findViewById(R.id.dAppTitle);
        TextView adDesc = dialog.findViewById(R.id.dAppDesc);
        Button adButton = dialog.findViewById(R.id.dAppButton);
        ImageView adImage = dialog.findViewById(R.id.dImgIcon);
        // Small promos have no banner.
        dialog.findViewById(R.id.dImgBanner).setVisibility(View.GONE);

        // The dialog is shown before the promo is filled in; its views already exist after
        // setContentView, so the later setText calls still apply.
        dialog.show();
        // The check keeps the random range non-empty; the upper bound is size - 1, the last valid
        // index, so with 3 promos the range is 0 to 2.
        if (smallAdList.size() > 0) {
            // One index fills the texts and both listeners, so they open the promo shown.
            int promoIndex = RandomUtils.randomBetween(0, smallAdList.size() - 1);
            adLayout.setVisibility(View.VISIBLE);
            adTitle.setText(smallAdList.get(promoIndex).title);
            adDesc.setText(smallAdList.get(promoIndex).description);
            adButton.setText(smallAdList.get(promoIndex).button);
            Glide.with(this).load(smallAdList.get(promoIndex).icon).into(adImage);
            // The panel tap and the button tap use different listener classes but the same promo
            // index.
            adLayout.setOnClickListener(new MoreAppsListener(this, promoIndex));
            adButton.setOnClickListener(new RateAppListener(this, promoIndex));
        }
    }
}
