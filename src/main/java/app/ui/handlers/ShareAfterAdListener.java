package app.ui.handlers;

import android.content.Intent;

import com.belvavik.couplephotosuit.activity.Editor_activity;
import com.belvavik.couplephotosuit.activity.Share_Activity;

public class ShareAfterAdListener extends b.d.b.a.a.b_2 {
    private final Editor_activity activity;

    public ShareAfterAdListener(Editor_activity editor_activity) {
        this.activity = editor_activity;
    }

    @Override
    public void a() {
        // Share_Activity opens only while saveCounter is 0.
        if (activity.saveCounter == 0) {
            // With any other count, this method does nothing.
            Intent share = new Intent(activity, Share_Activity.class);
            this.activity.startActivity(share);
        }
    }

    @Override
    public void d() {
    }

    @Override
    public void e() {
    }
}
