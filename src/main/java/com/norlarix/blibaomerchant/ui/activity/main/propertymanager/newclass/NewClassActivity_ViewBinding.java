/*
 * Binds the activity's view fields to layout ids found under a root view and sends clicks on the
 * add button, the title-bar add text and the back area to NewClassActivity.click. Each click goes
 * through Butter Knife's DebouncingOnClickListener, which ignores clicks that arrive in quick
 * succession. The three clickable views are kept in fields so that unbind can detach their
 * listeners; unbind then nulls every bound field and works only once.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager.newclass;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.LoadingView;

public class NewClassActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  private NewClassActivity target;

  private View viewBtnAddClass;

  private View viewLineBack;

  private View viewTitleRightTv;

  public NewClassActivity_ViewBinding(NewClassActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public NewClassActivity_ViewBinding(final NewClassActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or has the wrong type, and names the field
    // in the message.
    target.rvAddClass = Utils.findRequiredViewAsType(source, R.id.add_class_rv, "field 'rvAddClass'", RecyclerView.class);
    target.rl_null_data = Utils.findRequiredViewAsType(source, R.id.rl_null_data, "field 'rl_null_data'", RelativeLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    target.llTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right_ll, "field 'llTitleRight'", LinearLayout.class);
    // Views that are both fields and click targets are looked up first and then cast, and the raw
    // view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_add_class, "field 'btn_add_class' and method 'click'");
    target.btn_add_class = Utils.castView(view, R.id.btn_add_class, "field 'btn_add_class'", Button.class);
    viewBtnAddClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'title_right_tv' and method 'click'");
    target.title_right_tv = Utils.castView(view, R.id.title_right_tv, "field 'title_right_tv'", TextView.class);
    viewTitleRightTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // line_back has no field, only the click handler.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
    viewLineBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewClassActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAddClass = null;
    target.rl_null_data = null;
    target.loadingView = null;
    target.tvTitle = null;
    target.llTitleRight = null;
    target.btn_add_class = null;
    target.refresh = null;
    target.title_right_tv = null;

    // Detaches the listeners so the released views no longer call into the activity.
    viewBtnAddClass.setOnClickListener(null);
    viewBtnAddClass = null;
    viewTitleRightTv.setOnClickListener(null);
    viewTitleRightTv = null;
    viewLineBack.setOnClickListener(null);
    viewLineBack = null;
  }
}
