/*
 * Finds the add-category activity's views by resource id and assigns them to its fields. It also
 * routes clicks on the back control and the title-right container to the activity's onClick
 * through debouncing listeners. The one-argument constructor searches the window's decor view, so
 * it only finds views after the activity's content view is set. unbind undoes every assignment and
 * detaches both listeners, and a second call throws.
 */
package com.norlarix.blibaomerchant.ui.activity.main.goods.goodsaddclass;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.LoadingView;

public class GoodsAddClassActivity_ViewBinding implements Unbinder {
    private GoodsAddClassActivity target;

    /**
     * These views are kept only so that unbind can remove their listeners without looking them up
     * again.
     */
    private View viewLineBack;
    private View viewTitleRightLl;

    public GoodsAddClassActivity_ViewBinding(GoodsAddClassActivity target) {
        // The decor view is the root of the activity window, so every id from the content layout
        // can be reached from it.
        this(target, target.getWindow().getDecorView());
    }

    public GoodsAddClassActivity_ViewBinding(final GoodsAddClassActivity target, View source) {
        this.target = target;

        View view;
        target.titletv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titletv'", TextView.class);
        target.title_right_tv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'title_right_tv'", TextView.class);
        target.icom = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'icom'", ImageView.class);
        target.RvClassify = Utils.findRequiredViewAsType(source, R.id.classify_RecyclerView, "field 'RvClassify'", RecyclerView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
        // The line_back view gets a click handler but no field. The description string only
        // appears in the error ButterKnife throws if the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.line_back, "method 'onClick'");
        viewLineBack = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap reaches onClick once.
        // The clicked view is passed on so the activity can tell the two controls apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_right_ll, "method 'onClick'");
        viewTitleRightLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        GoodsAddClassActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the cleanup makes any second unbind fail at the check above
        // instead of touching views twice.
        this.target = null;

        target.titletv = null;
        target.title_right_tv = null;
        target.icom = null;
        target.RvClassify = null;
        target.loadingView = null;

        // Removing the anonymous listeners, which capture target, leaves the view tree with no
        // reference back to the activity.
        viewLineBack.setOnClickListener(null);
        viewLineBack = null;
        viewTitleRightLl.setOnClickListener(null);
        viewTitleRightLl = null;
    }
}
