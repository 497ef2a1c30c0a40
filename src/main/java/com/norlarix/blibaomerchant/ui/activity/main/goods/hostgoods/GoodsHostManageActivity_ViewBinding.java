/*
 * Binds the hosted goods management screen's views, including the app's LoadingView, into fields
 * of a GoodsHostManageActivity and routes taps on thirteen views to the activity's onClick method.
 * The constructor resolves each id under the given root, checks each view's type, and attaches a
 * debouncing listener where a click is needed. Views with listeners are also kept in this class so
 * that unbind can remove them. unbind nulls the activity's fields, removes the listeners, and
 * refuses a second call.
 */
package com.norlarix.blibaomerchant.ui.activity.main.goods.hostgoods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.LoadingView;

public class GoodsHostManageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind. A null here means unbind has already run.
   */
  private GoodsHostManageActivity target;

  /**
   * These fields hold the clickable views, including those the activity also stores, because
   * unbind nulls the activity's copies before it removes the listeners.
   */
  private View viewAddClassify;
  private View viewRlProperManagerPop;
  private View viewBtnAddGoods;
  private View viewBtnOperation;
  private View viewBtCheckShop;
  private View viewTvCheckState;
  private View viewLineBack;
  private View viewBtnOperationTwo;
  private View viewBatchPutaway;
  private View viewBatchSoldOut;
  private View viewAllocation;
  private View viewCancelAllocation;
  private View viewTitleRight;

  /**
   * Needs the activity's content view to be set already, because all lookups start from the decor
   * view.
   */
  public GoodsHostManageActivity_ViewBinding(GoodsHostManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsHostManageActivity_ViewBinding(final GoodsHostManageActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // missing or the view has the wrong type, so layout mismatches surface when the binding is
    // built.
    target.classifyListView = Utils.findRequiredViewAsType(source, R.id.classify_listView, "field 'classifyListView'", RecyclerView.class);
    target.commodityListView = Utils.findRequiredViewAsType(source, R.id.commodity_listView, "field 'commodityListView'", RecyclerView.class);
    target.titletv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titletv'", TextView.class);
    target.icom = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'icom'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_classify, "field 'addClassify' and method 'onClick'");
    target.addClassify = Utils.castView(view, R.id.add_classify, "field 'addClassify'", TextView.class);
    viewAddClassify = view;
    // All listeners call the same target.onClick, which must branch on the clicked view's id. The
    // debouncing base class shares one enable flag across all its listeners, so near-simultaneous
    // taps on different buttons are also collapsed into one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The element with this id must be the app's LoadingView or a subclass, or the type check
    // throws.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    view = Utils.findRequiredView(source, R.id.rl_proper_manager_pop, "field 'rl_proper_manager_pop' and method 'onClick'");
    // The activity declares this field as a LinearLayout, so the element with id
    // rl_proper_manager_pop must be a LinearLayout for the cast to succeed.
    target.rl_proper_manager_pop = Utils.castView(view, R.id.rl_proper_manager_pop, "field 'rl_proper_manager_pop'", LinearLayout.class);
    viewRlProperManagerPop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_check_goods = Utils.findRequiredViewAsType(source, R.id.ll_check_goods, "field 'll_check_goods'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add_goods, "field 'btn_add_goods' and method 'onClick'");
    target.btn_add_goods = Utils.castView(view, R.id.btn_add_goods, "field 'btn_add_goods'", Button.class);
    viewBtnAddGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_operation, "field 'btn_operation' and method 'onClick'");
    target.btn_operation = Utils.castView(view, R.id.btn_operation, "field 'btn_operation'", Button.class);
    viewBtnOperation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_check_shop, "field 'bt_check_shop' and method 'onClick'");
    target.bt_check_shop = Utils.castView(view, R.id.bt_check_shop, "field 'bt_check_shop'", Button.class);
    viewBtCheckShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_check_goods = Utils.findRequiredViewAsType(source, R.id.tv_check_goods, "field 'tv_check_goods'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_check_state, "field 'tv_check_state' and method 'onClick'");
    target.tv_check_state = Utils.castView(view, R.id.tv_check_state, "field 'tv_check_state'", TextView.class);
    viewTvCheckState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining views only carry click listeners and are not exposed as activity fields.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onClick'");
    viewLineBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_operation_two, "method 'onClick'");
    viewBtnOperationTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.batch_putaway_tv, "method 'onClick'");
    viewBatchPutaway = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.batch_sold_out_tv, "method 'onClick'");
    viewBatchSoldOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.allocation_tv, "method 'onClick'");
    viewAllocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_allocation_tv, "method 'onClick'");
    viewCancelAllocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right_ll, "method 'onClick'");
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Taking target into a local and clearing this.target first makes a repeated unbind throw
    // instead of running the cleanup twice.
    GoodsHostManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Code in the activity that runs after unbind sees null in these fields.
    target.classifyListView = null;
    target.commodityListView = null;
    target.titletv = null;
    target.icom = null;
    target.addClassify = null;
    target.loadingView = null;
    target.rl_proper_manager_pop = null;
    target.ll_check_goods = null;
    target.btn_add_goods = null;
    target.btn_operation = null;
    target.bt_check_shop = null;
    target.tv_check_goods = null;
    target.tv_check_state = null;

    // The listeners hold the activity through the constructor's captured parameter, so each must
    // be removed here to stop later clicks from calling target.onClick.
    viewAddClassify.setOnClickListener(null);
    viewAddClassify = null;
    viewRlProperManagerPop.setOnClickListener(null);
    viewRlProperManagerPop = null;
    viewBtnAddGoods.setOnClickListener(null);
    viewBtnAddGoods = null;
    viewBtnOperation.setOnClickListener(null);
    viewBtnOperation = null;
    viewBtCheckShop.setOnClickListener(null);
    viewBtCheckShop = null;
    viewTvCheckState.setOnClickListener(null);
    viewTvCheckState = null;
    viewLineBack.setOnClickListener(null);
    viewLineBack = null;
    viewBtnOperationTwo.setOnClickListener(null);
    viewBtnOperationTwo = null;
    viewBatchPutaway.setOnClickListener(null);
    viewBatchPutaway = null;
    viewBatchSoldOut.setOnClickListener(null);
    viewBatchSoldOut = null;
    viewAllocation.setOnClickListener(null);
    viewAllocation = null;
    viewCancelAllocation.setOnClickListener(null);
    viewCancelAllocation = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
  }
}
