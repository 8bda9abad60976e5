/*
 * Click handler that passes the page currently shown in the activity's viewPager to the static
 * handlePageClick.
 */
package app.ui.handlers;

import android.view.View;

import com.belvavik.couplephotosuit.activity.Grid_SingleView_Activity;

public class GridPageClickListener implements View.OnClickListener {

    private final Grid_SingleView_Activity activity;

    public GridPageClickListener(Grid_SingleView_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The current item is read on each click, so it always matches the page the user sees.
        Grid_SingleView_Activity.handlePageClick(activity, activity.viewPager.getCurrentItem());
    }
}
