/*
 * Binds the scanner activity's views by id. The constructor looks up each required view and
 * assigns it to the matching activity field. It also gives four views debouncing click listeners,
 * and all four forward to the activity's OnClick. unbind reverses this, clearing the fields and
 * listeners, and can run only once.
 */
package com.norlarix.blibaomerchant.ui.activity.scancode;

import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.zxing.lib.view.ViewfinderView;

public class ScanCodeActivity_v2_ViewBinding implements Unbinder {
  private ScanCodeActivity_v2 target;

  /**
   * These four click views are kept only so unbind can detach their listeners.
   */
  private View lineBackView;
  private View borrowCodeView;
  private View localImgView;
  private View inputCodeView;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set when this
   * runs.
   */
  public ScanCodeActivity_v2_ViewBinding(ScanCodeActivity_v2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id makes the required lookups fail, and the quoted string names the field or method
   * in that error.
   */
  public ScanCodeActivity_v2_ViewBinding(final ScanCodeActivity_v2 target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.previewView = Utils.findRequiredViewAsType(source, R.id.preview_view, "field 'previewView'", SurfaceView.class);
    target.viewfinderView = Utils.findRequiredViewAsType(source, R.id.viewfinder_view, "field 'viewfinderView'", ViewfinderView.class);
    target.status_bar_fix = Utils.findRequiredViewAsType(source, R.id.status_bar_fix, "field 'status_bar_fix'", LinearLayout.class);
    target.scancode_borrowreturn_view = Utils.findRequiredView(source, R.id.scancode_borrowreturn_view, "field 'scancode_borrowreturn_view'");
    target.ll_input_code_out = Utils.findRequiredView(source, R.id.ll_input_code_out, "field 'll_input_code_out'");
    target.toggleButton = Utils.findRequiredViewAsType(source, R.id.scancode_lamplight, "field 'toggleButton'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'OnClick'");
    lineBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.scancode_borrow_code, "method 'OnClick'");
    borrowCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.scancode_localimg, "method 'OnClick'");
    localImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_input_code, "method 'OnClick'");
    inputCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ScanCodeActivity_v2 target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.previewView = null;
    target.viewfinderView = null;
    target.status_bar_fix = null;
    target.scancode_borrowreturn_view = null;
    target.ll_input_code_out = null;
    target.toggleButton = null;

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
