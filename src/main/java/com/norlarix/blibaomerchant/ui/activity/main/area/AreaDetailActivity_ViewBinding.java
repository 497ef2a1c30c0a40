/*
 * Connects the area-detail screen's title bar, bottom button and text fields to an
 * AreaDetailActivity. Only the bottom button gets a click listener, which calls onClick. unbind
 * clears every field and removes that listener.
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

public class AreaDetailActivity_ViewBinding implements Unbinder {
  private AreaDetailActivity target;

  private View btnBottomView;

  /**
   * Searches the window's decor view for every id.
   */
  public AreaDetailActivity_ViewBinding(AreaDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AreaDetailActivity_ViewBinding(final AreaDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarLayout'", TitleBarLayout.class);
    // The button is kept in btnBottomView so unbind can remove its click listener after the field
    // is cleared.
    view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'btnBottom' and method 'onClick'");
    target.btnBottom = Utils.castView(view, R.id.btn_bottom, "field 'btnBottom'", Button.class);
    btnBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
  }

  /**
   * A second call throws because target is already null. The fields are cleared first, then the
   * button's listener is removed.
   */
  @Override
  public void unbind() {
    AreaDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarLayout = null;
    target.btnBottom = null;
    target.tvName = null;
    target.etName = null;
    target.etCode = null;

    btnBottomView.setOnClickListener(null);
    btnBottomView = null;
  }
}
