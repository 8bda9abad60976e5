package app.ui.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belvavik.couplephotosuit.activity.CoupleTraditionalLayout;
import com.belvavik.couplephotosuit.activity.MainActivity;

public class TraditionalStoreLinkListener implements View.OnClickListener {
    private final int position;
    private final CoupleTraditionalLayout layout;

    @Override
    public void onClick(View v) {
        try {
            // Opens the store page for the package at this position in MainActivity.smallAdList;
            // any exception, such as a bad index or no handler, is swallowed.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + MainActivity.smallAdList.get(position).packageName));
            layout.startActivity(intent);
        } catch (Exception ex) {}
    }

    public TraditionalStoreLinkListener(CoupleTraditionalLayout layout, int position) {
        this.layout = layout;
        this.position = position;
    }
}
