package com.norlarix.blibaomerchant.adapter.recylerviewAdapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * Row holder of a RecyclerArrayAdapter: inflates its layout, finds and caches child views and
 * offers setters by view id. A child view given this holder as click listener reports its click
 * to the adapter's OnRecyclerViewItemClickListener.
 */
public class BaseViewHolder<M> extends RecyclerView.ViewHolder implements View.OnClickListener {

    /** The holder itself, so subclasses can write holder.setText(...). */
    protected BaseViewHolder<M> holder;
    protected M mData;
    /** The row's context (its view's). */
    protected Context mContext;
    RecyclerArrayAdapter mAdapter;
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
        holder = this;
        mContext = itemView.getContext();
    }

    public BaseViewHolder(ViewGroup parent, @LayoutRes int res) {
        this(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
    }

    /** Binds one item; subclasses fill their views and call super first. */
    public void setData(M data, int position) {
        mData = data;
    }


    public Context getContext() {
        return itemView.getContext();
    }

    public View getItemView() {
        return itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder<M> setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public BaseViewHolder<M> setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    public BaseViewHolder<M> setTextColorRes(int viewId, int colorRes) {
        TextView view = getView(viewId);
        view.setTextColor(getContext().getResources().getColor(colorRes));
        return this;
    }

    public BaseViewHolder<M> setVisible(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public BaseViewHolder<M> setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder<M> setBackground(int viewId, Drawable drawable) {
        getView(viewId).setBackground(drawable);
        return this;
    }

    public BaseViewHolder<M> setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    /** The background from a resource: a colour or, as HomeAdapter passes, a drawable. */
    public BaseViewHolder<M> setBackgroundColorRes(int viewId, int colorRes) {
        getView(viewId).setBackgroundResource(colorRes);
        return this;
    }


    public BaseViewHolder<M> setImageResource(int viewId, int res) {
        ImageView view = getView(viewId);
        view.setImageResource(res);
        return this;
    }

    public BaseViewHolder<M> setImageDrawableRes(int viewId, int res) {
        ImageView view = getView(viewId);
        view.setImageDrawable(getContext().getResources().getDrawable(res));
        return this;
    }

    public BaseViewHolder<M> setImageDrawable(int viewId, Drawable drawable) {
        ImageView view = getView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    /** Loads a picture from the network into an ImageView. */
    public BaseViewHolder<M> setImageUrl(int viewId, String url) {
        ImageView view = getView(viewId);
        Glide.with(getContext()).load(url).into(view);
        return this;
    }

    public BaseViewHolder<M> setTypeface(int viewId, Typeface typeface) {
        TextView view = getView(viewId);
        view.setTypeface(typeface);
        return this;
    }

    public BaseViewHolder<M> setChecked(int viewId, boolean checked) {
        Checkable view = getView(viewId);
        view.setChecked(checked);
        return this;
    }

    public BaseViewHolder<M> setEable(int viewId, boolean enable) {
        getView(viewId).setEnabled(enable);
        return this;
    }

    public BaseViewHolder<M> setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    /** A child view (or the row) clicked with this holder as listener: tell the adapter. */
    @Override
    public void onClick(View v) {
        if (mAdapter != null) {
            mAdapter.dispatchClick(v, this);
        }
    }
}
