/*
 * Opens Grid_SingleView_Activity for a tapped item in the creations list, passing the tapped
 * position as the "id" int extra. The adapter's row id argument is not used, so the receiving
 * activity gets a list position.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belvavik.couplephotosuit.activity.Grid_SingleView_Activity;
import com.belvavik.couplephotosuit.activity.MyCreationActivity;

public class MyCreationItemClickListener
implements AdapterView.OnItemClickListener {
    public final MyCreationActivity activity;

    public MyCreationItemClickListener(MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(this.activity.getApplicationContext(), Grid_SingleView_Activity.class);
        intent.putExtra("id", position);
        this.activity.startActivity(intent);
    }
}
