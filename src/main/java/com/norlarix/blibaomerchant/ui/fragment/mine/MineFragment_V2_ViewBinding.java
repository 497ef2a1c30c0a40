/*
 * Wires the views of an inflated MineFragment_V2 layout into the fragment's fields and sends taps
 * on 25 of those views to the fragment's single click(View) handler. The constructor looks up each
 * view by id inside the given source view, casts it to the type of the fragment field where there
 * is one, and assigns it. For each clickable view it also keeps its own reference, which unbind
 * later uses to remove the listener. The constructor runs first and unbind runs at most once,
 * because a second unbind throws.
 */
package com.norlarix.blibaomerchant.ui.fragment.mine;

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
 * Holds the bound fragment and one reference to every view that got a listener. The references
 * stay usable after the fragment's own fields are cleared, so unbind can still reach those views
 * to detach their listeners.
 */
public class MineFragment_V2_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared only by unbind, so null here means the bindings are
     * already gone and unbind must refuse to run again.
     */
    private MineFragment_V2 target;

    /**
     * Each of the 25 fields from here down holds a view that has a click listener. Several of them
     * (the settings rows, exit, about and others) have no matching field on the fragment, so this
     * binding holds the only reference through which their listeners can be removed.
     */
    private View headPortraitView;
    private View shopNameView;
    private View changeStoreView;
    private View changeStoreMachineView;
    private View payCodeCheckView;
    private View queueCallNumView;
    private View automaticOrderView;
    private View rolesView;
    private View groupInfoView;
    private View shopMsgView;
    private View groupMsgView;
    private View scanCodeSettingsView;
    private View groupBuyView;
    private View shopBuyView;
    private View shopInfoView;
    private View safetySetView;
    private View aboutMeView;
    private View ideaFeedbackView;
    private View exitView;
    private View headPortraitLayoutView;
    private View helpCenterView;
    private View soundSettingView;
    private View qrcodeSettingView;
    private View crashSettingView;
    private View printSettingView;

    /**
     * source must be the inflated root that contains every id used below. Butter Knife's
     * findRequiredView throws if an id is missing, and castView throws if the view is not the
     * expected class. The quoted description strings are used only in those error messages.
     * Because assignment happens in order, a failure partway leaves the earlier fragment fields
     * set and the later ones unset.
     */
    public MineFragment_V2_ViewBinding(final MineFragment_V2 target, View source) {
        this.target = target;

        // A scratch variable that is reused for each view needing both a fragment field and a
        // listener, so the view is looked up only once.
        View view;
        target.headObservableScrollView = Utils.findRequiredViewAsType(source, R.id.headObservableScrollView, "field 'headObservableScrollView'", ObservableScrollView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", LinearLayout.class);
        // Views that are both a field and a click target follow a fixed order: find the view, cast
        // it into the fragment field, keep it in this binding, then attach the listener.
        view = Utils.findRequiredView(source, R.id.head_portrait, "field 'personIcon' and method 'click'");
        target.personIcon = Utils.castView(view, R.id.head_portrait, "field 'personIcon'", RoundedImageView.class);
        headPortraitView = view;
        // Every listener in this constructor forwards to the same target.click, so the fragment
        // must tell the sources apart from the View it receives, for example by its id.
        // DebouncingOnClickListener drops a click that follows another too closely, which keeps a
        // double tap from calling click twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shop_name, "field 'shop_name' and method 'click'");
        target.shop_name = Utils.castView(view, R.id.shop_name, "field 'shop_name'", TextView.class);
        shopNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_change_store, "field 'rlChangeStore' and method 'click'");
        target.rlChangeStore = Utils.castView(view, R.id.rl_change_store, "field 'rlChangeStore'", RelativeLayout.class);
        changeStoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // Fields that get no listener use findRequiredViewAsType, which does the lookup and the
        // cast in one call. This binding keeps no reference to these views.
        target.tvCurrentStore = Utils.findRequiredViewAsType(source, R.id.tv_current_store, "field 'tvCurrentStore'", TextView.class);
        target.tvStoreMachine = Utils.findRequiredViewAsType(source, R.id.tv_store_machine, "field 'tvStoreMachine'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_change_store_machine, "field 'rlChangeStoreMachine' and method 'click'");
        target.rlChangeStoreMachine = Utils.castView(view, R.id.rl_change_store_machine, "field 'rlChangeStoreMachine'", RelativeLayout.class);
        changeStoreMachineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
        target.tv_mine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tv_mine'", TextView.class);
        target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.pay_code_check, "field 'pay_code_check' and method 'click'");
        // The view is assigned uncast, so the fragment field only needs to be declared as View.
        // Any View found under this id satisfies it.
        target.pay_code_check = view;
        payCodeCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.shop_user_information = Utils.findRequiredViewAsType(source, R.id.shop_user_information, "field 'shop_user_information'", TextView.class);
        // The id queue_call_num differs from the field name ll_queue_call_num. When renaming, the
        // layout id and the field must be changed separately.
        view = Utils.findRequiredView(source, R.id.queue_call_num, "field 'll_queue_call_num' and method 'click'");
        target.ll_queue_call_num = Utils.castView(view, R.id.queue_call_num, "field 'll_queue_call_num'", LinearLayout.class);
        queueCallNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.automatic_order, "field 'automatic_order' and method 'click'");
        target.automatic_order = Utils.castView(view, R.id.automatic_order, "field 'automatic_order'", LinearLayout.class);
        automaticOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.tv_machine_name = Utils.findRequiredViewAsType(source, R.id.tv_machine_name, "field 'tv_machine_name'", TextView.class);
        target.tvShopNameNick = Utils.findRequiredViewAsType(source, R.id.shop_name_nick, "field 'tvShopNameNick'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_roles, "field 'tvRoles' and method 'click'");
        target.tvRoles = Utils.castView(view, R.id.tv_roles, "field 'tvRoles'", TextView.class);
        rolesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.ivTip = Utils.findRequiredViewAsType(source, R.id.iv_tip, "field 'ivTip'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.group_info, "field 'llGroupInfo' and method 'click'");
        target.llGroupInfo = Utils.castView(view, R.id.group_info, "field 'llGroupInfo'", LinearLayout.class);
        groupInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shop_msg, "field 'vShopMsg' and method 'click'");
        // Like pay_code_check, the message rows are stored as plain View. Only tvMsg, bound next,
        // needs to be a TextView.
        target.vShopMsg = view;
        shopMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_group_msg, "field 'vGroupMsg' and method 'click'");
        target.vGroupMsg = view;
        groupMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // From here on the views only receive a listener. The description names just the method,
        // because the fragment has no field that would receive these views.
        view = Utils.findRequiredView(source, R.id.ll_scan_code_settings, "method 'click'");
        scanCodeSettingsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_group_buy, "method 'click'");
        groupBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_shop_buy, "method 'click'");
        shopBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shop_info, "method 'click'");
        shopInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.safety_set, "method 'click'");
        safetySetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.about_me, "method 'click'");
        aboutMeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.idea_feedback, "method 'click'");
        ideaFeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.exit, "method 'click'");
        exitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // rl_head_portrait is a separate view from head_portrait, bound earlier. Both call click,
        // so a tap on the avatar or on its surrounding layout reaches the same handler, each with
        // its own id.
        view = Utils.findRequiredView(source, R.id.rl_head_portrait, "method 'click'");
        headPortraitLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_help_center, "method 'click'");
        helpCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sound_setting, "method 'click'");
        soundSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_qrcode_setting, "method 'click'");
        qrcodeSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_crash_setting, "method 'click'");
        crashSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // The last listener-only view. Adding a new clickable row needs four things: a new field
        // above, a block like this one, and its matching pair of lines in unbind.
        view = Utils.findRequiredView(source, R.id.ll_print_setting, "method 'click'");
        printSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    /**
     * Copies target to a local and nulls this.target before any clearing. A second call then finds
     * null and throws IllegalStateException instead of clearing twice or touching views that may
     * no longer be valid.
     */
    @Override
    public void unbind() {
        MineFragment_V2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the 23 fragment fields that the constructor set, so the fragment no longer holds
        // the destroyed view hierarchy even if the fragment object itself lives on.
        target.headObservableScrollView = null;
        target.scrollView = null;
        target.personIcon = null;
        target.shop_name = null;
        target.rlChangeStore = null;
        target.tvCurrentStore = null;
        target.tvStoreMachine = null;
        target.rlChangeStoreMachine = null;
        target.version = null;
        target.tv_mine = null;
        target.rl_bg = null;
        target.pay_code_check = null;
        target.shop_user_information = null;
        target.ll_queue_call_num = null;
        target.automatic_order = null;
        target.tv_machine_name = null;
        target.tvShopNameNick = null;
        target.tvRoles = null;
        target.ivTip = null;
        target.llGroupInfo = null;
        target.vShopMsg = null;
        target.tvMsg = null;
        target.vGroupMsg = null;

        // Each anonymous listener captures target. Removing it breaks the link from the view back
        // to the fragment, and only then is the kept reference dropped. The order matters: nulling
        // the field first would make the setOnClickListener call throw a NullPointerException.
        headPortraitView.setOnClickListener(null);
        headPortraitView = null;
        shopNameView.setOnClickListener(null);
        shopNameView = null;
        changeStoreView.setOnClickListener(null);
        changeStoreView = null;
        changeStoreMachineView.setOnClickListener(null);
        changeStoreMachineView = null;
        payCodeCheckView.setOnClickListener(null);
        payCodeCheckView = null;
        queueCallNumView.setOnClickListener(null);
        queueCallNumView = null;
        automaticOrderView.setOnClickListener(null);
        automaticOrderView = null;
        rolesView.setOnClickListener(null);
        rolesView = null;
        groupInfoView.setOnClickListener(null);
        groupInfoView = null;
        shopMsgView.setOnClickListener(null);
        shopMsgView = null;
        groupMsgView.setOnClickListener(null);
        groupMsgView = null;
        // The listener-only views are released the same way, so every one of the 25 kept views is
        // both detached and dropped.
        scanCodeSettingsView.setOnClickListener(null);
        scanCodeSettingsView = null;
        groupBuyView.setOnClickListener(null);
        groupBuyView = null;
        shopBuyView.setOnClickListener(null);
        shopBuyView = null;
        shopInfoView.setOnClickListener(null);
        shopInfoView = null;
        safetySetView.setOnClickListener(null);
        safetySetView = null;
        aboutMeView.setOnClickListener(null);
        aboutMeView = null;
        ideaFeedbackView.setOnClickListener(null);
        ideaFeedbackView = null;
        exitView.setOnClickListener(null);
        exitView = null;
        headPortraitLayoutView.setOnClickListener(null);
        headPortraitLayoutView = null;
        helpCenterView.setOnClickListener(null);
        helpCenterView = null;
        soundSettingView.setOnClickListener(null);
        soundSettingView = null;
        qrcodeSettingView.setOnClickListener(null);
        qrcodeSettingView = null;
        crashSettingView.setOnClickListener(null);
        crashSettingView = null;
        // After this last pair, the binding holds no views and no target. The object has no
        // further use and can be discarded.
        printSettingView.setOnClickListener(null);
        printSettingView = null;
    }
}
