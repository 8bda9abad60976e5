/*
 * Lists the saved pictures in a grid with an adaptive banner ad below it. imagePaths is a static
 * list shared with Grid_SingleView_Activity; refreshCreations rebuilds it from the "Couple Photo
 * Suit" folder on external storage and then notifies the grid adapter, which reads the list
 * directly for count, items and thumbnails. On every resume a MyCreationRefreshRunnable is posted
 * to the main thread, and grid taps go to MyCreationItemClickListener.
 */
package com.belvavik.couplephotosuit.activity;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import app.ui.handlers.MyCreationAdListener;
import app.ui.handlers.MyCreationCloseListener;
import app.ui.handlers.MyCreationItemClickListener;
import app.ui.handlers.MyCreationRefreshRunnable;

import com.belvavik.couplephotosuit.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class MyCreationActivity extends AppCompatActivity {

    /**
     * Paths of the saved JPEGs, newest first. Grid_SingleView_Activity indexes the same list.
     */
    public static ArrayList<String> imagePaths = new ArrayList<>();

    public GridView gridView;
    public CreationAdapter gridAdapter;
    public FrameLayout adContainer;
    public AdView bannerAd;
    public Button closeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);

        closeButton = findViewById(R.id.iv_close);
        closeButton.setOnClickListener(new MyCreationCloseListener(this));

        gridView = findViewById(R.id.grid_view);
        gridAdapter = new CreationAdapter(this);
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(new MyCreationItemClickListener(this));

        adContainer = findViewById(R.id.ad_view_container);
        // The AdView is made in code and added to the container before its size is set; the size
        // is computed from the screen width on the next lines.
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.admob_banner_ads));
        adContainer.addView(bannerAd);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // The adaptive banner wants its width in dp, so pixels are divided by density and
        // truncated: 1080 px at density 2.75 gives 392 dp.
        bannerAd.setAdSize(AdSize.getPortraitAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / displayMetrics.density)));
        bannerAd.setAdListener(new MyCreationAdListener(this));
        bannerAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected void onResume() {
        // A Handler made here is bound to the main thread's looper, so the posted refresh runs
        // after onResume returns.
        super.onResume();
        // Runs on every return, so pictures deleted in the single view drop out of the grid.
        new Handler().post(new MyCreationRefreshRunnable(this));
    }

    public static void refreshCreations(MyCreationActivity activity) {
        // Cleared first so a rebuild never keeps stale or duplicate paths.
        imagePaths.clear();
        // Relative to the external storage root.
        File[] files = new File(Environment.getExternalStorageDirectory(), "Couple Photo Suit").listFiles();
        // listFiles gives null when the folder was never created.
        if (files != null) {
            // Newest first by last-modified time.
            Arrays.sort(files, (f1, f2) -> Long.compare(f2.lastModified(), f1.lastModified()));
            // Filtering after sorting keeps the newest-first order among the kept files.
            for (File file : files) {
                // Lowercased so ".JPG" and ".JPEG" also match; files with any other ending are
                // skipped.
                String name = file.getName().toLowerCase();
                if (name.endsWith(".jpeg") || name.endsWith(".jpg")) {
                    imagePaths.add(file.getAbsolutePath());
                }
            }
        }
        // Runs even when the folder is missing, so the grid then shows empty.
        activity.gridAdapter.notifyDataSetChanged();
    }

    /**
     * One cell per entry of imagePaths.
     */
    public static class CreationAdapter extends BaseAdapter {
        public final MyCreationActivity activity;

        public CreationAdapter(MyCreationActivity activity) {
            this.activity = activity;
        }

        @Override
        public int getCount() {
            return imagePaths.size();
        }

        @Override
        public Object getItem(int position) {
            return imagePaths.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids change when paths are removed.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell is reused; the Glide call below reloads its image for the new
            // position.
            if (convertView == null) {
                convertView = activity.getLayoutInflater().inflate(R.layout.item_my_creation, parent, false);
            }
            Glide.with(activity).load(imagePaths.get(position)).into((ImageView) convertView.findViewById(R.id.img_creation));
            return convertView;
        }
    }
}
