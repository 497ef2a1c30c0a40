/*
 * Connects an AddGoodsActivity to the views in its layout. The constructor finds each required
 * view by resource id, casts it to the type of the matching activity field and stores it there. It
 * also attaches debounced click listeners, and every one of them forwards to the activity's single
 * onViewClicked(View) handler. Nineteen clickable views are also kept in this object's own fields
 * so that unbind can later detach their listeners, twelve of them having no activity field at all.
 * Construction must follow the activity's content view being set, since every lookup is required.
 * unbind reverses the work once, and a second call throws.
 */
package com.norlarix.blibaomerchant.ui.goods.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.goods.widget.properties.GoodsPropertiesView;
import com.norlarix.blibaomerchant.ui.view.FilterEditText;
import com.norlarix.blibaomerchant.ui.view.image.RoundRectImageView;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;

/**
 * Each instance binds exactly one activity. The target reference is what marks the binding as
 * live, so an instance can be unbound at most once and is not meant to be reused afterwards.
 */
public class AddGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Set before any lookup and cleared first thing in unbind; null here means the bindings have
     * already been released.
     */
    private AddGoodsActivity target;
    /**
     * This and the following View fields exist so that unbind can call setOnClickListener(null) on
     * each clickable view. They are needed because most of these views, such as the
     * goods_type_layout or save_tv views, are never stored on the activity, so unbind could reach
     * them no other way.
     */
    private View moreLayoutView;
    private View goodsTjClsLayoutFastView;
    private View goodsTjClsLayoutView;
    private View goodsUnitLayoutFastView;
    private View goodsUnitLayoutView;
    private View goodsPingLayoutFastView;
    private View goodsPingLayoutView;
    private View goodsTypeLayoutView;
    private View goodsClsLayoutView;
    private View goodsImgLayoutView;
    private View goodsTagLayoutView;
    private View detailLayoutView;
    private View shouSubImgView;
    private View shouAddImgView;
    private View minCountSubImgView;
    private View minCountAddImgView;
    private View saveTvView;
    private View rbFastView;
    private View rbNormalView;

    /**
     * Uses the window's decor view as the search root, so ids are found anywhere in the activity's
     * window. Call this only after setContentView; before that, the decor view holds none of these
     * ids and the first required lookup throws IllegalStateException.
     */
    public AddGoodsActivity_ViewBinding(AddGoodsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root under which every id is searched. An id that is absent, or present with a
     * view of another type, makes Utils throw IllegalStateException carrying the quoted
     * description, for example "field 'goodsTypeTv'". Views bound before that point stay assigned
     * and their listeners stay attached, so a failed construction leaves the activity partly
     * bound.
     */
    public AddGoodsActivity_ViewBinding(AddGoodsActivity target, View source) {
        // Assigned before any lookup; this is the value unbind later tests and clears.
        this.target = target;
        // Scratch variable reused for each view that needs both a lookup and a listener. Its value
        // is copied into the matching View field before the next lookup overwrites it.
        View view;

        // Field-only bindings: findRequiredViewAsType finds and casts in one step. The order of
        // these lines decides only which message appears when several ids are missing, since the
        // first missing one throws.
        target.addGoodsTitle = Utils.findRequiredViewAsType(source, R.id.activity_tv_add_goods_title, "field 'addGoodsTitle'", TitleBarLayout.class);
        target.goodsTypeTv = Utils.findRequiredViewAsType(source, R.id.goods_type_tv, "field 'goodsTypeTv'", TextView.class);
        target.goodsNameEt = Utils.findRequiredViewAsType(source, R.id.goods_name_et, "field 'goodsNameEt'", FilterEditText.class);
        target.priceEt = Utils.findRequiredViewAsType(source, R.id.goods_price_et, "field 'priceEt'", FilterEditText.class);
        target.goodsClsTv = Utils.findRequiredViewAsType(source, R.id.goods_cls_tv, "field 'goodsClsTv'", TextView.class);
        target.goodsTjClsTv = Utils.findRequiredViewAsType(source, R.id.goods_tj_cls_tv, "field 'goodsTjClsTv'", TextView.class);
        target.goodsTjClsTvFast = Utils.findRequiredViewAsType(source, R.id.goods_tj_cls_tv_fast, "field 'goodsTjClsTvFast'", TextView.class);
        target.goodsUnitTv = Utils.findRequiredViewAsType(source, R.id.goods_unit_tv, "field 'goodsUnitTv'", TextView.class);
        target.goodsUnitTvFast = Utils.findRequiredViewAsType(source, R.id.goods_unit_tv_fast, "field 'goodsUnitTvFast'", TextView.class);
        target.goodsSortEt = Utils.findRequiredViewAsType(source, R.id.goods_sort_et, "field 'goodsSortEt'", FilterEditText.class);
        target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", RoundRectImageView.class);
        target.goodsPingImg = Utils.findRequiredViewAsType(source, R.id.goods_ping_img, "field 'goodsPingImg'", RoundRectImageView.class);
        target.goodsPingImgFast = Utils.findRequiredViewAsType(source, R.id.goods_ping_img_fast, "field 'goodsPingImgFast'", RoundRectImageView.class);
        target.goodsCodeEt = Utils.findRequiredViewAsType(source, R.id.goods_code_et, "field 'goodsCodeEt'", FilterEditText.class);
        target.goodsTagTv = Utils.findRequiredViewAsType(source, R.id.goods_tag_tv, "field 'goodsTagTv'", TextView.class);
        target.goodsDetailTv = Utils.findRequiredViewAsType(source, R.id.goods_detail_tv, "field 'goodsDetailTv'", TextView.class);
        target.moreImg = Utils.findRequiredViewAsType(source, R.id.more_img, "field 'moreImg'", ImageView.class);
        target.moreTv = Utils.findRequiredViewAsType(source, R.id.more_tv, "field 'moreTv'", TextView.class);
        // Views that are both an activity field and a click target are found untyped first. The
        // same reference can then be cast for the field, saved for unbind and given a listener.
        // The description names both uses, so a missing more_layout id reports the field and the
        // handler together.
        view = Utils.findRequiredView(source, R.id.more_layout, "field 'moreLayout' and method 'onViewClicked'");
        // castView checks the type separately from the lookup. If more_layout is not a
        // LinearLayout, the message names only the field.
        target.moreLayout = Utils.castView(view, R.id.more_layout, "field 'moreLayout'", LinearLayout.class);
        // Saved here because unbind nulls target.moreLayout before it clears listeners, and it
        // clears them through these private copies.
        moreLayoutView = view;
        // DebouncingOnClickListener forwards a click to doClick only while a static enabled flag
        // is set. It clears the flag, posts a task on the view to set it again, then calls
        // doClick. The flag is shared by every such listener, so a second tap on this or any other
        // bound view before that task runs is dropped; a double tap on save_tv reaches the
        // activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The listener captures the constructor's target parameter, not this.target, so it
                // keeps a reference to the activity until unbind removes it from the view. All
                // nineteen listeners call this same handler with only the clicked view, so telling
                // the sources apart rests on v alone.
                target.onViewClicked(v);
            }
        });
        target.seniorLayout = Utils.findRequiredViewAsType(source, R.id.senior_layout, "field 'seniorLayout'", LinearLayout.class);
        // specProView, multipleGoodsView, attrProView and cookingView are separate
        // GoodsPropertiesView instances, each found under its own id and each checked against that
        // custom type.
        target.specProView = Utils.findRequiredViewAsType(source, R.id.spec_pro_view, "field 'specProView'", GoodsPropertiesView.class);
        target.rlMultipleGoodsView = Utils.findRequiredViewAsType(source, R.id.rl_multiple_goods_view, "field 'rlMultipleGoodsView'", RelativeLayout.class);
        target.multipleGoodsView = Utils.findRequiredViewAsType(source, R.id.multiple_goods_view, "field 'multipleGoodsView'", GoodsPropertiesView.class);
        target.attrProView = Utils.findRequiredViewAsType(source, R.id.attr_pro_view, "field 'attrProView'", GoodsPropertiesView.class);
        target.cookingView = Utils.findRequiredViewAsType(source, R.id.cooking_view, "field 'cookingView'", GoodsPropertiesView.class);
        target.shouTv = Utils.findRequiredViewAsType(source, R.id.shou_tv, "field 'shouTv'", TextView.class);
        target.minCountTv = Utils.findRequiredViewAsType(source, R.id.min_count_tv, "field 'minCountTv'", TextView.class);
        target.threeCodeEt = Utils.findRequiredViewAsType(source, R.id.goods_three_code_et, "field 'threeCodeEt'", FilterEditText.class);
        // Bound as a plain View with findRequiredView, so no type check is made and any widget
        // under view_divide_15dp is accepted.
        target.viewDivide = Utils.findRequiredView(source, R.id.view_divide_15dp, "field 'viewDivide'");
        // check_box must be a CheckBox; any other widget under that id fails the cast with
        // 'subCheckBox' in the message.
        target.subCheckBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'subCheckBox'", CheckBox.class);
        target.llSubAccount = Utils.findRequiredViewAsType(source, R.id.ll_edit_sub_account, "field 'llSubAccount'", LinearLayout.class);
        target.fl_parent_good_view = Utils.findRequiredViewAsType(source, R.id.fl_parent_good_view, "field 'fl_parent_good_view'", FrameLayout.class);
        target.tv_goodsName_sub = Utils.findRequiredViewAsType(source, R.id.goods_name_sub_tv, "field 'tv_goodsName_sub'", TextView.class);
        target.et_goodsPrice_sub = Utils.findRequiredViewAsType(source, R.id.goods_price_sub_et, "field 'et_goodsPrice_sub'", FilterEditText.class);
        target.et_goodsMember_sub = Utils.findRequiredViewAsType(source, R.id.goods_member_sub_et, "field 'et_goodsMember_sub'", FilterEditText.class);
        target.et_goodsPackage_sub = Utils.findRequiredViewAsType(source, R.id.goods_package_sub_et, "field 'et_goodsPackage_sub'", FilterEditText.class);
        target.et_goodsSort_sub = Utils.findRequiredViewAsType(source, R.id.sub_goods_sort_et, "field 'et_goodsSort_sub'", FilterEditText.class);
        target.ll_cover_color = Utils.findRequiredViewAsType(source, R.id.ll_cover_color, "field 'll_cover_color'", LinearLayout.class);
        target.goodsTypeStr = Utils.findRequiredViewAsType(source, R.id.goods_type_str, "field 'goodsTypeStr'", TextView.class);
        target.tvGoodsTypeSub = Utils.findRequiredViewAsType(source, R.id.tv_goods_type_sub, "field 'tvGoodsTypeSub'", TextView.class);
        target.rlGoodsName = Utils.findRequiredViewAsType(source, R.id.rl_goods_name, "field 'rlGoodsName'", RelativeLayout.class);
        // The _fast and plain variants of the tj_cls, unit and ping rows are bound as separate
        // pairs, each with its own field, saved view and listener. Both variants must be in the
        // layout regardless of visibility, because a required lookup checks only presence.
        view = Utils.findRequiredView(source, R.id.goods_tj_cls_layout_fast, "field 'rlGoodsTjClsFast' and method 'onViewClicked'");
        target.rlGoodsTjClsFast = Utils.castView(view, R.id.goods_tj_cls_layout_fast, "field 'rlGoodsTjClsFast'", RelativeLayout.class);
        goodsTjClsLayoutFastView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Same pattern as the fast row above, for goods_tj_cls_layout. The two rows stay
        // independent, so a click on either reaches onViewClicked with its own view.
        view = Utils.findRequiredView(source, R.id.goods_tj_cls_layout, "field 'rlGoodsTjCls' and method 'onViewClicked'");
        target.rlGoodsTjCls = Utils.castView(view, R.id.goods_tj_cls_layout, "field 'rlGoodsTjCls'", RelativeLayout.class);
        goodsTjClsLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Unit rows follow the same pair pattern: goods_unit_layout_fast is bound to
        // rlGoodsUnitFast and goods_unit_layout to rlGoodsUnit, and both are kept for unbind.
        view = Utils.findRequiredView(source, R.id.goods_unit_layout_fast, "field 'rlGoodsUnitFast' and method 'onViewClicked'");
        target.rlGoodsUnitFast = Utils.castView(view, R.id.goods_unit_layout_fast, "field 'rlGoodsUnitFast'", RelativeLayout.class);
        goodsUnitLayoutFastView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.goods_unit_layout, "field 'rlGoodsUnit' and method 'onViewClicked'");
        target.rlGoodsUnit = Utils.castView(view, R.id.goods_unit_layout, "field 'rlGoodsUnit'", RelativeLayout.class);
        goodsUnitLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Ping rows repeat the pair pattern: goods_ping_layout_fast is bound to rlGoodsPingFast
        // and goods_ping_layout to rlGoodsPing, each also saved for unbind.
        view = Utils.findRequiredView(source, R.id.goods_ping_layout_fast, "field 'rlGoodsPingFast' and method 'onViewClicked'");
        target.rlGoodsPingFast = Utils.castView(view, R.id.goods_ping_layout_fast, "field 'rlGoodsPingFast'", RelativeLayout.class);
        goodsPingLayoutFastView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.goods_ping_layout, "field 'rlGoodsPing' and method 'onViewClicked'");
        target.rlGoodsPing = Utils.castView(view, R.id.goods_ping_layout, "field 'rlGoodsPing'", RelativeLayout.class);
        goodsPingLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Divider views are again untyped. Fast and non-fast dividers are separate fields, like
        // the rows around them.
        target.viewDiver1Fast = Utils.findRequiredView(source, R.id.view_diver1_fast, "field 'viewDiver1Fast'");
        target.viewDiver1 = Utils.findRequiredView(source, R.id.view_diver1, "field 'viewDiver1'");
        target.viewDiver2 = Utils.findRequiredView(source, R.id.view_diver2, "field 'viewDiver2'");
        target.viewDiver2Fast = Utils.findRequiredView(source, R.id.view_diver2_fast, "field 'viewDiver2Fast'");
        // From here to radioGroup, the row containers and their label and sub-label TextViews are
        // bound as fields only, with no listeners attached.
        target.rlGoodsPrice = Utils.findRequiredViewAsType(source, R.id.rl_goods_price, "field 'rlGoodsPrice'", RelativeLayout.class);
        target.tvGoodsClsStr = Utils.findRequiredViewAsType(source, R.id.tv_goods_cls_str, "field 'tvGoodsClsStr'", TextView.class);
        target.tvGoodsClsSub = Utils.findRequiredViewAsType(source, R.id.tv_goods_cls_sub, "field 'tvGoodsClsSub'", TextView.class);
        target.tvTongjiCls = Utils.findRequiredViewAsType(source, R.id.tv_tongji_cls, "field 'tvTongjiCls'", TextView.class);
        target.tvTongjiClsSub = Utils.findRequiredViewAsType(source, R.id.tv_tongji_cls_sub, "field 'tvTongjiClsSub'", TextView.class);
        target.tvGoodsUnitStr = Utils.findRequiredViewAsType(source, R.id.tv_goods_unit_str, "field 'tvGoodsUnitStr'", TextView.class);
        target.tvGoodsUnitSub = Utils.findRequiredViewAsType(source, R.id.tv_goods_unit_sub, "field 'tvGoodsUnitSub'", TextView.class);
        target.rlGoodsSort = Utils.findRequiredViewAsType(source, R.id.rl_goods_sort, "field 'rlGoodsSort'", RelativeLayout.class);
        target.tvGoodsImg = Utils.findRequiredViewAsType(source, R.id.tv_goods_img, "field 'tvGoodsImg'", TextView.class);
        target.tvGoodsImgSub = Utils.findRequiredViewAsType(source, R.id.tv_goods_img_sub, "field 'tvGoodsImgSub'", TextView.class);
        target.tvGoodspingStr = Utils.findRequiredViewAsType(source, R.id.tv_goods_ping_str, "field 'tvGoodspingStr'", TextView.class);
        target.tvGoodsPingSub = Utils.findRequiredViewAsType(source, R.id.tv_goods_ping_sub, "field 'tvGoodsPingSub'", TextView.class);
        target.tvShopCode = Utils.findRequiredViewAsType(source, R.id.tv_shop_code, "field 'tvShopCode'", TextView.class);
        target.tvShopCodeSub = Utils.findRequiredViewAsType(source, R.id.tv_shop_code_sub, "field 'tvShopCodeSub'", TextView.class);
        target.tvGoodsTag = Utils.findRequiredViewAsType(source, R.id.tv_goods_tag, "field 'tvGoodsTag'", TextView.class);
        target.tvGoodsTagSub = Utils.findRequiredViewAsType(source, R.id.tv_goods_tag_sub, "field 'tvGoodsTagSub'", TextView.class);
        target.tvGoodsJianjie = Utils.findRequiredViewAsType(source, R.id.tv_goods_jianjie, "field 'tvGoodsJianjie'", TextView.class);
        target.tvGoodsJianjieSub = Utils.findRequiredViewAsType(source, R.id.tv_goods_jianjie_sub, "field 'tvGoodsJianjieSub'", TextView.class);
        target.tvShouCount = Utils.findRequiredViewAsType(source, R.id.tv_shou_count, "field 'tvShouCount'", TextView.class);
        target.tvShouCountSub = Utils.findRequiredViewAsType(source, R.id.tv_shou_count_sub, "field 'tvShouCountSub'", TextView.class);
        target.tvMinAddCount = Utils.findRequiredViewAsType(source, R.id.tv_min_add_count, "field 'tvMinAddCount'", TextView.class);
        target.tvMinAddCountSub = Utils.findRequiredViewAsType(source, R.id.tv_min_add_count_sub, "field 'tvMinAddCountSub'", TextView.class);
        target.tvThreeCode = Utils.findRequiredViewAsType(source, R.id.tv_three_code, "field 'tvThreeCode'", TextView.class);
        target.tvThreeCodeSub = Utils.findRequiredViewAsType(source, R.id.tv_three_code_sub, "field 'tvThreeCodeSub'", TextView.class);
        target.rlGoodsPackagePrice = Utils.findRequiredViewAsType(source, R.id.rl_goods_package_price, "field 'rlGoodsPackagePrice'", RelativeLayout.class);
        target.rlGoodsMemberPrice = Utils.findRequiredViewAsType(source, R.id.rl_goods_member_price, "field 'rlGoodsMemberPrice'", RelativeLayout.class);
        target.et_member_price = Utils.findRequiredViewAsType(source, R.id.goods_member_price_et, "field 'et_member_price'", FilterEditText.class);
        target.et_package_price = Utils.findRequiredViewAsType(source, R.id.goods_package_price_et, "field 'et_package_price'", FilterEditText.class);
        target.tvPriceXing = Utils.findRequiredViewAsType(source, R.id.tv_price_xing, "field 'tvPriceXing'", TextView.class);
        // The three layout_0N containers and layout_sub_01 get fields only; no listener is set on
        // them here.
        target.showLayoutO1 = Utils.findRequiredViewAsType(source, R.id.layout_01, "field 'showLayoutO1'", LinearLayout.class);
        target.showLayout02 = Utils.findRequiredViewAsType(source, R.id.layout_02, "field 'showLayout02'", LinearLayout.class);
        target.showLayout03 = Utils.findRequiredViewAsType(source, R.id.layout_03, "field 'showLayout03'", LinearLayout.class);
        target.layout_sub_01 = Utils.findRequiredViewAsType(source, R.id.layout_sub_01, "field 'layout_sub_01'", LinearLayout.class);
        // radioGroup is bound as a field only, with no checked-change listener attached. The
        // rb_fast and rb_normal views further down report through click listeners instead.
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
        // From here on, views are bound for clicks only. The description names just the method,
        // the view is not cast, and no activity field receives it. The saved View field is
        // therefore the only reference this class keeps.
        view = Utils.findRequiredView(source, R.id.goods_type_layout, "method 'onViewClicked'");
        goodsTypeLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Like goods_type_layout, goods_cls_layout has no activity field, so a click is its only
        // way to reach the activity.
        view = Utils.findRequiredView(source, R.id.goods_cls_layout, "method 'onViewClicked'");
        goodsClsLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.goods_img_layout, "method 'onViewClicked'");
        goodsImgLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.goods_tag_layout, "method 'onViewClicked'");
        goodsTagLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // detail_layout gets the same click-only treatment; the activity's goodsDetailTv field is
        // a separate view under another id.
        view = Utils.findRequiredView(source, R.id.detail_layout, "method 'onViewClicked'");
        detailLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The shou and min_count rows each have a sub and an add image, and all four reach the
        // same handler. Whatever change each button makes is decided in the activity from the
        // clicked view.
        view = Utils.findRequiredView(source, R.id.shou_sub_img, "method 'onViewClicked'");
        shouSubImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shou_add_img, "method 'onViewClicked'");
        shouAddImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.min_count_sub_img, "method 'onViewClicked'");
        minCountSubImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.min_count_add_img, "method 'onViewClicked'");
        minCountAddImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // save_tv goes through the same debounced listener, so repeated taps before the re-enable
        // task runs produce a single onViewClicked call.
        view = Utils.findRequiredView(source, R.id.save_tv, "method 'onViewClicked'");
        saveTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rb_fast and rb_normal are bound for clicks, not for checked state. A tap on either fires
        // onViewClicked whether or not its state changes.
        view = Utils.findRequiredView(source, R.id.rb_fast, "method 'onViewClicked'");
        rbFastView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Last click binding. Each of the nineteen saved View fields is now non-null, which unbind
        // relies on when it clears their listeners.
        view = Utils.findRequiredView(source, R.id.rb_normal, "method 'onViewClicked'");
        rbNormalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Releases everything the constructor set up; it must run at most once per instance.
     * Afterwards every bound activity field reads null, so activity code touching them must not
     * run later.
     */
    @Override
    public void unbind() {
        // Read into a local so the field can be cleared first while the remaining steps still
        // reach the activity.
        AddGoodsActivity target = this.target;
        // Guards against a second call: with target already null, unbind throws instead of
        // repeating work on views it no longer tracks.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor assigned, in the same order. A field added to the
        // constructor needs a matching line here, or the activity keeps that view after unbinding.
        target.addGoodsTitle = null;
        target.goodsTypeTv = null;
        target.goodsNameEt = null;
        target.priceEt = null;
        target.goodsClsTv = null;
        target.goodsTjClsTv = null;
        target.goodsTjClsTvFast = null;
        target.goodsUnitTv = null;
        target.goodsUnitTvFast = null;
        target.goodsSortEt = null;
        target.goodsImg = null;
        target.goodsPingImg = null;
        target.goodsPingImgFast = null;
        target.goodsCodeEt = null;
        target.goodsTagTv = null;
        target.goodsDetailTv = null;
        target.moreImg = null;
        target.moreTv = null;
        target.moreLayout = null;
        target.seniorLayout = null;
        target.specProView = null;
        target.rlMultipleGoodsView = null;
        target.multipleGoodsView = null;
        target.attrProView = null;
        target.cookingView = null;
        target.shouTv = null;
        target.minCountTv = null;
        target.threeCodeEt = null;
        target.viewDivide = null;
        target.subCheckBox = null;
        target.llSubAccount = null;
        target.fl_parent_good_view = null;
        target.tv_goodsName_sub = null;
        target.et_goodsPrice_sub = null;
        target.et_goodsMember_sub = null;
        target.et_goodsPackage_sub = null;
        target.et_goodsSort_sub = null;
        target.ll_cover_color = null;
        target.goodsTypeStr = null;
        target.tvGoodsTypeSub = null;
        target.rlGoodsName = null;
        target.rlGoodsTjClsFast = null;
        target.rlGoodsTjCls = null;
        target.rlGoodsUnitFast = null;
        target.rlGoodsUnit = null;
        target.rlGoodsPingFast = null;
        target.rlGoodsPing = null;
        target.viewDiver1Fast = null;
        target.viewDiver1 = null;
        target.viewDiver2 = null;
        target.viewDiver2Fast = null;
        target.rlGoodsPrice = null;
        target.tvGoodsClsStr = null;
        target.tvGoodsClsSub = null;
        target.tvTongjiCls = null;
        target.tvTongjiClsSub = null;
        target.tvGoodsUnitStr = null;
        target.tvGoodsUnitSub = null;
        target.rlGoodsSort = null;
        target.tvGoodsImg = null;
        target.tvGoodsImgSub = null;
        target.tvGoodspingStr = null;
        target.tvGoodsPingSub = null;
        target.tvShopCode = null;
        target.tvShopCodeSub = null;
        target.tvGoodsTag = null;
        target.tvGoodsTagSub = null;
        target.tvGoodsJianjie = null;
        target.tvGoodsJianjieSub = null;
        target.tvShouCount = null;
        target.tvShouCountSub = null;
        target.tvMinAddCount = null;
        target.tvMinAddCountSub = null;
        target.tvThreeCode = null;
        target.tvThreeCodeSub = null;
        target.rlGoodsPackagePrice = null;
        target.rlGoodsMemberPrice = null;
        target.et_member_price = null;
        target.et_package_price = null;
        target.tvPriceXing = null;
        target.showLayoutO1 = null;
        target.showLayout02 = null;
        target.showLayout03 = null;
        target.layout_sub_01 = null;
        target.radioGroup = null;

        // Listeners come off through the saved views, because the activity fields were just nulled
        // and twelve of these views never had one. Each setOnClickListener(null) also drops the
        // listener's captured activity reference from the view. A View field added in the
        // constructor needs a matching pair here, or its listener stays attached.
        moreLayoutView.setOnClickListener(null);
        moreLayoutView = null;
        goodsTjClsLayoutFastView.setOnClickListener(null);
        goodsTjClsLayoutFastView = null;
        goodsTjClsLayoutView.setOnClickListener(null);
        goodsTjClsLayoutView = null;
        goodsUnitLayoutFastView.setOnClickListener(null);
        goodsUnitLayoutFastView = null;
        goodsUnitLayoutView.setOnClickListener(null);
        goodsUnitLayoutView = null;
        goodsPingLayoutFastView.setOnClickListener(null);
        goodsPingLayoutFastView = null;
        goodsPingLayoutView.setOnClickListener(null);
        goodsPingLayoutView = null;
        goodsTypeLayoutView.setOnClickListener(null);
        goodsTypeLayoutView = null;
        goodsClsLayoutView.setOnClickListener(null);
        goodsClsLayoutView = null;
        goodsImgLayoutView.setOnClickListener(null);
        goodsImgLayoutView = null;
        goodsTagLayoutView.setOnClickListener(null);
        goodsTagLayoutView = null;
        detailLayoutView.setOnClickListener(null);
        detailLayoutView = null;
        shouSubImgView.setOnClickListener(null);
        shouSubImgView = null;
        shouAddImgView.setOnClickListener(null);
        shouAddImgView = null;
        minCountSubImgView.setOnClickListener(null);
        minCountSubImgView = null;
        minCountAddImgView.setOnClickListener(null);
        minCountAddImgView = null;
        saveTvView.setOnClickListener(null);
        saveTvView = null;
        rbFastView.setOnClickListener(null);
        rbFastView = null;
        // After this pair the binding holds no views and no activity; calling unbind again throws
        // IllegalStateException.
        rbNormalView.setOnClickListener(null);
        rbNormalView = null;
    }
}
