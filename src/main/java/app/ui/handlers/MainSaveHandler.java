/*
 * Main-thread handler callback for the result messages AppListParser sends. On message 1 with a
 * non-empty app list, it caches the list as JSON under the "service" key in default shared
 * preferences. It then shows the more-apps section and binds an AppAdapter whose clicks go through
 * PlayStoreAdapterListener back to this handler's activity. Messages 2 and 3, or an empty list,
 * change nothing, and returning false also lets the Handler's own handleMessage run.
 */
package app.ui.handlers;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.View;

import com.belvavik.couplephotosuit.activity.MainActivity;

import app.adapter.AppAdapter;
import app.model.AppInfo;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;

public class MainSaveHandler
implements Handler.Callback {
    public final MainActivity activity;

    public MainSaveHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public boolean handleMessage(Message message) {
        // Both conditions are needed because a successful parse can still leave the list empty
        // when every entry was filtered out as this app's own package.
        if (message.what == 1 && MainActivity.appList.size() > 0) {
            // Cache the fetched app list as JSON in the default preferences
            ArrayList<AppInfo> appList = MainActivity.appList;
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.activity).edit();
            com.google.gson.Gson serializer = new com.google.gson.Gson();
            String json;
            if (appList == null) {
                com.google.gson.JsonNull nullElement = com.google.gson.JsonNull.INSTANCE;
                StringWriter writer = new StringWriter();
                try {
                    // Gson writes through a JsonWriter over a StringWriter, and an IOException is
                    // rethrown as Gson's unchecked JsonIOException.
                    serializer.toJson(nullElement, serializer.newJsonWriter(com.google.gson.internal.Streams.writerForAppendable(writer)));
                }
                catch (IOException e) {
                    throw new com.google.gson.JsonIOException(e);
                }
                json = writer.toString();
            } else {
                // The runtime class is passed as the type, so Gson takes the element types from
                // the objects themselves.
                Class type = appList.getClass();
                StringWriter writer = new StringWriter();
                try {
                    serializer.toJson(appList, type, serializer.newJsonWriter(com.google.gson.internal.Streams.writerForAppendable(writer)));
                }
                catch (IOException e) {
                    throw new com.google.gson.JsonIOException(e);
                }
                json = writer.toString();
            }
            editor.putString("service", json);
            // commit stores the value synchronously on this handler's thread, unlike apply, and
            // the view changes below follow it.
            editor.commit();
            this.activity.moreAppsLayout.setVisibility(View.VISIBLE);
            // PlayStoreAdapterListener uses the clicked position to index MainActivity.appList, so
            // adapter positions must match that list.
            this.activity.moreAppsRecycler.setAdapter(new AppAdapter(this.activity, MainActivity.appList, new PlayStoreAdapterListener(this)));
        }
        return false;
    }
}
