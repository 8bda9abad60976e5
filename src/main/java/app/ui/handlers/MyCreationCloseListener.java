/*
 * Click listener that finishes the creations activity, closing that screen directly.
 */
package app.ui.handlers;

import android.view.View;

import com.belvavik.couplephotosuit.activity.MyCreationActivity;

public class MyCreationCloseListener
implements View.OnClickListener {
    public final MyCreationActivity activity;

    public MyCreationCloseListener(MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
