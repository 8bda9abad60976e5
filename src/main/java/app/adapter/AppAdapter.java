/*
 * Binds a list of AppInfo entries to RecyclerView rows inflated from item_app, loading each icon
 * string with Glide and setting the name text. A tap on a row passes that row's current adapter
 * position to the AdClickCallback, which looks up the entry itself. The list is kept as the very
 * object the caller passed, so after changing it the caller must use the adapter's notify methods
 * for rows to match.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvavik.couplephotosuit.R;
import com.bumptech.glide.Glide;

import app.model.AppInfo;

import java.util.ArrayList;

/**
 * Shows each app's icon and name; a tap hands the app's position to the callback.
 */
public class AppAdapter extends RecyclerView.Adapter<AppAdapter.AppHolder> {
    public final Context context;
    /**
     * getItemCount and onBindViewHolder both read this list live, so its size at each call decides
     * the rows.
     */
    public final ArrayList<AppInfo> apps;
    public final AdClickCallback callback;

    public AppAdapter(Context context, ArrayList<AppInfo> apps, AdClickCallback callback) {
        this.context = context;
        this.apps = apps;
        this.callback = callback;
    }

    @Override
    public AppHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        return new AppHolder(LayoutInflater.from(context).inflate(R.layout.item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(final AppHolder holder, int position) {
        AppInfo app = apps.get(position);
        holder.name.setText(app.name);
        Glide.with(context).load(app.icon).into(holder.icon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time, not the bound position, so a row that
                // moved still reports where it is now; during a pending layout it can be
                // RecyclerView.NO_POSITION (-1), which reaches the callback unchanged.
                callback.onAppClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public interface AdClickCallback {
        void onAppClick(int position);
    }

    public static class AppHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        public AppHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.app_icon);
            name = itemView.findViewById(R.id.app_name);
        }
    }
}
