package app.ui.handlers;

import android.content.Intent;

import com.belvavik.couplephotosuit.activity.CoupleTraditionalLayout;
import com.belvavik.couplephotosuit.activity.Editor_activity;

public class LayoutEditorLaunchListener extends b.d.b.a.a.b_2 {
    public final CoupleTraditionalLayout layout;

    public LayoutEditorLaunchListener(CoupleTraditionalLayout layout) {
        this.layout = layout;
    }

    @Override
    public void a() {
        // LayoutConfirmClickListener sets unusedCounter to 0 before it shows the interstitial.
        if (layout.unusedCounter == 0) {
            layout.startActivity(new Intent(layout, Editor_activity.class));
        }
    }

    @Override
    public void d() {
    }

    @Override
    public void e() {
    }
}
