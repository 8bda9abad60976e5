/*
 * RecyclerView adapter showing one thumbnail per drawable id in icons. A tap writes the tapped
 * position into the static selectedIndex, then calls applyBackground on the Editor_activity that
 * is the adapter's context. selectedIndex is shared by every instance and keeps its value for as
 * long as the class stays loaded.
 */
package b.e.a.b;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvavik.couplephotosuit.R;
import com.belvavik.couplephotosuit.activity.Editor_activity;

/**
 * Background thumbnails. A tap stores the position in the static selectedIndex and applies it.
 */
public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.ThumbHolder> {
    /**
     * Static, so its value outlives this adapter and is the same for every instance.
     */
    public static int selectedIndex = 0;
    public Context context;
    public Integer[] icons;

    public BackgroundAdapter(Context context, Integer[] icons) {
        this.context = context;
        this.icons = icons;
    }

    @Override
    public ThumbHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThumbHolder(LayoutInflater.from(context).inflate(R.layout.editor_thumb_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ThumbHolder holder, int position) {
        holder.thumb.setImageResource(icons[position]);
        // Each bind creates a listener holding the position being bound.
        holder.itemView.setOnClickListener(new ThumbClickListener(position));
    }

    @Override
    public int getItemCount() {
        return icons.length;
    }

    public static class ThumbHolder extends RecyclerView.ViewHolder {
        public ImageView thumb;

        public ThumbHolder(View itemView) {
            super(itemView);
            // The root view of editor_thumb_item must itself be an ImageView, or this cast throws
            // ClassCastException.
            thumb = (ImageView) itemView;
        }
    }

    class ThumbClickListener implements View.OnClickListener {
        public final int position;

        ThumbClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // The index is stored first so it is already set when applyBackground runs.
            selectedIndex = position;
            // The context is the editor that built this adapter.
            ((Editor_activity) context).applyBackground();
        }
    }
}
