/*
 * Shares the image currently shown in the grid single-view pager through the system chooser. The
 * pager index selects a path from MyCreationActivity.imagePaths, which is exposed as a content URI
 * with read permission. The share text carries the share title and the app's store link.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import com.belvavik.couplephotosuit.activity.Grid_SingleView_Activity;
import com.belvavik.couplephotosuit.activity.MyCreationActivity;

import java.io.File;

public class ShareImageClickListener implements View.OnClickListener {
    private final Grid_SingleView_Activity activity;

    public ShareImageClickListener(Grid_SingleView_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int currentItem = activity.viewPager.getCurrentItem();
        String store_url = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("image/*");
        String shareBody = Grid_SingleView_Activity.getShareTitle(activity) + " Created By : " + store_url;
        intent.putExtra(Intent.EXTRA_TEXT, shareBody);
        // The FileProvider authority is the package name plus ".provider". The pager position and
        // imagePaths must stay aligned, or a different file is shared.
        intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(MyCreationActivity.imagePaths.get(currentItem))));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "Share Image using..."));
    }
}
