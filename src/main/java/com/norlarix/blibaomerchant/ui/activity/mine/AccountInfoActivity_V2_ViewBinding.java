/*
 * Binds AccountInfoActivity_V2's annotated view fields and its one click target, as Butter Knife
 * does. Each field is looked up as a required view of the expected type. account_head_layout is
 * both a field and the click source, so it is found once, cast to LinearLayout and given a
 * debouncing listener that calls click(View). The popup's buttons are not bound here, since
 * initPopWindow wires them itself. unbind nulls every field, removes the listener, and may be
 * called only once.
 */
package com.norlarix.blibaomerchant.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;

public class AccountInfoActivity_V2_ViewBinding implements Unbinder {
  private AccountInfoActivity_V2 target;

  private View accountHeadLayoutView;

  @UiThread
  public AccountInfoActivity_V2_ViewBinding(AccountInfoActivity_V2 target) {
    // Without an explicit source the decor view is searched, so setContentView must have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountInfoActivity_V2_ViewBinding(final AccountInfoActivity_V2 target, View source) {
    this.target = target;

    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBarLayout.class);
    target.shop_name = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shop_name'", TextView.class);
    target.account_head = Utils.findRequiredViewAsType(source, R.id.account_head, "field 'account_head'", ImageView.class);
    target.account_background = Utils.findRequiredViewAsType(source, R.id.account_background, "field 'account_background'", ImageView.class);
    View view;
    // findRequiredView followed by castView handles the view that is both a field and a click
    // target, and the raw view is kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.account_head_layout, "field 'account_head_layout' and method 'click'");
    target.account_head_layout = Utils.castView(view, R.id.account_head_layout, "field 'account_head_layout'", LinearLayout.class);
    accountHeadLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.account_background_layout = Utils.findRequiredViewAsType(source, R.id.account_background_layout, "field 'account_background_layout'", LinearLayout.class);
    target.llStaffName = Utils.findRequiredViewAsType(source, R.id.ll_staff_name, "field 'llStaffName'", LinearLayout.class);
    target.llStaffSex = Utils.findRequiredViewAsType(source, R.id.ll_staff_sex, "field 'llStaffSex'", LinearLayout.class);
    target.llCardNum = Utils.findRequiredViewAsType(source, R.id.ll_card_num, "field 'llCardNum'", LinearLayout.class);
    target.tvStationShop = Utils.findRequiredViewAsType(source, R.id.station_shop, "field 'tvStationShop'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountInfoActivity_V2 target = this.target;
    // A null target marks the bindings as already cleared, so a second unbind throws rather than
    // repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.shop_name = null;
    target.account_head = null;
    target.account_background = null;
    target.account_head_layout = null;
    target.account_background_layout = null;
    target.llStaffName = null;
    target.llStaffSex = null;
    target.llCardNum = null;
    target.tvStationShop = null;

    // Detaching the listener drops the anonymous listener's reference to the activity before the
    // stored view reference is cleared.
    accountHeadLayoutView.setOnClickListener(null);
    accountHeadLayoutView = null;
  }
}
