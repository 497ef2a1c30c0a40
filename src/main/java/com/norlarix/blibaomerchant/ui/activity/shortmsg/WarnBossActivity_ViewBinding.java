/*
 * Butter Knife view binding for WarnBossActivity. The constructor finds the phone field, content
 * text and send button in the given root, by default the window's decor view. It routes button
 * clicks to onClick through a debouncing listener. unbind clears those fields and the listener,
 * and a second call throws.
 */
package com.norlarix.blibaomerchant.ui.activity.shortmsg;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class WarnBossActivity_ViewBinding implements Unbinder {
  private WarnBossActivity target;

  private View btnSendView;

  public WarnBossActivity_ViewBinding(WarnBossActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WarnBossActivity_ViewBinding(final WarnBossActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The button view is kept so unbind can later remove its click listener.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onClick'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WarnBossActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.tvContent = null;
    target.btnSend = null;

    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
