/*
 * Connects the goods add/edit activity to its layout. The constructor looks up each required view
 * by resource id and stores most of them in the activity's fields. It also attaches a listener to
 * seven views, so a click on any of them goes to the activity's single click(View) method.
 * unbind() reverses this: it clears the activity's fields and detaches and drops the listener
 * views. It can succeed only once per binding, because a second call throws.
 */
package com.norlarix.blibaomerchant.ui.activity.main.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

/**
 * Keeps the target and all seven clickable views so unbind() can reach them later; six of the
 * clickable views have no activity field, so these binding fields are the only references to them.
 */
public class GoodsAddOrDeleteActivity_v3_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled first in unbind(); a null value means the bindings were
     * already released.
     */
    private GoodsAddOrDeleteActivity_v3 target;

    private View goodsAddTypeView;
    private View lineBackView;
    private View activityAddSaveView;
    private View goodsAddImgLayoutView;
    private View goodsAddIsStandLayoutView;
    private View lockGoodsStatusLayoutView;
    private View llAddGoodsDescribeView;

    public GoodsAddOrDeleteActivity_v3_ViewBinding(GoodsAddOrDeleteActivity_v3 target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public GoodsAddOrDeleteActivity_v3_ViewBinding(final GoodsAddOrDeleteActivity_v3 target, View source) {
        this.target = target;

        // Each required lookup throws when the id is absent from source or the view has another
        // type; the quoted string only names the field or method in that error.
        target.titletv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titletv'", TextView.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.title_right_ll, "field 'layout'", LinearLayout.class);
        target.goodsimg = Utils.findRequiredViewAsType(source, R.id.goods_add_img, "field 'goodsimg'", ImageView.class);
        View view;
        // goods_add_type is both a field and a click source, so it is found once as a plain View
        // and then cast, and the same reference is kept for unbind().
        view = Utils.findRequiredView(source, R.id.goods_add_type, "field 'goods_add_type' and method 'click'");
        target.goods_add_type = Utils.castView(view, R.id.goods_add_type, "field 'goods_add_type'", TextView.class);
        goodsAddTypeView = view;
        // The debouncing listener drops rapid repeat clicks before forwarding; all seven listeners
        // call the same click(v), and v, the clicked view, is what tells the sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.goods_add_name = Utils.findRequiredViewAsType(source, R.id.goods_add_name, "field 'goods_add_name'", EditText.class);
        target.goods_add_coding = Utils.findRequiredViewAsType(source, R.id.goods_add_coding, "field 'goods_add_coding'", EditText.class);
        target.goods_add_price = Utils.findRequiredViewAsType(source, R.id.goods_add_price, "field 'goods_add_price'", EditText.class);
        target.goods_add_remark = Utils.findRequiredViewAsType(source, R.id.goods_add_remark, "field 'goods_add_remark'", TextView.class);
        target.lock_goods_status = Utils.findRequiredViewAsType(source, R.id.lock_goods_status, "field 'lock_goods_status'", TextView.class);
        target.tv_good_describe = Utils.findRequiredViewAsType(source, R.id.tv_good_describe, "field 'tv_good_describe'", TextView.class);
        target.goods_add_isStand = Utils.findRequiredViewAsType(source, R.id.goods_add_isStand, "field 'goods_add_isStand'", TextView.class);
        target.img_ico = Utils.findRequiredViewAsType(source, R.id.image, "field 'img_ico'", ImageView.class);
        target.etSortCode = Utils.findRequiredViewAsType(source, R.id.et_sort_code, "field 'etSortCode'", EditText.class);
        // Views bound only for clicks get no activity field; the local variable is reused for each
        // and the reference is parked in a binding field.
        view = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
        lineBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_add_save, "method 'click'");
        activityAddSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.goods_add_img_layout, "method 'click'");
        goodsAddImgLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.goods_add_isStand_layout, "method 'click'");
        goodsAddIsStandLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lock_goods_status_layout, "method 'click'");
        lockGoodsStatusLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add_goods_describe, "method 'click'");
        llAddGoodsDescribeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target and nulls the field before clearing anything, so a repeated unbind() hits
        // the null check and throws instead of touching released views.
        GoodsAddOrDeleteActivity_v3 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // After this, activity code that reads these fields gets null, so they must not be used
        // once unbind() has run.
        target.titletv = null;
        target.layout = null;
        target.goodsimg = null;
        target.goods_add_type = null;
        target.goods_add_name = null;
        target.goods_add_coding = null;
        target.goods_add_price = null;
        target.goods_add_remark = null;
        target.lock_goods_status = null;
        target.tv_good_describe = null;
        target.goods_add_isStand = null;
        target.img_ico = null;
        target.etSortCode = null;

        // Each anonymous listener holds the activity, so removing it cuts the link from the view
        // back to the activity; the view reference is then dropped.
        goodsAddTypeView.setOnClickListener(null);
        goodsAddTypeView = null;
        lineBackView.setOnClickListener(null);
        lineBackView = null;
        activityAddSaveView.setOnClickListener(null);
        activityAddSaveView = null;
        goodsAddImgLayoutView.setOnClickListener(null);
        goodsAddImgLayoutView = null;
        goodsAddIsStandLayoutView.setOnClickListener(null);
        goodsAddIsStandLayoutView = null;
        lockGoodsStatusLayoutView.setOnClickListener(null);
        lockGoodsStatusLayoutView = null;
        llAddGoodsDescribeView.setOnClickListener(null);
        llAddGoodsDescribeView = null;
    }
}
