/*
 * Binds MyPayReceptionActivity's loading dialog view, payment image, title text and title-right
 * layout to fields. Clicks from four views (back, rl_record_receive, tv_save_sdcard and
 * tv_print_onLine) go to the activity's onClick, which receives the clicked view to tell them
 * apart. unbind undoes both the fields and the listeners, and throws if called a second time.
 */
package com.norlarix.blibaomerchant.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.dialog.LoadingDialog;

public class MyPayReceptionActivity_ViewBinding implements Unbinder {
  private MyPayReceptionActivity target;

  private View viewLineBack;

  private View viewRecordReceive;

  private View viewSaveSdcard;

  private View viewPrintOnLine;

  public MyPayReceptionActivity_ViewBinding(MyPayReceptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPayReceptionActivity_ViewBinding(final MyPayReceptionActivity target, View source) {
    this.target = target;

    View view;
    // LoadingDialog is found as a view in the layout under the loadingdialog id and cast to that
    // class; the lookup throws if the layout lacks it or it has another type.
    target.dialog = Utils.findRequiredViewAsType(source, R.id.loadingdialog, "field 'dialog'", LoadingDialog.class);
    target.mypayment = Utils.findRequiredViewAsType(source, R.id.scancode_my_payment, "field 'mypayment'", ImageView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.title_right_ll = Utils.findRequiredViewAsType(source, R.id.title_right_ll, "field 'title_right_ll'", LinearLayout.class);
    // Here the handler is onClick rather than click; the quoted text serves only the error message
    // if line_back is missing.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onClick'");
    viewLineBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_record_receive, "method 'onClick'");
    viewRecordReceive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A quick tap on save followed at once by print may have the second tap dropped, since
    // ButterKnife's debouncing blocks clicks until the next main-thread pass.
    view = Utils.findRequiredView(source, R.id.tv_save_sdcard, "method 'onClick'");
    viewSaveSdcard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_print_onLine, "method 'onClick'");
    viewPrintOnLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyPayReceptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog = null;
    target.mypayment = null;
    target.title_tv = null;
    target.title_right_ll = null;

    // Each of the four click views has its listener removed, because the listener holds the
    // activity and would otherwise keep it reachable from the view.
    viewLineBack.setOnClickListener(null);
    viewLineBack = null;
    viewRecordReceive.setOnClickListener(null);
    viewRecordReceive = null;
    viewSaveSdcard.setOnClickListener(null);
    viewSaveSdcard = null;
    viewPrintOnLine.setOnClickListener(null);
    viewPrintOnLine = null;
  }
}
