/*
 * Backs MyBaseAdapter's rows. The constructor inflates the row layout and stores this holder as
 * the row's tag, so a recycled row comes back with its holder and cached children. Setters look
 * views up by id through getView, which calls findViewById only while no non-null view is cached
 * for that id. Each setter returns this, so calls can be chained.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Row holder for MyBaseAdapter (made as MyBaseAdapter.ViewHolder): keeps the row view (as its tag),
 * caches child views by id and offers setters by view id. getPosition() is the row's position in
 * the last bind.
 */
public class ViewHolder {

    /**
     * Holds child views by id, filled lazily by getView and kept for the life of the row.
     */
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    private final Context mContext;
    private int mPosition;

    protected ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        mContext = context;
        mPosition = position;
        // Inflated with attachToRoot false, so the view gets the parent's layout params but is
        // added to the list through getConvertView.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    /** Rebinds this holder (kept as its row's tag) to another position. */
    protected void setPosition(int position) {
        mPosition = position;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public int getPosition() {
        return mPosition;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public ViewHolder setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    public ViewHolder setTextColorRes(int viewId, int colorRes) {
        TextView view = getView(viewId);
        view.setTextColor(mContext.getResources().getColor(colorRes));
        return this;
    }

    /** Adds paint flags (e.g. strike-through) to a TextView. */
    public ViewHolder setTextFlag(int viewId, int flag) {
        TextView view = getView(viewId);
        // ORs the flag into the existing ones, so earlier flags stay set; nothing in this class
        // clears a flag once it is added.
        view.getPaint().setFlags(view.getPaint().getFlags() | flag);
        return this;
    }

    public ViewHolder setVisible(int viewId, boolean visible) {
        // Uses GONE rather than INVISIBLE, so a hidden view takes no room in the row.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    public ViewHolder setBackgroundRes(int viewId, int res) {
        getView(viewId).setBackgroundResource(res);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int res) {
        ImageView view = getView(viewId);
        view.setImageResource(res);
        return this;
    }

    /** Loads a network picture into an ImageView. */
    public ViewHolder setImageAsync(int viewId, String url, DisplayImageOptions options) {
        ImageView view = getView(viewId);
        // Goes through the Universal Image Loader singleton, which must be initialised before this
        // is called.
        ImageLoader.getInstance().displayImage(url, view, options);
        return this;
    }

    public ViewHolder setProgress(int viewId, int progress) {
        ProgressBar view = getView(viewId);
        view.setProgress(progress);
        return this;
    }

    public ViewHolder setProgressColor(int viewId, Drawable drawable) {
        ProgressBar view = getView(viewId);
        view.setProgressDrawable(drawable);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
