/*
 * Lays out every item of a ListAdapter at once in one horizontal LinearLayout inside the scroll
 * view, with no view recycling. setAdapter builds the row and gives each view an ItemTapListener
 * that remembers its index. A tap forwards that index and the adapter's item id to
 * itemClickListener, which is read only at tap time, so the listener may be set before or after
 * the adapter.
 */
package com.belvavik.couplephotosuit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A horizontally scrolling row holding every view of its adapter. A tap on a view reports its
 * position to the item click listener; the AdapterView argument is null.
 */
public class HorizontalListView extends HorizontalScrollView {
    public LinearLayout row;
    public ListAdapter adapter;
    public AdapterView.OnItemClickListener itemClickListener;

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row);
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        // Clearing first makes a repeated setAdapter replace the row instead of appending to it.
        // No observer is registered, so later adapter changes appear only after another call.
        row.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(i, null, row);
            view.setOnClickListener(new ItemTapListener(i));
            row.addView(view);
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    class ItemTapListener implements OnClickListener {
        public final int position;

        ItemTapListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            itemClickListener.onItemClick(null, view, position, adapter.getItemId(position));
        }
    }
}
