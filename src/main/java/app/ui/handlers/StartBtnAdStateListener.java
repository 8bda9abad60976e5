package app.ui.handlers;

import android.view.View;

import com.belvavik.couplephotosuit.R;
import com.belvavik.couplephotosuit.activity.StartBtnActivity;

public class StartBtnAdStateListener extends b.d.b.a.a.b_2 {
    public final StartBtnActivity activity;

    public StartBtnAdStateListener(StartBtnActivity activity) {
        this.activity = activity;
    }

    /**
     * On a(errorCode) the loader is hidden and lin1 is shown; exceptions are printed and
     * swallowed.
     */
    @Override
    public void a(int errorCode) {
        try {
            activity.findViewById(R.id.dLoading).setVisibility(View.INVISIBLE);
            activity.findViewById(R.id.lin1).setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * d() hides both the loader and lin1.
     */
    @Override
    public void d() {
        try {
            activity.findViewById(R.id.dLoading).setVisibility(View.INVISIBLE);
            activity.findViewById(R.id.lin1).setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
