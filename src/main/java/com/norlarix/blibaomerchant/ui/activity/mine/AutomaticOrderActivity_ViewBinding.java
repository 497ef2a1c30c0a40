/*
 * Binds AutomaticOrderActivity's title text, title-right layout and switch to fields. It also
 * sends clicks on the back view and on open_automatic_view to the activity's click method. unbind
 * clears the fields and listeners and may run only once per binding.
 */
package com.norlarix.blibaomerchant.ui.activity.mine;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class AutomaticOrderActivity_ViewBinding implements Unbinder {
  private AutomaticOrderActivity target;

  private View viewLineBack;

  private View viewOpenAutomatic;

  public AutomaticOrderActivity_ViewBinding(AutomaticOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AutomaticOrderActivity_ViewBinding(final AutomaticOrderActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.title_right_ll = Utils.findRequiredViewAsType(source, R.id.title_right_ll, "field 'title_right_ll'", LinearLayout.class);
    // A missing id, or a view that is not a SwitchCompat, makes this throw, so the layout must
    // provide open_automatic with that type.
    target.open_automatic = Utils.findRequiredViewAsType(source, R.id.open_automatic, "field 'open_automatic'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
    viewLineBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The listener goes on open_automatic_view, not on the switch bound above, and the view is
    // kept in viewOpenAutomatic so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.open_automatic_view, "method 'click'");
    viewOpenAutomatic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    AutomaticOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.title_right_ll = null;
    target.open_automatic = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners that reference the activity.
    viewLineBack.setOnClickListener(null);
    viewLineBack = null;
    viewOpenAutomatic.setOnClickListener(null);
    viewOpenAutomatic = null;
  }
}
