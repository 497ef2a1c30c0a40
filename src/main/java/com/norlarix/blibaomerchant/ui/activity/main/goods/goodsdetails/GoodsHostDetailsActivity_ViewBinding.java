/*
 * Binds the goods-details activity's views to its fields by resource id, 17 fields in all. It
 * wires eight controls to the activity's single onClick through debouncing listeners. Three of
 * those controls (goods_add_type, allocation_shop_ll, title_right_tv) are also stored in fields,
 * and the other five only get handlers. The one-argument constructor searches the window's decor
 * view. unbind nulls every field, detaches all eight listeners and throws if called twice.
 */
package com.norlarix.blibaomerchant.ui.activity.main.goods.goodsdetails;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.image.RoundImageView;

public class GoodsHostDetailsActivity_ViewBinding implements Unbinder {
    private GoodsHostDetailsActivity target;

    /**
     * Each view that gets a listener is kept here only so unbind can remove that listener.
     */
    private View viewGoodsAddType;
    private View viewAllocationShopLl;
    private View viewTitleRightTv;
    private View viewLineBack;
    private View viewPropertySettingLl;
    private View viewAddSpecification;
    private View viewActivityAddSave;
    private View viewGoodsAddImgLayout;

    public GoodsHostDetailsActivity_ViewBinding(GoodsHostDetailsActivity target) {
        // The decor view is the window root, so any id from the activity's content layout can be
        // found under it.
        this(target, target.getWindow().getDecorView());
    }

    public GoodsHostDetailsActivity_ViewBinding(final GoodsHostDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title'", TextView.class);
        // One lookup serves both the field and the click handler. The description names both uses,
        // so a missing-id error says which binding failed. castView then throws if the view is not
        // a TextView.
        view = Utils.findRequiredView(source, R.id.goods_add_type, "field 'goodsAddType' and method 'onClick'");
        target.goodsAddType = Utils.castView(view, R.id.goods_add_type, "field 'goodsAddType'", TextView.class);
        viewGoodsAddType = view;
        // The clicked view is passed through unchanged. The activity's one onClick must therefore
        // branch on v to know which of the eight controls was tapped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.addProperty = Utils.findRequiredViewAsType(source, R.id.add_property, "field 'addProperty'", TextView.class);
        // The declared class must match the view in the layout, here a Switch. Otherwise
        // findRequiredViewAsType throws while the activity starts.
        target.check_box_weigh = Utils.findRequiredViewAsType(source, R.id.check_box_weigh, "field 'check_box_weigh'", Switch.class);
        target.add_specification_rl = Utils.findRequiredViewAsType(source, R.id.add_specification_rl, "field 'add_specification_rl'", LinearLayout.class);
        target.goods_add_price_rl = Utils.findRequiredViewAsType(source, R.id.goods_add_price_rl, "field 'goods_add_price_rl'", RelativeLayout.class);
        target.specification_rv = Utils.findRequiredViewAsType(source, R.id.specification_rv, "field 'specification_rv'", RecyclerView.class);
        target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_add_name, "field 'goodsName'", EditText.class);
        target.goods_add_price = Utils.findRequiredViewAsType(source, R.id.goods_add_price, "field 'goods_add_price'", EditText.class);
        target.goodsCoding = Utils.findRequiredViewAsType(source, R.id.goods_add_coding, "field 'goodsCoding'", EditText.class);
        // This field is bound to the et_sort_code id, not an id named after the field. Renaming
        // either side means updating this line.
        target.goodsCode = Utils.findRequiredViewAsType(source, R.id.et_sort_code, "field 'goodsCode'", EditText.class);
        // The remark is bound as a TextView while its neighbours are EditTexts, so the layout's
        // view only needs to be a TextView.
        target.goodsRemark = Utils.findRequiredViewAsType(source, R.id.goods_add_remark, "field 'goodsRemark'", TextView.class);
        // The goods image uses the project's RoundImageView class, and the layout must declare
        // that type for the cast to succeed.
        target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_add_img, "field 'goodsImg'", RoundImageView.class);
        view = Utils.findRequiredView(source, R.id.allocation_shop_ll, "field 'allocation_shop_ll' and method 'onClick'");
        target.allocation_shop_ll = Utils.castView(view, R.id.allocation_shop_ll, "field 'allocation_shop_ll'", LinearLayout.class);
        viewAllocationShopLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.allocation_shop_number = Utils.findRequiredViewAsType(source, R.id.allocation_shop_number, "field 'allocation_shop_number'", TextView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'title_right_tv' and method 'onClick'");
        target.title_right_tv = Utils.castView(view, R.id.title_right_tv, "field 'title_right_tv'", TextView.class);
        viewTitleRightTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The back control, and the four controls after it, get only a click handler and no field
        // on the activity.
        view = Utils.findRequiredView(source, R.id.line_back, "method 'onClick'");
        viewLineBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.property_setting_ll, "method 'onClick'");
        viewPropertySettingLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_specification, "method 'onClick'");
        viewAddSpecification = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_add_save, "method 'onClick'");
        viewActivityAddSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The click target is the goods_add_img_layout container, not the goods_add_img view bound
        // to goodsImg above.
        view = Utils.findRequiredView(source, R.id.goods_add_img_layout, "method 'onClick'");
        viewGoodsAddImgLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        GoodsHostDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail at the check above instead of
        // repeating the cleanup.
        this.target = null;

        // Nulling the fields stops the activity from holding views after unbinding.
        target.title = null;
        target.goodsAddType = null;
        target.addProperty = null;
        target.check_box_weigh = null;
        target.add_specification_rl = null;
        target.goods_add_price_rl = null;
        target.specification_rv = null;
        target.goodsName = null;
        target.goods_add_price = null;
        target.goodsCoding = null;
        target.goodsCode = null;
        target.goodsRemark = null;
        target.goodsImg = null;
        target.allocation_shop_ll = null;
        target.allocation_shop_number = null;
        target.refresh = null;
        target.title_right_tv = null;

        // The listeners capture target, so detaching them removes the view tree's references back
        // to the activity.
        viewGoodsAddType.setOnClickListener(null);
        viewGoodsAddType = null;
        viewAllocationShopLl.setOnClickListener(null);
        viewAllocationShopLl = null;
        viewTitleRightTv.setOnClickListener(null);
        viewTitleRightTv = null;
        viewLineBack.setOnClickListener(null);
        viewLineBack = null;
        viewPropertySettingLl.setOnClickListener(null);
        viewPropertySettingLl = null;
        viewAddSpecification.setOnClickListener(null);
        viewAddSpecification = null;
        viewActivityAddSave.setOnClickListener(null);
        viewActivityAddSave = null;
        viewGoodsAddImgLayout.setOnClickListener(null);
        viewGoodsAddImgLayout = null;
    }
}
