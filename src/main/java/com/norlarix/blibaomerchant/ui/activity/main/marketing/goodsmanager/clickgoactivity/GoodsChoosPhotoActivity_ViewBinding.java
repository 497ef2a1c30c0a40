/*
 * Binds GoodsChoosPhotoActivity's views and sends clicks from eight views to its OnClick method.
 * The constructor looks up each required view under source and stores seven of them in activity
 * fields. It gives each clickable view a debouncing listener and saves that view privately. All
 * eight listeners call the same OnClick, so the activity has to tell them apart by view id. unbind
 * reverses the constructor once: it nulls the fields, detaches the listeners and drops the saved
 * views.
 */
package com.norlarix.blibaomerchant.ui.activity.main.marketing.goodsmanager.clickgoactivity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class GoodsChoosPhotoActivity_ViewBinding implements Unbinder {
  private GoodsChoosPhotoActivity target;

  /**
   * Each private View field here holds one clicked view solely so unbind can detach its listener.
   */
  private View lineBackView;

  private View textViewOkView;

  private View previewTextViewView;

  private View titleRightLlView;

  private View textViewChooseView;

  private View selectPhotoView;

  private View selectCameraView;

  private View cancelView;

  public GoodsChoosPhotoActivity_ViewBinding(GoodsChoosPhotoActivity target) {
    // Uses the window's decor view as root, so call it only after the activity's layout has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsChoosPhotoActivity_ViewBinding(final GoodsChoosPhotoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if line_back is missing, and castView then throws if it is not a
    // LinearLayout; the quoted text names the field and method in the error.
    view = Utils.findRequiredView(source, R.id.line_back, "field 'line_back' and method 'OnClick'");
    target.line_back = Utils.castView(view, R.id.line_back, "field 'line_back'", LinearLayout.class);
    lineBackView = view;
    // The debouncing listener filters quick repeat clicks before doClick forwards the view to
    // OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", ImageView.class);
    target.title_right_tv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'title_right_tv'", TextView.class);
    // choose_photo_gv is bound as a field only; it gets no listener here.
    target.choose_photo_gv = Utils.findRequiredViewAsType(source, R.id.choose_photo_gv, "field 'choose_photo_gv'", GridView.class);
    view = Utils.findRequiredView(source, R.id.TextView_Ok, "field 'TextView_Ok' and method 'OnClick'");
    target.TextView_Ok = Utils.castView(view, R.id.TextView_Ok, "field 'TextView_Ok'", TextView.class);
    textViewOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.preview_TextView, "field 'preview_TextView' and method 'OnClick'");
    target.preview_TextView = Utils.castView(view, R.id.preview_TextView, "field 'preview_TextView'", TextView.class);
    previewTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // title_right_ll, TextView_Choose, select_photo, select_camera and cancel are click targets
    // without activity fields, so the saved View is the only handle unbind has on them.
    view = Utils.findRequiredView(source, R.id.title_right_ll, "method 'OnClick'");
    titleRightLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.TextView_Choose, "method 'OnClick'");
    textViewChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_photo, "method 'OnClick'");
    selectPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_camera, "method 'OnClick'");
    selectCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'OnClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsChoosPhotoActivity target = this.target;
    // target is nulled right after the check, so calling unbind twice throws rather than clearing
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line_back = null;
    target.title_tv = null;
    target.refresh = null;
    target.title_right_tv = null;
    target.choose_photo_gv = null;
    target.TextView_Ok = null;
    target.preview_TextView = null;

    // Listeners capture target, so each is removed before its view is dropped, letting the
    // activity be released.
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    textViewOkView.setOnClickListener(null);
    textViewOkView = null;
    previewTextViewView.setOnClickListener(null);
    previewTextViewView = null;
    titleRightLlView.setOnClickListener(null);
    titleRightLlView = null;
    textViewChooseView.setOnClickListener(null);
    textViewChooseView = null;
    selectPhotoView.setOnClickListener(null);
    selectPhotoView = null;
    selectCameraView.setOnClickListener(null);
    selectCameraView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
