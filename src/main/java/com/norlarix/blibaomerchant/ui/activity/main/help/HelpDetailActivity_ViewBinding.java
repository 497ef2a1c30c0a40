/*
 * Butter Knife view binding for HelpDetailActivity. The constructor finds the title and two text
 * views in the given root and writes them into the activity's fields. It also routes clicks on the
 * back view to the activity's click method through a debouncing listener. unbind clears all of
 * these references.
 */
package com.norlarix.blibaomerchant.ui.activity.main.help;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class HelpDetailActivity_ViewBinding implements Unbinder {
  private HelpDetailActivity target;

  private View lineBackView;

  public HelpDetailActivity_ViewBinding(HelpDetailActivity target) {
    // The one-argument form uses the window's decor view as the root, so the lookups search the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public HelpDetailActivity_ViewBinding(final HelpDetailActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.text_help_one = Utils.findRequiredViewAsType(source, R.id.help_text1, "field 'text_help_one'", TextView.class);
    target.text_help_two = Utils.findRequiredViewAsType(source, R.id.help_text2, "field 'text_help_two'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
    lineBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    HelpDetailActivity target = this.target;
    // target is cleared first, so a second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.text_help_one = null;
    target.text_help_two = null;

    // Removing the listener drops the last reference the view holds back to the activity.
    lineBackView.setOnClickListener(null);
    lineBackView = null;
  }
}
