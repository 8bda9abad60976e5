/*
 * Click listener that finishes the start-screen activity, closing it directly.
 */
package app.ui.handlers;

import android.view.View;

import com.belvavik.couplephotosuit.activity.StartBtnActivity;

public class StartCloseListener
implements View.OnClickListener {
    public final StartBtnActivity activity;

    public StartCloseListener(StartBtnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
