/*
 * Binds ContactActivity's title bar, phone text and web-address text to its fields. Clicks on the
 * phone row and the web row both go to its onClick(View), which must tell the two rows apart.
 * unbind clears the fields and listeners and may be called only once.
 */
package com.norlarix.blibaomerchant.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;

public class ContactActivity_ViewBinding implements Unbinder {
  private ContactActivity target;

  private View viewRlContactTelPhone;
  private View viewRlContactWeb;

  /**
   * This variant searches the window's decor view, so it must run after the activity's content is
   * set, or the required lookups throw.
   */
  public ContactActivity_ViewBinding(ContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContactActivity_ViewBinding(final ContactActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_telephone, "field 'tvPhone'", TextView.class);
    target.tvUrl = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'tvUrl'", TextView.class);
    // The two rows are click targets only. Their views are kept in private fields so unbind can
    // detach the listeners.
    view = Utils.findRequiredView(source, R.id.rl_contact_tel_phone, "method 'onClick'");
    viewRlContactTelPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contact_web, "method 'onClick'");
    viewRlContactWeb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ContactActivity target = this.target;
    // A repeated unbind throws, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvPhone = null;
    target.tvUrl = null;

    viewRlContactTelPhone.setOnClickListener(null);
    viewRlContactTelPhone = null;
    viewRlContactWeb.setOnClickListener(null);
    viewRlContactWeb = null;
  }
}
