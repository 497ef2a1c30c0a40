/*
 * Binds EditGoodsSpecActivity's title bar and RecyclerView into its fields and sends clicks on
 * add_spec_tv and save_tv to its onViewClicked(View), which must tell them apart by id. unbind()
 * nulls both fields, removes both listeners, and throws if called a second time.
 */
package com.norlarix.blibaomerchant.ui.goods.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;

public class EditGoodsSpecActivity_ViewBinding implements Unbinder {
  private EditGoodsSpecActivity target;

  private View viewAddSpecTv;

  private View viewSaveTv;

  /**
   * Uses the window's decor view, so the activity's content view must already be set.
   */
  public EditGoodsSpecActivity_ViewBinding(EditGoodsSpecActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id, or a view of the wrong class for the typed lookups, makes the lookup throw
   * IllegalStateException with the quoted description.
   */
  public EditGoodsSpecActivity_ViewBinding(final EditGoodsSpecActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_spec_tv, "method 'onViewClicked'");
    viewAddSpecTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_tv, "method 'onViewClicked'");
    viewSaveTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditGoodsSpecActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;

    // Removing the listeners releases the activity that each anonymous listener captured.
    viewAddSpecTv.setOnClickListener(null);
    viewAddSpecTv = null;
    viewSaveTv.setOnClickListener(null);
    viewSaveTv = null;
  }
}
