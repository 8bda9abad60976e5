/*
 * Closes MainActivity when the bound view is clicked, by calling finish on it.
 */
package app.ui.handlers;

import android.view.View;

import com.belvavik.couplephotosuit.activity.MainActivity;

public class FinishActivityListener implements View.OnClickListener {

    private final MainActivity activity;

    public FinishActivityListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
