/*
 * Connects OrganizationMineFragment's view fields to views in its inflated layout and sends clicks
 * on seven views to the fragment's click method. The constructor looks up each view by id, with
 * ButterKnife's Utils failing on a missing or wrongly typed view, and keeps the clickable views in
 * its own fields. unbind reverses this by nulling the fragment's twelve view fields, detaching
 * each listener and dropping its own references. A second unbind on the same instance throws.
 */
package com.norlarix.blibaomerchant.ui.hoststore.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.ObservableScrollView;

/**
 * OrganizationMineFragment绑定view
 */
public class OrganizationMineFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private OrganizationMineFragment target;
    //绑定变量和onclick事件绑定
    private View safetySetView;         //设置
    private View aboutMeView;           //关于我
    private View exitView;              //退出登录
    private View suggestionSetView;     //意见反馈
    private View tvCenterHelpView;      //使用帮助说明
    private View headPortraitView;      //头像
    private View tvRolesView;           //角色显示

    /**
     * 实现绑定view
     *
     * @param target：传入fragment
     * @param source：传入view
     */
    public OrganizationMineFragment_ViewBinding(final OrganizationMineFragment target, View source) {
        this.target = target;
        // The quoted description goes into the exception text when the id is missing or the view
        // has the wrong type.
        target.headObservableScrollView = Utils.findRequiredViewAsType(source, R.id.headObservableScrollView, "field 'headObservableScrollView'", ObservableScrollView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", LinearLayout.class);
        // One lookup serves both the field and the click listener, and the view is then kept in
        // headPortraitView for unbind.
        View view = Utils.findRequiredView(source, R.id.head_portrait, "field 'personIcon' and method 'click'");
        target.personIcon = Utils.castView(view, R.id.head_portrait, "field 'personIcon'", RoundedImageView.class);
        headPortraitView = view;
        // DebouncingOnClickListener drops clicks that arrive before its shared enabled flag is
        // reset on the main thread, so a double tap reaches click() only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        target.shop_name = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shop_name'", TextView.class);
        target.shop_nick_name = Utils.findRequiredViewAsType(source, R.id.shop_nick_name, "field 'shop_nick_name'", TextView.class);
        View view1 = Utils.findRequiredView(source, R.id.tv_roles, "field 'tvRoles' and method 'click'");
        target.tvRoles = Utils.castView(view1, R.id.tv_roles, "field 'tvRoles'", TextView.class);
        tvRolesView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
        target.tv_mine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tv_mine'", TextView.class);
        target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", LinearLayout.class);
        target.ivTip = Utils.findRequiredViewAsType(source, R.id.iv_tip, "field 'ivTip'", ImageView.class);
        target.rlRoles = Utils.findRequiredViewAsType(source, R.id.rl_roles, "field 'rlRoles'", RelativeLayout.class);
        // The field is typed View, so no cast is needed.
        target.status_bar_fix = Utils.findRequiredView(source, R.id.status_bar_fix, "field 'status_bar_fix'");
        // Click-only views: they get a listener but no field on the fragment.
        safetySetView = Utils.findRequiredView(source, R.id.safety_set, "method 'click'");
        safetySetView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        aboutMeView = Utils.findRequiredView(source, R.id.about_me, "method 'click'");
        aboutMeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        exitView = Utils.findRequiredView(source, R.id.exit, "method 'click'");
        exitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        suggestionSetView = Utils.findRequiredView(source, R.id.suggestion_set, "method 'click'");
        suggestionSetView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        tvCenterHelpView = Utils.findRequiredView(source, R.id.tv_center_help, "method 'click'");
        tvCenterHelpView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
    }

    /**
     * 解除绑定
     */
    @Override
    public void unbind() {
        OrganizationMineFragment target = this.target;
        // The target nulled by a first call makes a second call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, so this binding no longer holds the
        // fragment.
        this.target = null;
        target.headObservableScrollView = null;
        target.scrollView = null;
        target.personIcon = null;
        target.shop_name = null;
        target.shop_nick_name = null;
        target.tvRoles = null;
        target.version = null;
        target.tv_mine = null;
        target.rl_bg = null;
        target.ivTip = null;
        target.rlRoles = null;
        target.status_bar_fix = null;
        // Each anonymous listener captures the fragment, so detaching them keeps the views from
        // holding it after unbind.
        headPortraitView.setOnClickListener(null);
        headPortraitView = null;
        tvRolesView.setOnClickListener(null);
        tvRolesView = null;
        safetySetView.setOnClickListener(null);
        safetySetView = null;
        aboutMeView.setOnClickListener(null);
        aboutMeView = null;
        exitView.setOnClickListener(null);
        exitView = null;
        suggestionSetView.setOnClickListener(null);
        suggestionSetView = null;
        tvCenterHelpView.setOnClickListener(null);
        tvCenterHelpView = null;
    }
}
