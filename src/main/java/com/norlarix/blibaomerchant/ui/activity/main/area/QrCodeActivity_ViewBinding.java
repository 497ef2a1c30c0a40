/*
 * Binds QrCodeActivity's title text, right-side title container, code list and LoadingDialog view
 * to their layout ids. Clicks on the back row and the add-area control go to onClick. unbind
 * clears those four fields and removes both listeners, and throws if the binding has already been
 * cleared.
 */
package com.norlarix.blibaomerchant.ui.activity.main.area;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.dialog.LoadingDialog;

public class QrCodeActivity_ViewBinding implements Unbinder {
  private QrCodeActivity target;

  /**
   * Held together with viewActivityAddArea so unbind can detach the listeners set here.
   */
  private View viewLineBack;

  private View viewActivityAddArea;

  public QrCodeActivity_ViewBinding(QrCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QrCodeActivity_ViewBinding(final QrCodeActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.title_right_ll = Utils.findRequiredViewAsType(source, R.id.title_right_ll, "field 'title_right_ll'", LinearLayout.class);
    // The field name listview differs from its id position_code_listview, so renaming either side
    // means updating this lookup as well.
    target.listview = Utils.findRequiredViewAsType(source, R.id.position_code_listview, "field 'listview'", ListView.class);
    target.loadingdialog = Utils.findRequiredViewAsType(source, R.id.loadingdialog, "field 'loadingdialog'", LoadingDialog.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onClick'");
    viewLineBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The id activity_add_Area must match the R.id field exactly, including case, so it has to
    // stay spelled as it is in the layout.
    view = Utils.findRequiredView(source, R.id.activity_add_Area, "method 'onClick'");
    viewActivityAddArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    QrCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.title_right_ll = null;
    target.listview = null;
    target.loadingdialog = null;

    // Listeners are removed first, because nulling the references before that would leave no way
    // to reach the views.
    viewLineBack.setOnClickListener(null);
    viewLineBack = null;
    viewActivityAddArea.setOnClickListener(null);
    viewActivityAddArea = null;
  }
}
