/*
 * Binds the SelectShopActivity list and title into the activity. Clicks on the back view and the
 * machineid_ok view go to its click method. unbind reverses both steps and may be called only
 * once.
 */
package com.norlarix.blibaomerchant.ui.launch.login;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class SelectShopActivity_ViewBinding implements Unbinder {
  private SelectShopActivity target;

  private View lineBackClick;

  private View machineidOkClick;

  public SelectShopActivity_ViewBinding(SelectShopActivity target) {
    // The content view must already be set, because the lookups run against the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SelectShopActivity_ViewBinding(final SelectShopActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
    lineBackClick = view;
    // Both listeners call the same click method, which has to branch on the id of the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.machineid_ok, "method 'click'");
    machineidOkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectShopActivity target = this.target;
    // A repeated unbind fails here instead of reaching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.titleTv = null;

    lineBackClick.setOnClickListener(null);
    lineBackClick = null;
    machineidOkClick.setOnClickListener(null);
    machineidOkClick = null;
  }
}
