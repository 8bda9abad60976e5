/*
 * On click, prepareSave runs on the erase screen first. Then the activity's inner SaveImageTask is
 * built with null and executed with no parameters.
 */
package app.ui.handlers;

import android.view.View;

import com.belvavik.couplephotosuit.activity.GPS_EraseActivity2;

public class SaveImageClickListener implements View.OnClickListener {
    private final GPS_EraseActivity2 activity;

    public SaveImageClickListener(GPS_EraseActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.prepareSave();

        activity.new SaveImageTask(null).execute(new Void[0]);


    }
}
