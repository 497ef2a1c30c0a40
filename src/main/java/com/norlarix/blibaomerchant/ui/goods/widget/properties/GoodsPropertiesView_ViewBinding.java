/*
 * Binds GoodsPropertiesView's annotated view fields to children of a source view, and clears them
 * again. The constructor looks up each id and fails if a view is missing or of the wrong type,
 * naming the field in the error. The one-argument form uses the widget itself as the source.
 */
package com.norlarix.blibaomerchant.ui.goods.widget.properties;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class GoodsPropertiesView_ViewBinding implements Unbinder {

    private GoodsPropertiesView target;

    public GoodsPropertiesView_ViewBinding(GoodsPropertiesView target) {
        this(target, target);
    }

    /**
     * All lookups run here, in declaration order, so binding either completes or throws at the
     * first view that is absent or of the wrong class.
     */
    public GoodsPropertiesView_ViewBinding(GoodsPropertiesView target, View source) {
        this.target = target;

        target.tvTextXin = Utils.findRequiredViewAsType(source, R.id.tv_text_xin, "field 'tvTextXin'", TextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.addTv = Utils.findRequiredViewAsType(source, R.id.add_tv, "field 'addTv'", TextView.class);
        target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'subTitleTv'", TextView.class);
        target.llFastVisible = Utils.findRequiredViewAsType(source, R.id.ll_fast_visible, "field 'llFastVisible'", LinearLayout.class);
        target.subLittleTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_little_title_sub, "field 'subLittleTitleTv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tvMultipleAdd = Utils.findRequiredViewAsType(source, R.id.add_multiple_tv, "field 'tvMultipleAdd'", TextView.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete_spec_fast, "field 'ivDelete'", ImageView.class);
    }

    /**
     * unbind may run only once. It clears target first, so a second call throws
     * IllegalStateException, and then nulls every bound field, after which the widget must not
     * touch those views.
     */
    @Override
    public void unbind() {
        GoodsPropertiesView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTextXin = null;
        target.titleTv = null;
        target.addTv = null;
        target.subTitleTv = null;
        target.llFastVisible = null;
        target.subLittleTitleTv = null;
        target.recyclerView = null;
        target.tvMultipleAdd = null;
        target.ivDelete = null;
    }
}
