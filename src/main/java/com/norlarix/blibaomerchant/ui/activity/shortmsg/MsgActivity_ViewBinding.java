/*
 * Connects MsgActivity's annotated fields to views found by id and sends clicks on the buy and
 * warning buttons to its onClick. The constructor fills the fields and attaches the listeners;
 * unbind clears them and may be called only once.
 */
package com.norlarix.blibaomerchant.ui.activity.shortmsg;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.DrawableCenterTextView;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;

public class MsgActivity_ViewBinding implements Unbinder {
  private MsgActivity target;

  private View buyClickView;
  private View warningClickView;

  public MsgActivity_ViewBinding(MsgActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MsgActivity_ViewBinding(
      final MsgActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing or the view has
    // the wrong type.
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarLayout'", TitleBarLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", DrawableCenterTextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.rbShop = Utils.findRequiredViewAsType(source, R.id.rb_shop, "field 'rbShop'", RadioButton.class);
    target.rbGroup = Utils.findRequiredViewAsType(source, R.id.rb_group, "field 'rbGroup'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onClick'");
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", Button.class);
    buyClickView = view;
    // A debouncing listener drops a second click that comes in before the first is handled, so one
    // tap cannot open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_warning, "field 'btnWarning' and method 'onClick'");
    target.btnWarning = Utils.castView(view, R.id.btn_warning, "field 'btnWarning'", Button.class);
    warningClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MsgActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarLayout = null;
    target.tvContent = null;
    target.tvDesc = null;
    target.rbShop = null;
    target.rbGroup = null;
    target.rg = null;
    target.btnBuy = null;
    target.btnWarning = null;

    // The button views are kept in fields so their listeners can be removed here and stop calling
    // the released activity.
    buyClickView.setOnClickListener(null);
    buyClickView = null;
    warningClickView.setOnClickListener(null);
    warningClickView = null;
  }
}
