/*
 * Looks up the dining activity's title bar and recycler view by id and stores them in its fields,
 * then clears them again in unbind. The one-argument constructor searches from the window's decor
 * view, and the two-argument form searches any given root.
 */
package com.norlarix.blibaomerchant.ui.table;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;

public class DiningIndexActivity_ViewBinding implements Unbinder {
  private DiningIndexActivity target;

  public DiningIndexActivity_ViewBinding(DiningIndexActivity target) {
    // Uses the window decor view as the search root so that every view in the activity content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public DiningIndexActivity_ViewBinding(DiningIndexActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DiningIndexActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
  }
}
