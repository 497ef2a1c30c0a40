/*
 * Binds the activity's annotated views by id and links the three bottom buttons to its onClick
 * through debouncing listeners. The one-argument constructor uses the activity's decor view as the
 * lookup root, and findRequired lookups fail at bind time if a view is missing. unbind clears
 * every bound field and removes the listeners, and may run only once.
 */
package com.norlarix.blibaomerchant.ui.activity.main.area;

import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.AnimatedExpandableListView;
import com.norlarix.blibaomerchant.ui.view.dialog.LoadingDialog;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;

public class AreaManageActivity_V2_ViewBinding implements Unbinder {
  private AreaManageActivity_V2 target;

  /**
   * Kept so unbind can remove the click listener after the activity's field has been cleared.
   */
  private View addAreaClickView;

  private View addTableClickView;

  private View syncKoubeiClickView;

  public AreaManageActivity_V2_ViewBinding(AreaManageActivity_V2 target) {
    // Searches the whole window, so binding must happen after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public AreaManageActivity_V2_ViewBinding(final AreaManageActivity_V2 target, View source) {
    this.target = target;

    View view;
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.area_expandableListView, "field 'expandableListView'", AnimatedExpandableListView.class);
    target.loadingDialog = Utils.findRequiredViewAsType(source, R.id.loadingdialog, "field 'loadingDialog'", LoadingDialog.class);
    target.vsSearch = Utils.findRequiredViewAsType(source, R.id.vs_search, "field 'vsSearch'", ViewStub.class);
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarLayout'", TitleBarLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add_area, "field 'btnAddArea' and method 'onClick'");
    target.btnAddArea = view;
    addAreaClickView = view;
    // DebouncingOnClickListener drops a repeated tap that arrives before the previous click has
    // been handled, so one press opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_table, "field 'btnAddTable' and method 'onClick'");
    target.btnAddTable = view;
    addTableClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sync_koubei, "field 'btnSyncKoubei' and method 'onClick'");
    target.btnSyncKoubei = view;
    syncKoubeiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AreaManageActivity_V2 target = this.target;
    // A second call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableListView = null;
    target.loadingDialog = null;
    target.vsSearch = null;
    target.titleBarLayout = null;
    target.btnAddArea = null;
    target.btnAddTable = null;
    target.btnSyncKoubei = null;

    // Removing the listeners releases the references they hold to the activity.
    addAreaClickView.setOnClickListener(null);
    addAreaClickView = null;
    addTableClickView.setOnClickListener(null);
    addTableClickView = null;
    syncKoubeiClickView.setOnClickListener(null);
    syncKoubeiClickView = null;
  }
}
