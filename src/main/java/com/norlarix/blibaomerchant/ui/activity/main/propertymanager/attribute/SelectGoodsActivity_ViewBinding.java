/*
 * Binds the four SelectGoodsActivity fields to their views under a root view and sends clicks on
 * the confirm button to the activity's onClick. A required view that is missing, or has the wrong
 * type, makes the constructor throw. The confirm view is kept so that unbind can remove its
 * listener after clearing the activity's fields, and calling unbind a second time throws.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager.attribute;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.goods.widget.XGoodsManagerView;
import com.norlarix.blibaomerchant.ui.view.XSearchView;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;

public class SelectGoodsActivity_ViewBinding implements Unbinder {
  private SelectGoodsActivity target;

  private View sureView;

  public SelectGoodsActivity_ViewBinding(SelectGoodsActivity target) {
    // Uses the window's decor view as root, which requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  public SelectGoodsActivity_ViewBinding(final SelectGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.managerView = Utils.findRequiredViewAsType(source, R.id.goods_manager_view, "field 'managerView'", XGoodsManagerView.class);
    target.vSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'vSearch'", XSearchView.class);
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarLayout'", TitleBarLayout.class);
    // This view is both stored as btnSure and used as the click source, so a single lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.tv_sure, "field 'btnSure'", Button.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.managerView = null;
    target.vSearch = null;
    target.titleBarLayout = null;
    target.btnSure = null;

    sureView.setOnClickListener(null);
    sureView = null;
  }
}
