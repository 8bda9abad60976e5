/*
 * Value pair built by OverlayItemHelper.addItem and read by OverlayAdapter, which shows the
 * thumbnail.
 */
package b.e.a.d;

/**
 * One overlay choice: the thumbnail shown in the list and the drawable laid over the picture.
 */
public class OverlayItem {
    public int thumbnail;
    public int resId;

    public OverlayItem(int thumbnail, int resId) {
        this.thumbnail = thumbnail;
        this.resId = resId;
    }
}
