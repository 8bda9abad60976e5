/*
 * Returns from MainActivity to StartBtnActivity, then finishes MainActivity so it does not stay on
 * the back stack.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.belvavik.couplephotosuit.activity.MainActivity;
import com.belvavik.couplephotosuit.activity.StartBtnActivity;

public class RestartHomeListener implements View.OnClickListener {

    private final MainActivity activity;

    public RestartHomeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent startIntent = new Intent(activity, StartBtnActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if StartBtnActivity is already in the task, the activities
        // above it are removed instead of stacking a second copy.
        startIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(startIntent);
        activity.finish();
    }
}
