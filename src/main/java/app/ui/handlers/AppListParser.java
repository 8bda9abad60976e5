/*
 * Parses a JSON response of apps and two kinds of promo entries on a worker thread, fills the
 * static lists on MainActivity, then reports the result through MainActivity's handler.
 * AppListResponseListener builds it with the raw response string and starts it on a new thread.
 * The three sections are read in a fixed order, and entries whose package name contains this app's
 * package name are dropped. Message 1 means every section parsed, 2 means a JSON key or index was
 * missing or malformed, and 3 means a null was met while parsing. This class only appends to the
 * lists.
 */
package app.ui.handlers;

import com.belvavik.couplephotosuit.activity.MainActivity;

import app.model.AppInfo;
import app.model.MediumAdInfo;
import app.model.PromoItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppListParser
implements Runnable {
    /**
     * Used only for its activity, which supplies this app's package name and the target of the
     * result message.
     */
    public final AppListResponseListener listener;
    public final String json;

    public AppListParser(AppListResponseListener listener, String json) {
        this.listener = listener;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject root = new JSONObject(this.json);
            // The "data" array is positional: index 0 holds "applist", 1 "small_ad" and 2
            // "medium_ad". A missing index or key throws JSONException, which skips the remaining
            // sections and sends message 2, while entries already added stay in the lists.
            JSONArray data = root.getJSONArray("data");
            JSONArray appArray = data.getJSONObject(0).getJSONArray("applist");
            int index = 0;
            while (index < appArray.length()) {
                JSONObject appObject = appArray.getJSONObject(index);
                String name = appObject.getString("app_name");
                String icon = appObject.getString("app_icon");
                String packageName = appObject.getString("app_package");
                // The description is read only so that an entry without it fails the parse; the
                // value is discarded.
                appObject.getString("app_description");
                AppInfo appInfo = new AppInfo();
                appInfo.name = name;
                appInfo.icon = icon;
                appInfo.packageName = packageName;
                // Skip entries that point back to this app
                if (!packageName.contains(this.listener.activity.getPackageName())) {
                    MainActivity.appList.add(appInfo);
                }
                ++index;
            }
            JSONArray smallAdArray = data.getJSONObject(1).getJSONArray("small_ad");
            index = 0;
            while (index < smallAdArray.length()) {
                JSONObject smallAdObject = smallAdArray.getJSONObject(index);
                String title = smallAdObject.getString("title");
                String icon = smallAdObject.getString("icon");
                String description = smallAdObject.getString("description");
                String packageName = smallAdObject.getString("app_package");
                String button = smallAdObject.getString("button");
                PromoItem promoItem = new PromoItem();
                promoItem.title = title;
                promoItem.icon = icon;
                promoItem.description = description;
                promoItem.packageName = packageName;
                promoItem.button = button;
                // Same self-filter as the app list, using contains rather than equals, so an own
                // package "a.b" also drops an entry for "a.b.pro".
                if (!packageName.contains(this.listener.activity.getPackageName())) {
                    MainActivity.smallAdList.add(promoItem);
                }
                ++index;
            }
            JSONArray mediumAdArray = data.getJSONObject(2).getJSONArray("medium_ad");
            index = 0;
            while (index < mediumAdArray.length()) {
                JSONObject mediumAdObject = mediumAdArray.getJSONObject(index);
                String title = mediumAdObject.getString("title");
                String icon = mediumAdObject.getString("icon");
                String description = mediumAdObject.getString("description");
                String packageName = mediumAdObject.getString("app_package");
                String button = mediumAdObject.getString("button");
                String banner = mediumAdObject.getString("banner");
                MediumAdInfo mediumAdInfo = new MediumAdInfo();
                mediumAdInfo.title = title;
                mediumAdInfo.icon = icon;
                mediumAdInfo.description = description;
                mediumAdInfo.packageName = packageName;
                mediumAdInfo.button = button;
                mediumAdInfo.banner = banner;
                if (!packageName.contains(this.listener.activity.getPackageName())) {
                    MainActivity.mediumAdList.add(mediumAdInfo);
                }
                ++index;
            }
            // Sent only after all three sections parsed; MainSaveHandler acts on message 1.
            MainActivity.getHandler(this.listener.activity).sendEmptyMessage(1);
            return;
        }
        catch (JSONException exception) {
            MainActivity.getHandler(this.listener.activity).sendEmptyMessage(2);
            exception.printStackTrace();
            return;
        }
        catch (NullPointerException exception) {
            MainActivity.getHandler(this.listener.activity).sendEmptyMessage(3);
            exception.printStackTrace();
        }
    }
}
