/*
 * Binds views from a root view onto the host activity's fields and sends clicks from twelve views
 * to the activity's single click(View) handler. The constructor looks up each view by id, casting
 * it where the activity has a field for it. It wraps each clickable view in a
 * DebouncingOnClickListener and keeps its own reference to that view so the listener can be
 * removed later. unbind must run exactly once: it nulls the target, all sixteen bound fields and
 * every listener, and a second call throws.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager.hoststore;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.LoadingView;

public class ProperManagerHostActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity's fields; set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private ProperManagerHostActivity target;

  /**
   * Per-listener view references: six of the clickable views have no field on the activity, so
   * unbind can only reach them through these.
   */
  private View btnAddPropertyView;

  private View btnOperationView;

  private View rlProperManagerPopView;

  private View propertyModificationView;

  private View btCheckShopView;

  private View tvCheckStateView;

  private View lineBackView;

  private View btnOperationTwoView;

  private View batchPutawayTvView;

  private View batchSoldOutTvView;

  private View allocationTvView;

  private View cancelAllocationTvView;

  public ProperManagerHostActivity_ViewBinding(ProperManagerHostActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window;
    // this only works once the activity's content view has been set, otherwise the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ProperManagerHostActivity_ViewBinding(final ProperManagerHostActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // string only names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    target.llTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right_ll, "field 'llTitleRight'", LinearLayout.class);
    target.rvProperty = Utils.findRequiredViewAsType(source, R.id.property_Rv, "field 'rvProperty'", RecyclerView.class);
    target.rvCommodity = Utils.findRequiredViewAsType(source, R.id.commodity_Rv, "field 'rvCommodity'", RecyclerView.class);
    target.rl_null_data = Utils.findRequiredViewAsType(source, R.id.rl_null_data, "field 'rl_null_data'", RelativeLayout.class);
    // Views that have both a field and a click handler are looked up once as a plain View, then
    // cast, so the field and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.btn_add_property, "field 'btn_add_property' and method 'click'");
    target.btn_add_property = Utils.castView(view, R.id.btn_add_property, "field 'btn_add_property'", Button.class);
    btnAddPropertyView = view;
    // Butter Knife's debouncing ignores a further click on any debounced view until the main
    // thread has run its re-enable post, so a quick double tap triggers click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_operation, "field 'btn_operation' and method 'click'");
    target.btn_operation = Utils.castView(view, R.id.btn_operation, "field 'btn_operation'", Button.class);
    btnOperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // Plain field bindings like this one get no listener and so have no matching reference kept
    // here.
    target.llGoodsManage = Utils.findRequiredViewAsType(source, R.id.goods_manage_ll, "field 'llGoodsManage'", LinearLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    view = Utils.findRequiredView(source, R.id.rl_proper_manager_pop, "field 'rl_proper_manager_pop' and method 'click'");
    target.rl_proper_manager_pop = Utils.castView(view, R.id.rl_proper_manager_pop, "field 'rl_proper_manager_pop'", LinearLayout.class);
    rlProperManagerPopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.ll_check_goods = Utils.findRequiredViewAsType(source, R.id.ll_check_goods, "field 'll_check_goods'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.property_modification, "field 'property_modification' and method 'click'");
    target.property_modification = Utils.castView(view, R.id.property_modification, "field 'property_modification'", TextView.class);
    propertyModificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_check_shop, "field 'bt_check_shop' and method 'click'");
    target.bt_check_shop = Utils.castView(view, R.id.bt_check_shop, "field 'bt_check_shop'", Button.class);
    btCheckShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.ll_proper_manager = Utils.findRequiredViewAsType(source, R.id.ll_proper_manager, "field 'll_proper_manager'", LinearLayout.class);
    target.tv_check_goods = Utils.findRequiredViewAsType(source, R.id.tv_check_goods, "field 'tv_check_goods'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_check_state, "field 'tv_check_state' and method 'click'");
    target.tv_check_state = Utils.castView(view, R.id.tv_check_state, "field 'tv_check_state'", TextView.class);
    tvCheckStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // Click-only binding: no activity field receives this view, so lineBackView is its only
    // handle.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
    lineBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_operation_two, "method 'click'");
    btnOperationTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.batch_putaway_tv, "method 'click'");
    batchPutawayTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.batch_sold_out_tv, "method 'click'");
    batchSoldOutTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.allocation_tv, "method 'click'");
    allocationTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_allocation_tv, "method 'click'");
    cancelAllocationTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    ProperManagerHostActivity target = this.target;
    // Guards against unbinding twice; the activity's fields would already be null and the
    // listeners already removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llTitleRight = null;
    target.rvProperty = null;
    target.rvCommodity = null;
    target.rl_null_data = null;
    target.btn_add_property = null;
    target.btn_operation = null;
    target.llGoodsManage = null;
    target.loadingView = null;
    target.rl_proper_manager_pop = null;
    target.ll_check_goods = null;
    target.property_modification = null;
    target.bt_check_shop = null;
    target.ll_proper_manager = null;
    target.tv_check_goods = null;
    target.tv_check_state = null;

    // Removing the listeners matters because each anonymous listener captures target, so a view
    // that outlives the activity would otherwise keep it reachable.
    btnAddPropertyView.setOnClickListener(null);
    btnAddPropertyView = null;
    btnOperationView.setOnClickListener(null);
    btnOperationView = null;
    rlProperManagerPopView.setOnClickListener(null);
    rlProperManagerPopView = null;
    propertyModificationView.setOnClickListener(null);
    propertyModificationView = null;
    btCheckShopView.setOnClickListener(null);
    btCheckShopView = null;
    tvCheckStateView.setOnClickListener(null);
    tvCheckStateView = null;
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    btnOperationTwoView.setOnClickListener(null);
    btnOperationTwoView = null;
    batchPutawayTvView.setOnClickListener(null);
    batchPutawayTvView = null;
    batchSoldOutTvView.setOnClickListener(null);
    batchSoldOutTvView = null;
    allocationTvView.setOnClickListener(null);
    allocationTvView = null;
    cancelAllocationTvView.setOnClickListener(null);
    cancelAllocationTvView = null;
  }
}
