/*
 * Connects a ScanCodeActivity's views to its fields and sends clicks on four views to its onClick
 * method, then undoes both in unbind. The constructor looks up each view by resource id under the
 * source view. It fills six activity fields and keeps the four clickable views in private fields
 * so unbind can later detach their listeners. The layout must already be in place when binding
 * runs, because every lookup is required. unbind works once; a second call throws.
 */
package com.norlarix.blibaomerchant.ui.activity.scancode;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.activity.scancode.zbar.ZBarView;

public class ScanCodeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the binding as cleared.
   */
  private ScanCodeActivity target;

  /**
   * Held only so unbind can remove this view's listener; the activity has no field for it.
   */
  private View lineBackView;

  private View borrowCodeView;

  private View localImgView;

  private View inputCodeView;

  public ScanCodeActivity_ViewBinding(ScanCodeActivity target) {
    // Uses the window's decor view as the search root, so the whole activity hierarchy is
    // searched; the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ScanCodeActivity_ViewBinding(final ScanCodeActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw with the quoted field name in the message when the id is absent or
    // the view has the wrong type, instead of leaving the field null.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.scancode_borrowreturn_view = Utils.findRequiredView(source, R.id.scancode_borrowreturn_view, "field 'scancode_borrowreturn_view'");
    target.ll_input_code_out = Utils.findRequiredView(source, R.id.ll_input_code_out, "field 'll_input_code_out'");
    target.mQRCodeView = Utils.findRequiredViewAsType(source, R.id.zbarview, "field 'mQRCodeView'", ZBarView.class);
    target.toggleButton = Utils.findRequiredViewAsType(source, R.id.scancode_lamplight, "field 'toggleButton'", ToggleButton.class);
    target.status_bar_fix = Utils.findRequiredViewAsType(source, R.id.status_bar_fix, "field 'status_bar_fix'", LinearLayout.class);
    // The back, borrow code, local image and input code views all call the same onClick, so the
    // activity must tell them apart by the id of v.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onClick'");
    lineBackView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, so a double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.scancode_borrow_code, "method 'onClick'");
    borrowCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.scancode_localimg, "method 'onClick'");
    localImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_input_code, "method 'onClick'");
    inputCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy keeps the activity reachable for nulling its fields after this.target has been
    // cleared.
    ScanCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.scancode_borrowreturn_view = null;
    target.ll_input_code_out = null;
    target.mQRCodeView = null;
    target.toggleButton = null;
    target.status_bar_fix = null;

    // Removing the listener releases the anonymous listener, which captures the activity, so the
    // view no longer refers to it.
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    borrowCodeView.setOnClickListener(null);
    borrowCodeView = null;
    localImgView.setOnClickListener(null);
    localImgView = null;
    inputCodeView.setOnClickListener(null);
    inputCodeView = null;
  }
}
