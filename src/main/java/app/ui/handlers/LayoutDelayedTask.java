/*
 * Runnable that, when run, calls the static showBannerAd with the layout it holds.
 */
package app.ui.handlers;

import com.belvavik.couplephotosuit.activity.CoupleTraditionalLayout;

public class LayoutDelayedTask implements Runnable {
    public final CoupleTraditionalLayout layout;

    public LayoutDelayedTask(CoupleTraditionalLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        CoupleTraditionalLayout.showBannerAd(layout);
    }
}
