/*
 * Binds the views of TableDetailActivity's layout into its fields by id and routes the bottom
 * button's clicks to the activity's onClick through a debouncing listener. The one-argument
 * constructor searches the window's decor view, so it must run after the content view is set.
 * unbind reverses the work by nulling every bound field and detaching the click listener; a second
 * call throws because target is already cleared.
 */
package com.norlarix.blibaomerchant.ui.activity.main.area;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;

public class TableDetailActivity_ViewBinding implements Unbinder {
  private TableDetailActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View btnBottomView;

  public TableDetailActivity_ViewBinding(TableDetailActivity target) {
    // Uses the whole window as the root in which the ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  public TableDetailActivity_ViewBinding(final TableDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws with a message naming the field when its id is missing from the
    // layout, so the layout and these fields must stay in step.
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarLayout'", TitleBarLayout.class);
    View view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'btnBottom' and method 'onClick'");
    target.btnBottom = Utils.castView(view, R.id.btn_bottom, "field 'btnBottom'", Button.class);
    btnBottomView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on save or edit reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.et_type, "field 'tvType'", TextView.class);
    target.etSortcode = Utils.findRequiredViewAsType(source, R.id.et_sort_code, "field 'etSortcode'", EditText.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'tvArea'", TextView.class);
    target.llArea = Utils.findRequiredView(source, R.id.ll_area, "field 'llArea'");
    target.tvAreaKey = Utils.findRequiredViewAsType(source, R.id.tv_area_key, "field 'tvAreaKey'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    TableDetailActivity target = this.target;
    // Clearing target first makes any repeated unbind fail at once instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarLayout = null;
    target.btnBottom = null;
    target.tvName = null;
    target.etName = null;
    target.etCode = null;
    target.etNum = null;
    target.tvType = null;
    target.etSortcode = null;
    target.tvArea = null;
    target.llArea = null;
    target.tvAreaKey = null;
    target.tvNum = null;

    // Detaching the listener releases the anonymous class's reference to the activity.
    btnBottomView.setOnClickListener(null);
    btnBottomView = null;
  }
}
