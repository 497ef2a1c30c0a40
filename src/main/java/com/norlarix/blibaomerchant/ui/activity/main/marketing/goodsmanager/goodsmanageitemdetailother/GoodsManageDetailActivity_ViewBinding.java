/*
 * Wires GoodsManageDetailActivity's fields to the views of its detail layout and connects its
 * clickable rows to the activity's click method. The constructor fills the text fields for shop,
 * goods, price, rules and notices, the more-icon, the three collapsible section bodies with their
 * arrows and number labels, title_right_ll and loadingView. Each lookup fails if its id is missing
 * or has the wrong view type. Five views get a debounced click listener, and each is kept in a
 * field. unbind nulls every bound field, removes those five listeners and clears the target, so it
 * can run only once.
 */
package com.norlarix.blibaomerchant.ui.activity.main.marketing.goodsmanager.goodsmanageitemdetailother;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.LoadingView;

public class GoodsManageDetailActivity_ViewBinding implements Unbinder {
  private GoodsManageDetailActivity target;

  /**
   * Kept only so that unbind can detach each listener.
   */
  private View viewTitleRightLl;
  private View viewLineBack;
  private View viewLlBasicInformation;
  private View viewLlActionRules;
  private View viewLlMoreSetting;

  /**
   * Binds against the activity's decor view, so ids anywhere in the window can be found.
   */
  public GoodsManageDetailActivity_ViewBinding(GoodsManageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsManageDetailActivity_ViewBinding(final GoodsManageDetailActivity target, View source) {
    this.target = target;

    View view;
    // Display fields; the activity writes the loaded goods details into these views.
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_goods_code = Utils.findRequiredViewAsType(source, R.id.tv_goods_code, "field 'tv_goods_code'", TextView.class);
    target.tv_picture_number = Utils.findRequiredViewAsType(source, R.id.tv_picture_number, "field 'tv_picture_number'", TextView.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
    target.tv_goods_detail = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail, "field 'tv_goods_detail'", TextView.class);
    target.tv_belong_to_category = Utils.findRequiredViewAsType(source, R.id.tv_belong_to_category, "field 'tv_belong_to_category'", TextView.class);
    target.tv_hexiao_way = Utils.findRequiredViewAsType(source, R.id.tv_hexiao_way, "field 'tv_hexiao_way'", TextView.class);
    target.tv_issued_number = Utils.findRequiredViewAsType(source, R.id.tv_issued_number, "field 'tv_issued_number'", TextView.class);
    target.tv_period_of_validity = Utils.findRequiredViewAsType(source, R.id.tv_period_of_validity, "field 'tv_period_of_validity'", TextView.class);
    target.tv_unavailable_time = Utils.findRequiredViewAsType(source, R.id.tv_unavailable_time, "field 'tv_unavailable_time'", TextView.class);
    target.tv_available_time = Utils.findRequiredViewAsType(source, R.id.tv_available_time, "field 'tv_available_time'", TextView.class);
    target.tv_purchase_notes = Utils.findRequiredViewAsType(source, R.id.tv_purchase_notes, "field 'tv_purchase_notes'", TextView.class);
    target.tv_merchants_announcement = Utils.findRequiredViewAsType(source, R.id.tv_merchants_announcement, "field 'tv_merchants_announcement'", TextView.class);
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
    // The three section bodies, each paired with an arrow and a number label, are toggled by the
    // matching header rows bound below.
    target.ll_basic_information_info = Utils.findRequiredViewAsType(source, R.id.ll_basic_information_info, "field 'll_basic_information_info'", LinearLayout.class);
    target.ll_action_rules_info = Utils.findRequiredViewAsType(source, R.id.ll_action_rules_info, "field 'll_action_rules_info'", LinearLayout.class);
    target.ll_more_setting_info = Utils.findRequiredViewAsType(source, R.id.ll_more_setting_info, "field 'll_more_setting_info'", LinearLayout.class);
    target.iv_arrow_one = Utils.findRequiredViewAsType(source, R.id.iv_arrow_one, "field 'iv_arrow_one'", ImageView.class);
    target.iv_arrow_two = Utils.findRequiredViewAsType(source, R.id.iv_arrow_two, "field 'iv_arrow_two'", ImageView.class);
    target.iv_arrow_three = Utils.findRequiredViewAsType(source, R.id.iv_arrow_three, "field 'iv_arrow_three'", ImageView.class);
    target.tv_number_one = Utils.findRequiredViewAsType(source, R.id.tv_number_one, "field 'tv_number_one'", TextView.class);
    target.tv_number_two = Utils.findRequiredViewAsType(source, R.id.tv_number_two, "field 'tv_number_two'", TextView.class);
    target.tv_number_three = Utils.findRequiredViewAsType(source, R.id.tv_number_three, "field 'tv_number_three'", TextView.class);
    // title_right_ll is both a field and a click target, so it is found once and then cast to
    // LinearLayout, with the description naming both uses.
    view = Utils.findRequiredView(source, R.id.title_right_ll, "field 'title_right_ll' and method 'click'");
    target.title_right_ll = Utils.castView(view, R.id.title_right_ll, "field 'title_right_ll'", LinearLayout.class);
    viewTitleRightLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // loadingView is only a field, with no click handler.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
    viewLineBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The three section header rows all route to the same click method, which has to distinguish
    // them by view id.
    view = Utils.findRequiredView(source, R.id.ll_basic_information, "method 'click'");
    viewLlBasicInformation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_action_rules, "method 'click'");
    viewLlActionRules = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more_setting, "method 'click'");
    viewLlMoreSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsManageDetailActivity target = this.target;
    // A second unbind throws, since target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, so the activity no longer holds the views.
    target.tv_shop_name = null;
    target.tv_goods_name = null;
    target.tv_goods_code = null;
    target.tv_picture_number = null;
    target.tv_goods_price = null;
    target.tv_goods_detail = null;
    target.tv_belong_to_category = null;
    target.tv_hexiao_way = null;
    target.tv_issued_number = null;
    target.tv_period_of_validity = null;
    target.tv_unavailable_time = null;
    target.tv_available_time = null;
    target.tv_purchase_notes = null;
    target.tv_merchants_announcement = null;
    target.iv_more = null;
    target.ll_basic_information_info = null;
    target.ll_action_rules_info = null;
    target.ll_more_setting_info = null;
    target.iv_arrow_one = null;
    target.iv_arrow_two = null;
    target.iv_arrow_three = null;
    target.tv_number_one = null;
    target.tv_number_two = null;
    target.tv_number_three = null;
    target.title_right_ll = null;
    target.loadingView = null;

    // Detaches each stored listener so the views drop their references to the activity.
    viewTitleRightLl.setOnClickListener(null);
    viewTitleRightLl = null;
    viewLineBack.setOnClickListener(null);
    viewLineBack = null;
    viewLlBasicInformation.setOnClickListener(null);
    viewLlBasicInformation = null;
    viewLlActionRules.setOnClickListener(null);
    viewLlActionRules = null;
    viewLlMoreSetting.setOnClickListener(null);
    viewLlMoreSetting = null;
  }
}
