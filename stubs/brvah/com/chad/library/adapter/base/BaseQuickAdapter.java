/* Stand-in for BaseRecyclerViewAdapterHelper 2.9.x (com.chad.library.adapter.base), not served by any registry: only the members this app calls. */
package com.chad.library.adapter.base;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter that inflates one row layout per item and lets the subclass fill it in convert().
 * Rows in adapter order: header views, then the data rows (or the empty view when the data
 * list is empty and an empty view is set), then footer views. Positions handed to the click
 * listeners and taken by getViewByPosition are data positions (headers not counted).
 * Only BaseViewHolder itself is created as the holder type K.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    private static final int TYPE_ITEM = 0;
    /** A header, footer or empty view row; the view is placed into a FrameLayout holder on bind. */
    private static final int TYPE_EXTRA = 1;

    private final int layoutResId;
    private final List<T> data;
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    private View emptyView;
    private OnItemClickListener itemClickListener;
    private OnItemChildClickListener itemChildClickListener;

    /** The list is kept, not copied: the caller changes it and then calls notifyDataSetChanged(). */
    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data != null ? data : new ArrayList<>();
    }

    protected abstract void convert(K helper, T item);

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
        notifyDataSetChanged();
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        itemChildClickListener = listener;
    }

    public void addHeaderView(View header) {
        headers.add(header);
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        footers.add(footer);
        notifyDataSetChanged();
    }

    public void setEmptyView(View view) {
        emptyView = view;
        notifyDataSetChanged();
    }

    /**
     * The view with viewId in the row laid out at data position {@code position}, or null if that
     * row is not on screen. Uses the last layout, so it also works right after a notify call.
     */
    public View getViewByPosition(RecyclerView recyclerView, int position, int viewId) {
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(position + headers.size());
        return holder instanceof BaseViewHolder ? ((BaseViewHolder) holder).getView(viewId) : null;
    }

    @Override
    public int getItemCount() {
        return headers.size() + middleCount() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        return extraViewAt(position) != null ? TYPE_EXTRA : TYPE_ITEM;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        if (viewType == TYPE_EXTRA) {
            itemView = new FrameLayout(parent.getContext());
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        }
        @SuppressWarnings("unchecked")
        K holder = (K) new BaseViewHolder(itemView);
        holder.adapter = this;
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        View extra = extraViewAt(position);
        if (extra != null) {
            placeExtra((FrameLayout) holder.itemView, extra);
            return;
        }
        if (itemClickListener != null && !holder.itemView.hasOnClickListeners()) {
            holder.itemView.setOnClickListener(v -> {
                int dataPosition = holder.getAdapterPosition() - headers.size();
                if (itemClickListener != null && dataPosition >= 0 && dataPosition < data.size()) {
                    itemClickListener.onItemClick(this, v, dataPosition);
                }
            });
        }
        convert(holder, data.get(position - headers.size()));
    }

    /** Headers, footers and the empty view take the full row in a grid. */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            GridLayoutManager.SpanSizeLookup previous = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == TYPE_EXTRA ? grid.getSpanCount() : previous.getSpanSize(position);
                }
            });
        }
    }

    /** Called by BaseViewHolder when a view registered with addOnClickListener is clicked. */
    void onChildClicked(BaseViewHolder holder, View view) {
        int dataPosition = holder.getAdapterPosition() - headers.size();
        if (itemChildClickListener != null && dataPosition >= 0 && dataPosition < data.size()) {
            itemChildClickListener.onItemChildClick(this, view, dataPosition);
        }
    }

    private boolean showsEmptyView() {
        return emptyView != null && data.isEmpty();
    }

    private int middleCount() {
        return showsEmptyView() ? 1 : data.size();
    }

    /** The header, empty or footer view at an adapter position, or null for a data row. */
    private View extraViewAt(int position) {
        if (position < headers.size()) {
            return headers.get(position);
        }
        position -= headers.size();
        if (position < middleCount()) {
            return showsEmptyView() ? emptyView : null;
        }
        return footers.get(position - middleCount());
    }

    /** Moves the extra view into this row's box; the box takes the view's own height. */
    private static void placeExtra(FrameLayout box, View extra) {
        ViewGroup.LayoutParams own = extra.getLayoutParams();
        int height = own != null ? own.height : ViewGroup.LayoutParams.WRAP_CONTENT;
        if (extra.getParent() != box) {
            box.removeAllViews();
            if (extra.getParent() != null) {
                ((ViewGroup) extra.getParent()).removeView(extra);
            }
            if (own == null) {
                box.addView(extra, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            } else {
                box.addView(extra);
            }
        }
        ViewGroup.LayoutParams boxParams = box.getLayoutParams();
        if (boxParams.height != height) {
            boxParams.height = height;
            box.setLayoutParams(boxParams);
        }
    }
}
