/*
 * Turns a list into RecyclerView rows. onCreateViewHolder inflates the subclass's layout for each
 * view type and routes the holder's clicks back through this adapter, and onBindViewHolder hands
 * each item to the holder's setData. The list is held by reference, so a caller that changes it
 * must notify the adapter itself.
 */
package com.norlarix.blibaomerchant.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A RecyclerView adapter over a list (mInfos): a subclass names the row layout per view type and
 * builds the BaseHolder that fills it. Clicks on a row reach the OnRecyclerViewItemClickListener.
 */
public abstract class DefaultAdapter<T> extends RecyclerView.Adapter<BaseHolder<T>> {
    /**
     * May be null, in which case getItemCount reports 0.
     */
    protected List<T> mInfos;
    protected OnRecyclerViewItemClickListener<T> mOnItemClickListener;

    public DefaultAdapter(List<T> infos) {
        this.mInfos = infos;
    }

    public abstract BaseHolder<T> getHolder(View v, int viewType);

    public abstract int getLayoutId(int viewType);

    @Override
    public BaseHolder<T> onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        BaseHolder<T> holder = getHolder(view, viewType);
        // One listener per holder, capturing the view type the holder was built for. The position
        // is read at click time, so it follows later moves of the row.
        holder.setOnItemClickListener(new BaseHolder.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                // The position is -1 (NO_POSITION) while a row is being removed or laid out again,
                // and the list may have shrunk since, so clicks outside the range are dropped.
                if (mOnItemClickListener != null && position >= 0 && position < getItemCount()) {
                    mOnItemClickListener.onItemClick(view, viewType, mInfos.get(position), position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseHolder<T> holder, int position) {
        // No null guard is needed here, because binding only happens for positions below
        // getItemCount, which is 0 when the list is null.
        holder.setData(mInfos.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mInfos == null ? 0 : mInfos.size();
    }

    public List<T> getInfos() {
        return mInfos;
    }

    public T getItem(int position) {
        // Returns null only when the list is missing; a position outside the range still throws
        // from the list.
        return mInfos == null ? null : mInfos.get(position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener<T> listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnRecyclerViewItemClickListener<T> {
        void onItemClick(View view, int viewType, T data, int position);
    }
}
