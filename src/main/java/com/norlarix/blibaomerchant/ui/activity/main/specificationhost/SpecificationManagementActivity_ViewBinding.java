/*
 * Fills the activity's view fields by id and routes clicks on seven views to the activity's single
 * onClick. It keeps references to those views so unbind can detach their listeners. The
 * two-argument constructor looks views up under a given root; the one-argument form uses the
 * activity window's decor view. unbind nulls every field it set and may be called only once.
 */
package com.norlarix.blibaomerchant.ui.activity.main.specificationhost;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class SpecificationManagementActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private SpecificationManagementActivity target;

  /**
   * These seven references exist only so unbind can remove the click listeners.
   */
  private View backImgClick;
  private View allCheckTvClick;
  private View searchImgClick;
  private View allCheckImgClick;
  private View tvCloseClick;
  private View llDeleteClick;
  private View addSpecificationImgClick;

  public SpecificationManagementActivity_ViewBinding(SpecificationManagementActivity target) {
    // Looks views up under the decor view, so setContentView must already have run. A missing
    // required id makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public SpecificationManagementActivity_ViewBinding(final SpecificationManagementActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has the wrong type; the quoted text goes into that
    // error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.specification_recycleView, "field 'recyclerView'", RecyclerView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    // A view that is both a field and a click target is found once and then cast. The same View
    // object is stored, kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each of the seven listeners calls the same onClick, which switches on v's id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_check_tv, "field 'allCheckTv' and method 'onClick'");
    target.allCheckTv = Utils.castView(view, R.id.all_check_tv, "field 'allCheckTv'", TextView.class);
    allCheckTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // titleTv has no click handler, so it is only assigned and not kept for unbind.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_img, "field 'searchImg' and method 'onClick'");
    target.searchImg = Utils.castView(view, R.id.search_img, "field 'searchImg'", ImageView.class);
    searchImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_check_img, "field 'allCheckImg' and method 'onClick'");
    target.allCheckImg = Utils.castView(view, R.id.all_check_img, "field 'allCheckImg'", ImageView.class);
    allCheckImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onClick'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    tvCloseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'llDelete' and method 'onClick'");
    target.llDelete = Utils.castView(view, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    llDeleteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_specification_img, "field 'addSpecificationImg' and method 'onClick'");
    target.addSpecificationImg = Utils.castView(view, R.id.add_specification_img, "field 'addSpecificationImg'", ImageView.class);
    addSpecificationImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SpecificationManagementActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later call sees the cleared state.
    this.target = null;

    // Nulls the activity's view fields, so the activity no longer holds the views.
    target.recyclerView = null;
    target.ll_no_data = null;
    target.backImg = null;
    target.allCheckTv = null;
    target.titleTv = null;
    target.searchImg = null;
    target.allCheckImg = null;
    target.tvClose = null;
    target.llDelete = null;
    target.addSpecificationImg = null;

    // Removes each listener, whose closure captures the activity, before dropping the view
    // reference.
    backImgClick.setOnClickListener(null);
    backImgClick = null;
    allCheckTvClick.setOnClickListener(null);
    allCheckTvClick = null;
    searchImgClick.setOnClickListener(null);
    searchImgClick = null;
    allCheckImgClick.setOnClickListener(null);
    allCheckImgClick = null;
    tvCloseClick.setOnClickListener(null);
    tvCloseClick = null;
    llDeleteClick.setOnClickListener(null);
    llDeleteClick = null;
    addSpecificationImgClick.setOnClickListener(null);
    addSpecificationImgClick = null;
  }
}
