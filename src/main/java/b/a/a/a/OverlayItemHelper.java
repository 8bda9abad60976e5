/*
 * Appends one OverlayItem, built from a thumbnail id and a drawable id, to the given list.
 */
package b.a.a.a;

import b.e.a.d.OverlayItem;

import java.util.ArrayList;

public class OverlayItemHelper {
    public static void addItem(int icon, int resId, ArrayList<OverlayItem> list) {
        list.add(new OverlayItem(icon, resId));
    }
}
