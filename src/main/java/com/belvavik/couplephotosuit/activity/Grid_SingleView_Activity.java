/*
 * Shows the saved pictures one per page, reading paths from MyCreationActivity.imagePaths, which
 * the adapter, the delete dialog and onPositionConfirmed all index by the same position. The pager
 * opens at the position passed in the "id" extra. The delete button goes through a confirmation
 * dialog; onPositionConfirmed removes the file and then its list entry. Because getItemPosition
 * always returns POSITION_NONE, a refresh of the adapter rebuilds every page from the shortened
 * list.
 */
package com.belvavik.couplephotosuit.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import app.ui.handlers.ConfirmPositionDialogListener;
import app.ui.handlers.DismissDialogListener;
import app.ui.handlers.FinishActivityClickListener;
import app.ui.handlers.GridPageChangeListener;
import app.ui.handlers.GridPageClickListener;
import app.ui.handlers.ShareImageClickListener;

import com.belvavik.couplephotosuit.R;

import java.io.File;

public class Grid_SingleView_Activity extends AppCompatActivity {

    public ViewPager viewPager;
    public ImagePagerAdapter pagerAdapter;
    public Button backButton, shareButton, deleteButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_single_view);

        viewPager = findViewById(R.id.view_pager);
        pagerAdapter = new ImagePagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        // "id" is the position in MyCreationActivity.imagePaths.
        viewPager.setCurrentItem(getIntent().getIntExtra("id", 0));
        viewPager.addOnPageChangeListener(new GridPageChangeListener(this));

        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new FinishActivityClickListener(this));
        shareButton = findViewById(R.id.iv_share);
        shareButton.setOnClickListener(new ShareImageClickListener(this));
        deleteButton = findViewById(R.id.iv_delete);
        deleteButton.setOnClickListener(new GridPageClickListener(this));
    }

    /**
     * Static helper that returns the app name string for listeners holding the activity.
     */
    public static String getShareTitle(Grid_SingleView_Activity activity) {
        return activity.getString(R.string.app_name);
    }

    /**
     * Asks before deleting the picture at position.
     */
    public static void handlePageClick(Grid_SingleView_Activity activity, int position) {
        // The position is fixed when the dialog is built, so Yes acts on the page that was chosen
        // when it opened, even if the pager moves behind the dialog.
        new AlertDialog.Builder(activity)
                .setTitle("Delete")
                .setMessage("Do you want to delete this image?")
                .setPositiveButton("Yes", new ConfirmPositionDialogListener(activity, position))
                .setNegativeButton("No", new DismissDialogListener(activity))
                .show();
    }

    public void onPositionConfirmed(int position) {
        // The file is deleted before the list entry is removed because the path is read from the
        // list at this position; with paths A, B, C and position 1, removing first would shift C
        // to index 1 and delete C's file instead of B's.
        new File(MyCreationActivity.imagePaths.get(position)).delete();
        // remove(int) drops by index and shifts every later path down one, so pages after this one
        // change position.
        MyCreationActivity.imagePaths.remove(position);
    }

    /**
     * One page per entry of MyCreationActivity.imagePaths.
     */
    public static class ImagePagerAdapter extends PagerAdapter {
        public final Context context;

        public ImagePagerAdapter(Context context) {
            this.context = context;
        }

        /**
         * Public wrapper so listeners can trigger notifyDataSetChanged.
         */
        public void refresh() {
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return MyCreationActivity.imagePaths.size();
        }

        // Every page is rebuilt on refresh, so a deleted picture's page goes.
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(context);
            // Glide loads the file from its path, so the page appears before its image is drawn.
            Glide.with(context).load(MyCreationActivity.imagePaths.get(position)).into(imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page object is the ImageView added in instantiateItem, so the cast always holds.
            container.removeView((View) object);
        }
    }
}
