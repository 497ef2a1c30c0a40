/*
 * Looks up every widget of the goods add-or-edit screen inside a given root view, stores typed
 * references in the activity's fields, and wires thirteen clickable views to the activity's single
 * onClick handler. The constructor does all lookups and listener setup at once, and unbind undoes
 * it by nulling the activity's fields and detaching every listener. The activity and the thirteen
 * clickable views are held here between those two calls, so unbind can still reach each view after
 * the activity's own fields are cleared. unbind may run only once per instance.
 */
package com.norlarix.blibaomerchant.ui.activity.main.goods.detail;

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

public class GoodsAddOrDeleteActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses a null value here to detect a second
     * call.
     */
    private GoodsAddOrDeleteActivity target;
    /**
     * Each clickable view is kept here because some, such as the back and save views, have no
     * field on the activity, yet unbind must reach all thirteen to remove their listeners.
     */
    private View viewGoodsAddType;
    private View viewGoodsAddImg;
    private View viewAddGoodsPullDownRl;
    private View viewAddSpecification;
    private View viewLineBack;
    private View viewActivityAddSave;
    private View viewSelectPhoto;
    private View viewSelectCamera;
    private View viewBigPicture;
    private View viewCancel;
    private View viewGoodsAddImgLayout;
    private View viewAddGoodsDescribe;
    private View viewPropertySetting;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set;
     * otherwise the first required lookup throws.
     */
    public GoodsAddOrDeleteActivity_ViewBinding(GoodsAddOrDeleteActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in order and stop at the first failure: a missing id or a view of the wrong
     * class makes ButterKnife throw, and the quoted text, for example "field 'title'", names the
     * member in that error. target is final because every anonymous listener below captures it.
     */
    public GoodsAddOrDeleteActivity_ViewBinding(final GoodsAddOrDeleteActivity target, View source) {
        this.target = target;
        target.title = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title'", TextView.class);
        // A view that has both a field and a click handler is found once as a plain View and then
        // cast for the field, so the same instance gets the listener and is kept for unbind.
        View view = Utils.findRequiredView(source, R.id.goods_add_type, "field 'goodsType' and method 'onClick'");
        target.goodsType = Utils.castView(view, R.id.goods_add_type, "field 'goodsType'", TextView.class);
        this.viewGoodsAddType = view;
        // ButterKnife's debouncing listener drops a click that arrives before the main thread has
        // finished the pass that handled the previous one, so a quick double tap reaches onClick
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All thirteen listeners call the same activity method with the clicked view, so
                // onClick has to tell them apart by the view's id.
                target.onClick(v);
            }
        });
        target.goodsDescribe = Utils.findRequiredViewAsType(source, R.id.tv_good_describe, "field 'goodsDescribe'", TextView.class);
        target.goodsRemark = Utils.findRequiredViewAsType(source, R.id.goods_add_remark, "field 'goodsRemark'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.goods_add_img, "field 'goodsImg' and method 'onClick'");
        target.goodsImg = Utils.castView(view2, R.id.goods_add_img, "field 'goodsImg'", ImageView.class);
        this.viewGoodsAddImg = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_add_name, "field 'goodsName'", EditText.class);
        target.goodsCoding = Utils.findRequiredViewAsType(source, R.id.goods_add_coding, "field 'goodsCoding'", EditText.class);
        target.goodsCode = Utils.findRequiredViewAsType(source, R.id.et_sort_code, "field 'goodsCode'", EditText.class);
        View view3 = Utils.findRequiredView(source, R.id.add_goods_pull_down_rl, "field 'rlAddGoodsPullDown' and method 'onClick'");
        target.rlAddGoodsPullDown = Utils.castView(view3, R.id.add_goods_pull_down_rl, "field 'rlAddGoodsPullDown'", RelativeLayout.class);
        this.viewAddGoodsPullDownRl = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound as a LinearLayout; the layout element with this id must be that class or a
        // subclass, or the type check throws when the screen binds.
        target.rlPullDownShow = Utils.findRequiredViewAsType(source, R.id.pull_down_show_rl, "field 'rlPullDownShow'", LinearLayout.class);
        target.add_goods_pull_down = Utils.findRequiredViewAsType(source, R.id.add_goods_pull_down, "field 'add_goods_pull_down'", TextView.class);
        target.check_box_weigh = Utils.findRequiredViewAsType(source, R.id.check_box_weigh, "field 'check_box_weigh'", Switch.class);
        target.check_box_isStand = Utils.findRequiredViewAsType(source, R.id.check_box_isStand, "field 'check_box_isStand'", Switch.class);
        target.check_box_status = Utils.findRequiredViewAsType(source, R.id.check_box_status, "field 'check_box_status'", Switch.class);
        target.add_property = Utils.findRequiredViewAsType(source, R.id.add_property, "field 'add_property'", TextView.class);
        target.specification_rv = Utils.findRequiredViewAsType(source, R.id.specification_rv, "field 'specification_rv'", RecyclerView.class);
        target.goods_add_price_rl = Utils.findRequiredViewAsType(source, R.id.goods_add_price_rl, "field 'goods_add_price_rl'", RelativeLayout.class);
        target.add_specification_rl = Utils.findRequiredViewAsType(source, R.id.add_specification_rl, "field 'add_specification_rl'", LinearLayout.class);
        target.goods_add_price = Utils.findRequiredViewAsType(source, R.id.goods_add_price, "field 'goods_add_price'", EditText.class);
        target.check_box_status_rl = Utils.findRequiredViewAsType(source, R.id.check_box_status_rl, "field 'check_box_status_rl'", RelativeLayout.class);
        View view4 = Utils.findRequiredView(source, R.id.add_specification, "field 'add_specification' and method 'onClick'");
        target.add_specification = Utils.castView(view4, R.id.add_specification, "field 'add_specification'", TextView.class);
        this.viewAddSpecification = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.title_right_ll = Utils.findRequiredViewAsType(source, R.id.title_right_ll, "field 'title_right_ll'", LinearLayout.class);
        // From here on the views are only click targets: the description mentions just the method,
        // and nothing is written into the activity.
        View view5 = Utils.findRequiredView(source, R.id.line_back, "method 'onClick'");
        this.viewLineBack = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.activity_add_save, "method 'onClick'");
        this.viewActivityAddSave = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.select_photo, "method 'onClick'");
        this.viewSelectPhoto = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view8 = Utils.findRequiredView(source, R.id.select_camera, "method 'onClick'");
        this.viewSelectCamera = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view9 = Utils.findRequiredView(source, R.id.big_picture, "method 'onClick'");
        this.viewBigPicture = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view10 = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
        this.viewCancel = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view11 = Utils.findRequiredView(source, R.id.goods_add_img_layout, "method 'onClick'");
        this.viewGoodsAddImgLayout = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view12 = Utils.findRequiredView(source, R.id.ll_add_goods_describe, "method 'onClick'");
        this.viewAddGoodsDescribe = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view13 = Utils.findRequiredView(source, R.id.property_setting_ll, "method 'onClick'");
        this.viewPropertySetting = view13;
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Not repeatable: a second call throws IllegalStateException because target is already null.
     */
    @Override
    public void unbind() {
        GoodsAddOrDeleteActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so if anything later in this method throws, a retry still
        // reports the bindings as cleared.
        this.target = null;
        // Nulling the activity's view fields drops its references to the view tree once unbinding
        // is done.
        target.title = null;
        target.goodsType = null;
        target.goodsDescribe = null;
        target.goodsRemark = null;
        target.goodsImg = null;
        target.goodsName = null;
        target.goodsCoding = null;
        target.goodsCode = null;
        target.rlAddGoodsPullDown = null;
        target.rlPullDownShow = null;
        target.add_goods_pull_down = null;
        target.check_box_weigh = null;
        target.check_box_isStand = null;
        target.check_box_status = null;
        target.add_property = null;
        target.specification_rv = null;
        target.goods_add_price_rl = null;
        target.add_specification_rl = null;
        target.goods_add_price = null;
        target.check_box_status_rl = null;
        target.add_specification = null;
        target.title_right_ll = null;
        // Removing each listener breaks the link from the view to the anonymous listener, which
        // holds the activity; nulling the field afterwards releases the view from this binding.
        this.viewGoodsAddType.setOnClickListener(null);
        this.viewGoodsAddType = null;
        this.viewGoodsAddImg.setOnClickListener(null);
        this.viewGoodsAddImg = null;
        this.viewAddGoodsPullDownRl.setOnClickListener(null);
        this.viewAddGoodsPullDownRl = null;
        this.viewAddSpecification.setOnClickListener(null);
        this.viewAddSpecification = null;
        this.viewLineBack.setOnClickListener(null);
        this.viewLineBack = null;
        this.viewActivityAddSave.setOnClickListener(null);
        this.viewActivityAddSave = null;
        this.viewSelectPhoto.setOnClickListener(null);
        this.viewSelectPhoto = null;
        this.viewSelectCamera.setOnClickListener(null);
        this.viewSelectCamera = null;
        this.viewBigPicture.setOnClickListener(null);
        this.viewBigPicture = null;
        this.viewCancel.setOnClickListener(null);
        this.viewCancel = null;
        this.viewGoodsAddImgLayout.setOnClickListener(null);
        this.viewGoodsAddImgLayout = null;
        this.viewAddGoodsDescribe.setOnClickListener(null);
        this.viewAddGoodsDescribe = null;
        this.viewPropertySetting.setOnClickListener(null);
        this.viewPropertySetting = null;
    }
}
