/*
 * Page-change listener for the grid single-view pager. All three callbacks are empty, so attaching
 * it leaves paging unchanged; it only holds the activity it was built with.
 */
package app.ui.handlers;

import androidx.viewpager.widget.ViewPager;

import com.belvavik.couplephotosuit.activity.Grid_SingleView_Activity;

public class GridPageChangeListener implements ViewPager.OnPageChangeListener {
    private final Grid_SingleView_Activity activity;
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }


    public GridPageChangeListener(Grid_SingleView_Activity activity) {
        this.activity = activity;
    }
}
