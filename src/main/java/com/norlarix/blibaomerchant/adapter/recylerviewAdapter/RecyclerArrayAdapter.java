package com.norlarix.blibaomerchant.adapter.recylerviewAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over a list of items, with optional header and footer views.
 * Subclasses create their rows in OnCreateViewHolder; each row is bound through BaseViewHolder.setData.
 * Positions handed to subclasses and listeners are item positions (headers not counted).
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /** A header or footer row built by the caller. */
    public interface ItemView {
        View onCreateView(ViewGroup parent);

        void onBindView(View headerView);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /** Click on a row or on a child view the holder registered with setOnClickListener(id, holder). */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int viewType, Object data, int position);
    }

    private static final int TYPE_ITEM_VIEW_BASE = -10000;

    protected List<T> mObjects;
    protected Context mContext;
    protected ArrayList<ItemView> headers = new ArrayList<>();
    protected ArrayList<ItemView> footers = new ArrayList<>();
    protected OnItemClickListener mItemClickListener;
    protected OnRecyclerViewItemClickListener mRecyclerViewItemClickListener;
    /**
     * Header and footer rows get one view type per ItemView (its index here), kept for good, so
     * inserting or removing a section never hands one section's view to another.
     */
    private final List<ItemView> typedItemViews = new ArrayList<>();

    public RecyclerArrayAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    public RecyclerArrayAdapter(Context context, List<T> objects) {
        mContext = context;
        mObjects = objects == null ? new ArrayList<T>() : objects;
    }

    public Context getContext() {
        return mContext;
    }

    // ---- headers and footers ----

    public void addHeader(ItemView view) {
        headers.add(view);
        notifyItemInserted(headers.size() - 1);
    }

    public void addFooter(ItemView view) {
        footers.add(view);
        notifyItemInserted(headers.size() + getCount() + footers.size() - 1);
    }

    public void removeHeader(ItemView view) {
        int index = headers.indexOf(view);
        if (index >= 0) {
            headers.remove(index);
            notifyItemRemoved(index);
        }
    }

    public void removeAllHeader() {
        int count = headers.size();
        headers.clear();
        notifyItemRangeRemoved(0, count);
    }

    public ItemView getHeader(int index) {
        return headers.get(index);
    }

    public int getHeaderCount() {
        return headers.size();
    }

    // ---- data ----

    public void add(T object) {
        mObjects.add(object);
        notifyItemInserted(headers.size() + getCount() - 1);
    }

    public void addAll(Collection<? extends T> collection) {
        if (collection != null && !collection.isEmpty()) {
            int start = getCount();
            mObjects.addAll(collection);
            notifyItemRangeInserted(headers.size() + start, collection.size());
        }
    }


    public void insert(T object, int index) {
        mObjects.add(index, object);
        notifyItemInserted(headers.size() + index);
    }

    public void remove(T object) {
        int position = mObjects.indexOf(object);
        if (position >= 0) {
            mObjects.remove(position);
            notifyItemRemoved(headers.size() + position);
        }
    }

    public void remove(int position) {
        mObjects.remove(position);
        notifyItemRemoved(headers.size() + position);
    }

    public void clear() {
        mObjects.clear();
        notifyDataSetChanged();
    }

    /** Replaces the list the adapter shows (null shows nothing) and redraws. */
    public void setmObjects(List<T> objects) {
        mObjects = objects == null ? new ArrayList<T>() : objects;
        notifyDataSetChanged();
    }

    public List<T> getAllData() {
        return mObjects;
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    /** Number of items, headers and footers not counted. */
    public int getCount() {
        return mObjects.size();
    }

    // ---- listeners ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mRecyclerViewItemClickListener = listener;
    }

    /** Dispatches a click on a row (or a child view of it) to the listener that was set. */
    void dispatchClick(View view, BaseViewHolder holder) {
        int position = holder.getAdapterPosition() - headers.size();
        if (position < 0 || position >= getCount()) {
            return;
        }
        if (view == holder.itemView && mItemClickListener != null) {
            mItemClickListener.onItemClick(position);
        } else if (mRecyclerViewItemClickListener != null) {
            mRecyclerViewItemClickListener.onItemClick(view, getViewType(position), getItem(position), position);
        }
    }

    // ---- RecyclerView.Adapter ----

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        holder.setData(getItem(position), position);
    }

    /** View type of the item at an item position; 0 unless a subclass shows several kinds. */
    public int getViewType(int position) {
        return 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType <= TYPE_ITEM_VIEW_BASE) {
            return createItemViewHolder(typedItemViews.get(TYPE_ITEM_VIEW_BASE - viewType), parent);
        }
        final BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
        holder.mAdapter = this;
        // A row whose holder handles its own taps keeps that; any other row reports taps to the
        // item click listeners, looked up at tap time so they may be set after the rows exist.
        if (!holder.itemView.hasOnClickListeners()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dispatchClick(v, holder);
                }
            });
        }
        return holder;
    }

    private BaseViewHolder createItemViewHolder(ItemView itemView, ViewGroup parent) {
        View view = itemView.onCreateView(parent);
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return new StateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (position < headers.size()) {
            headers.get(position).onBindView(holder.itemView);
            return;
        }
        int i = position - headers.size();
        if (i >= getCount()) {
            footers.get(i - getCount()).onBindView(holder.itemView);
            return;
        }
        holder.mAdapter = this;
        OnBindViewHolder(holder, i);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return itemViewType(headers.get(position));
        }
        int i = position - headers.size();
        if (i >= getCount()) {
            return itemViewType(footers.get(i - getCount()));
        }
        return getViewType(i);
    }

    private int itemViewType(ItemView view) {
        int index = typedItemViews.indexOf(view);
        if (index < 0) {
            typedItemViews.add(view);
            index = typedItemViews.size() - 1;
        }
        return TYPE_ITEM_VIEW_BASE - index;
    }

    @Override
    public int getItemCount() {
        return headers.size() + getCount() + footers.size();
    }

    /** Holder of a header or footer row. */
    static class StateViewHolder extends BaseViewHolder<Object> {
        StateViewHolder(View itemView) {
            super(itemView);
        }
    }
}
