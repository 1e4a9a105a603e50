// Stand-in for com.innodroid expandablerecycler (not served): a RecyclerView adapter over headers and the
// items under each. Only headers show at first; tapping a header shows or hides its items (in accordion
// mode, opening one header closes the others).
package com.innodroid.expandablerecycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class ExpandableRecyclerAdapter<T extends ExpandableRecyclerAdapter.ListItem>
        extends RecyclerView.Adapter<ExpandableRecyclerAdapter<T>.ViewHolder> {

    public static final int TYPE_HEADER = 1000;
    public static final int MODE_NORMAL = 0;
    public static final int MODE_ACCORDION = 1;

    protected Context mContext;
    protected List<T> allItems = new ArrayList<>();
    protected List<T> visibleItems = new ArrayList<>();
    private final Set<Integer> expanded = new HashSet<>();
    private int mode = MODE_NORMAL;

    public ExpandableRecyclerAdapter(Context context) { mContext = context; }

    public static class ListItem {
        public int ItemType;

        public ListItem(int itemType) { ItemType = itemType; }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) { super(view); }
    }

    public class HeaderViewHolder extends ViewHolder {
        ImageView arrow;

        public HeaderViewHolder(View view) {
            super(view);
            view.setOnClickListener(v -> handleClick());
        }

        public HeaderViewHolder(View view, ImageView arrow) {
            this(view);
            this.arrow = arrow;
        }

        protected void handleClick() {
            // Unlike the library, the click does not animate the arrow here; it takes its new
            // angle only when bind runs again after rebuild.
            int position = getLayoutPosition();
            if (position != RecyclerView.NO_POSITION) toggleExpandedItems(position);
        }

        public void bind(int position) {
            if (arrow != null) arrow.setRotation(isExpanded(position) ? 90 : 0);
        }
    }

    @Override
    public int getItemCount() { return visibleItems.size(); }

    @Override
    public int getItemViewType(int position) { return visibleItems.get(position).ItemType; }

    protected View inflate(int resourceId, ViewGroup parent) {
        return LayoutInflater.from(mContext).inflate(resourceId, parent, false);
    }

    public void setItems(List<T> items) {
        allItems = items;
        expanded.clear();
        rebuild();
    }

    public void setMode(int mode) { this.mode = mode; }

    protected boolean isExpanded(int position) {
        return expanded.contains(allItems.indexOf(visibleItems.get(position)));
    }

    public void toggleExpandedItems(int position) {
        int header = allItems.indexOf(visibleItems.get(position));
        if (expanded.contains(header)) {
            expanded.remove(header);
        } else {
            if (mode == MODE_ACCORDION) expanded.clear();
            expanded.add(header);
        }
        rebuild();
    }

    private void rebuild() {
        List<T> visible = new ArrayList<>();
        boolean open = false;
        for (int i = 0; i < allItems.size(); i++) {
            T item = allItems.get(i);
            if (item.ItemType == TYPE_HEADER) {
                open = expanded.contains(i);
                visible.add(item);
            } else if (open) {
                visible.add(item);
            }
        }
        visibleItems = visible;
        // Rebinds every row at once, so items appear and vanish with no row animation, unlike the
        // library, which notifies only the range of items inserted or removed.
        notifyDataSetChanged();
    }
}
