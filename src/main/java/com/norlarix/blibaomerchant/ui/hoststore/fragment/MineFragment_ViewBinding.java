/*
 * Connects MineFragment to the views of its inflated layout. The constructor looks each id up
 * under source and stores most of the found views in the fragment's fields. It gives eighteen
 * views a debounced click listener that forwards to the fragment's single click(View) method, so
 * click must tell those views apart itself, for example by id. Each clickable view is also kept in
 * a private field here, because unbind needs it to remove the listener even when the fragment has
 * no field for it. The binding is made once in the constructor and undone once by unbind; a second
 * unbind throws.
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

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. unbind sets this to null, and a repeated unbind is detected
   * by that null.
   */
  private MineFragment target;

  /**
   * Views that hold a click listener from this binding; unbind detaches and drops each one. Only
   * the first five also have a fragment field; the thirteen from viewAboutMe on are reachable only
   * through these fields.
   */
  private View viewHeadPortrait;
  private View viewTvRoles;
  private View viewLlShopMsg;
  private View viewLlGroupMsg;
  private View viewStoreInfo;
  private View viewAboutMe;
  private View viewAutomaticOrder;
  private View viewExit;
  private View viewGroupInfo;
  private View viewLlCrashSetting;
  private View viewLlPrintSetting;
  private View viewLlQrcodeSetting;
  private View viewLlSoundSetting;
  private View viewQueueCallNum;
  private View viewRlChangeStore;
  private View viewSafetySet;
  private View viewSuggestionSet;
  private View viewTvCenterHelp;

  /**
   * source is the root the ids are searched under. Each required lookup throws if its id is not
   * found under source, and the quoted description names the field or method in that error.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for every view that gets a listener, holding it between the lookup, the field
    // assignment and the listener wiring.
    View view;
    // head_portrait is both a field and a click target. It is found once, type-checked by castView
    // as a RoundedImageView, and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.head_portrait, "field 'personIcon' and method 'click'");
    target.personIcon = Utils.castView(view, R.id.head_portrait, "field 'personIcon'", RoundedImageView.class);
    viewHeadPortrait = view;
    // A debounced listener drops a click that follows another bound click too closely, so a double
    // tap does not run click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // Plain field bindings with no listener. findRequiredViewAsType looks up and casts in one
    // step, and throws if the view has another type.
    target.shop_name = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shop_name'", TextView.class);
    target.shop_nick_name = Utils.findRequiredViewAsType(source, R.id.shop_nick_name, "field 'shop_nick_name'", TextView.class);
    target.store_user_information = Utils.findRequiredViewAsType(source, R.id.store_user_information, "field 'store_user_information'", TextView.class);
    target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", LinearLayout.class);
    // status_bar_fix is stored as a plain View, so no type check is made on it.
    target.status_bar_fix = Utils.findRequiredView(source, R.id.status_bar_fix, "field 'status_bar_fix'");
    target.tv_mine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tv_mine'", TextView.class);
    target.headObservableScrollView = Utils.findRequiredViewAsType(source, R.id.headObservableScrollView, "field 'headObservableScrollView'", ObservableScrollView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_roles, "field 'tvRoles' and method 'click'");
    target.tvRoles = Utils.castView(view, R.id.tv_roles, "field 'tvRoles'", TextView.class);
    viewTvRoles = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.currentStore = Utils.findRequiredViewAsType(source, R.id.tv_current_store, "field 'currentStore'", TextView.class);
    target.rlRoles = Utils.findRequiredViewAsType(source, R.id.rl_roles, "field 'rlRoles'", RelativeLayout.class);
    target.ivTip = Utils.findRequiredViewAsType(source, R.id.iv_tip, "field 'ivTip'", ImageView.class);
    // ll_shop_msg is clickable and is kept in vShopMsg as a plain View, with no cast; ll_group_msg
    // below is handled the same way.
    view = Utils.findRequiredView(source, R.id.ll_shop_msg, "field 'vShopMsg' and method 'click'");
    target.vShopMsg = view;
    viewLlShopMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_group_msg, "field 'vGroupMsg' and method 'click'");
    target.vGroupMsg = view;
    viewLlGroupMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    target.tvStoreMachine = Utils.findRequiredViewAsType(source, R.id.tv_store_machine, "field 'tvStoreMachine'", TextView.class);
    target.llStoreInfo = Utils.findRequiredViewAsType(source, R.id.ll_store_info, "field 'llStoreInfo'", LinearLayout.class);
    // store_info is the clickable llStoreMsg (a LinearLayout). ll_store_info just above is the
    // separate llStoreInfo field and has no listener.
    view = Utils.findRequiredView(source, R.id.store_info, "field 'llStoreMsg' and method 'click'");
    target.llStoreMsg = Utils.castView(view, R.id.store_info, "field 'llStoreMsg'", LinearLayout.class);
    viewStoreInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.llStoreKoubei = Utils.findRequiredViewAsType(source, R.id.ll_store_koubei, "field 'llStoreKoubei'", LinearLayout.class);
    // From here on each view is only a click target. The fragment holds no field for it, so only
    // the private field kept here lets unbind reach it.
    view = Utils.findRequiredView(source, R.id.about_me, "method 'click'");
    viewAboutMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.automatic_order, "method 'click'");
    viewAutomaticOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit, "method 'click'");
    viewExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_info, "method 'click'");
    viewGroupInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_crash_setting, "method 'click'");
    viewLlCrashSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_print_setting, "method 'click'");
    viewLlPrintSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qrcode_setting, "method 'click'");
    viewLlQrcodeSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sound_setting, "method 'click'");
    viewLlSoundSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.queue_call_num, "method 'click'");
    viewQueueCallNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_store, "method 'click'");
    viewRlChangeStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.safety_set, "method 'click'");
    viewSafetySet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.suggestion_set, "method 'click'");
    viewSuggestionSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_center_help, "method 'click'");
    viewTvCenterHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  /**
   * Undoes the constructor: empties the fragment's view fields, then removes every listener and
   * drops the stored views. It may run only once after the constructor.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second call finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work, so the binding counts as spent even if a later line
    // throws.
    this.target = null;

    // Nulling the fields keeps the fragment from holding the view tree. Fragment code that reads
    // these fields after unbind gets null.
    target.personIcon = null;
    target.shop_name = null;
    target.shop_nick_name = null;
    target.store_user_information = null;
    target.rl_bg = null;
    target.status_bar_fix = null;
    target.tv_mine = null;
    target.headObservableScrollView = null;
    target.scrollView = null;
    target.tvRoles = null;
    target.currentStore = null;
    target.rlRoles = null;
    target.ivTip = null;
    target.vShopMsg = null;
    target.vGroupMsg = null;
    target.tvMsg = null;
    target.version = null;
    target.tvStoreMachine = null;
    target.llStoreInfo = null;
    target.llStoreMsg = null;
    target.llStoreKoubei = null;

    // Each listener captured target, so removing it frees the fragment even if the view lives on.
    // The private field is cleared as well.
    viewHeadPortrait.setOnClickListener(null);
    viewHeadPortrait = null;
    viewTvRoles.setOnClickListener(null);
    viewTvRoles = null;
    viewLlShopMsg.setOnClickListener(null);
    viewLlShopMsg = null;
    viewLlGroupMsg.setOnClickListener(null);
    viewLlGroupMsg = null;
    viewStoreInfo.setOnClickListener(null);
    viewStoreInfo = null;
    viewAboutMe.setOnClickListener(null);
    viewAboutMe = null;
    viewAutomaticOrder.setOnClickListener(null);
    viewAutomaticOrder = null;
    viewExit.setOnClickListener(null);
    viewExit = null;
    viewGroupInfo.setOnClickListener(null);
    viewGroupInfo = null;
    viewLlCrashSetting.setOnClickListener(null);
    viewLlCrashSetting = null;
    viewLlPrintSetting.setOnClickListener(null);
    viewLlPrintSetting = null;
    viewLlQrcodeSetting.setOnClickListener(null);
    viewLlQrcodeSetting = null;
    viewLlSoundSetting.setOnClickListener(null);
    viewLlSoundSetting = null;
    viewQueueCallNum.setOnClickListener(null);
    viewQueueCallNum = null;
    viewRlChangeStore.setOnClickListener(null);
    viewRlChangeStore = null;
    viewSafetySet.setOnClickListener(null);
    viewSafetySet = null;
    viewSuggestionSet.setOnClickListener(null);
    viewSuggestionSet = null;
    viewTvCenterHelp.setOnClickListener(null);
    viewTvCenterHelp = null;
  }
}
