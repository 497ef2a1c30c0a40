/*
 * Fills BatchDeleteActivity's title bar, RecyclerView and XSearchView fields from the layout.
 * Clicks on the delete control and the download-code button both go to the one onClick method. The
 * two stored view references serve only unbind, which clears the three fields, detaches both
 * listeners and refuses to run twice.
 */
package com.norlarix.blibaomerchant.ui.activity.main.area;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.XSearchView;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;

public class BatchDeleteActivity_ViewBinding implements Unbinder {
  private BatchDeleteActivity target;

  private View viewDelete;

  private View viewBtnDownloadCode;

  public BatchDeleteActivity_ViewBinding(BatchDeleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The three typed lookups run first, so if any of them throws, no click listener has been
   * attached yet.
   */
  public BatchDeleteActivity_ViewBinding(final BatchDeleteActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.vSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'vSearch'", XSearchView.class);
    // delete and btn_download_code share onClick, so that method must tell them apart by the View
    // it receives.
    view = Utils.findRequiredView(source, R.id.delete, "method 'onClick'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_download_code, "method 'onClick'");
    viewBtnDownloadCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BatchDeleteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.vSearch = null;

    // Each listener is set to null before its reference is dropped, because after that unbind has
    // no other handle on the view.
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewBtnDownloadCode.setOnClickListener(null);
    viewBtnDownloadCode = null;
  }
}
