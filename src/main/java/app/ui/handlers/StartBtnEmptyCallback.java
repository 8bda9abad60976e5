package app.ui.handlers;

import com.belvavik.couplephotosuit.activity.StartBtnActivity;

/**
 * Callback with no behaviour; the activity argument is accepted but not kept.
 */
public class StartBtnEmptyCallback extends b.d.b.a.a.n.a_2 {

    public StartBtnEmptyCallback(StartBtnActivity activity) {
    }

    @Override
    public void a() {
    }
}
