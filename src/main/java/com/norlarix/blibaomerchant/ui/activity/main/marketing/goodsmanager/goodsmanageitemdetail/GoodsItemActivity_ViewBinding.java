package com.norlarix.blibaomerchant.ui.activity.main.marketing.goodsmanager.goodsmanageitemdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

/**
 * Wires GoodsItemActivity to its layout. The two-argument constructor looks up twenty-five views
 * by id and stores them in the activity's fields. It also attaches a debouncing click listener to
 * eighteen views, each forwarding the clicked view to the activity's single click method. Every
 * view that got a listener is also kept in a field here, so unbind can detach exactly those
 * listeners before nulling the activity's view fields and these references.
 */
public class GoodsItemActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks a binding that has already been
   * released.
   */
  private GoodsItemActivity target;

  /**
   * Holds the commit_added view only so unbind can remove its click listener; the activity's own
   * commit_added field is separate and is nulled as well.
   */
  private View viewCommitAdded;

  /**
   * Same role for tv_issued_number, which, like commit_added, is both a bound TextView field and a
   * click source.
   */
  private View viewTvIssuedNumber;

  /**
   * The references from here down to ll_goods_name belong to views that only receive clicks and
   * have no activity field, so these are the only handles unbind has on them.
   */
  private View viewLineBack;

  private View viewLlMoreSetting;

  private View viewLlActionRules;

  private View viewLlBasicInformation;

  private View viewLlPurchaseNotes;

  private View viewLlMerchantsAnnouncement;

  private View viewLlAvailableTime;

  private View viewLlUnavailableTime;

  private View viewLlPeriodOfValidity;

  private View viewLlIssuedNumber;

  private View viewLlHexiaoWay;

  private View viewLlBelongToCategory;

  private View viewLlGoodsDetail;

  private View viewLlGoodsPicture;

  private View viewLlGoodsPrice;

  private View viewLlGoodsName;

  /**
   * Binds against the activity window's decor view, so setContentView must already have run or the
   * required lookups fail.
   */
  public GoodsItemActivity_ViewBinding(GoodsItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it and calls target.click
   * later.
   */
  public GoodsItemActivity_ViewBinding(final GoodsItemActivity target, View source) {
    this.target = target;

    // Reused for every click-bound view: it is looked up, optionally cast and stored, given a
    // listener, then overwritten by the next lookup.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and uses
    // the quoted text to name the field in the message.
    target.ll_basic_information_info = Utils.findRequiredViewAsType(source, R.id.ll_basic_information_info, "field 'll_basic_information_info'", LinearLayout.class);
    target.ll_action_rules_info = Utils.findRequiredViewAsType(source, R.id.ll_action_rules_info, "field 'll_action_rules_info'", LinearLayout.class);
    target.ll_more_setting_info = Utils.findRequiredViewAsType(source, R.id.ll_more_setting_info, "field 'll_more_setting_info'", LinearLayout.class);
    target.iv_arrow_one = Utils.findRequiredViewAsType(source, R.id.iv_arrow_one, "field 'iv_arrow_one'", ImageView.class);
    target.iv_arrow_two = Utils.findRequiredViewAsType(source, R.id.iv_arrow_two, "field 'iv_arrow_two'", ImageView.class);
    target.iv_arrow_three = Utils.findRequiredViewAsType(source, R.id.iv_arrow_three, "field 'iv_arrow_three'", ImageView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // Looked up once as a plain View, then cast into the TextView field, so the same object serves
    // both as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.commit_added, "field 'commit_added' and method 'click'");
    target.commit_added = Utils.castView(view, R.id.commit_added, "field 'commit_added'", TextView.class);
    viewCommitAdded = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous one
    // has been processed, then calls doClick, which hands the view to target.click; the activity
    // must therefore tell sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_goods_code = Utils.findRequiredViewAsType(source, R.id.tv_goods_code, "field 'tv_goods_code'", TextView.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
    target.tv_picture_number = Utils.findRequiredViewAsType(source, R.id.tv_picture_number, "field 'tv_picture_number'", TextView.class);
    target.tv_goods_detail = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail, "field 'tv_goods_detail'", TextView.class);
    target.tv_belong_to_category = Utils.findRequiredViewAsType(source, R.id.tv_belong_to_category, "field 'tv_belong_to_category'", TextView.class);
    target.tv_hexiao_way = Utils.findRequiredViewAsType(source, R.id.tv_hexiao_way, "field 'tv_hexiao_way'", TextView.class);
    // tv_issued_number and ll_issued_number both forward to click, so tapping either the text or
    // its row reaches the same handler with a different view.
    view = Utils.findRequiredView(source, R.id.tv_issued_number, "field 'tv_issued_number' and method 'click'");
    target.tv_issued_number = Utils.castView(view, R.id.tv_issued_number, "field 'tv_issued_number'", TextView.class);
    viewTvIssuedNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // Display-only fields from here to tv_num_three are bound but receive no listener, so unbind
    // only nulls them.
    target.tv_period_of_validity = Utils.findRequiredViewAsType(source, R.id.tv_period_of_validity, "field 'tv_period_of_validity'", TextView.class);
    target.tv_unavailable_time = Utils.findRequiredViewAsType(source, R.id.tv_unavailable_time, "field 'tv_unavailable_time'", TextView.class);
    target.tv_available_time = Utils.findRequiredViewAsType(source, R.id.tv_available_time, "field 'tv_available_time'", TextView.class);
    target.tv_purchase_notes = Utils.findRequiredViewAsType(source, R.id.tv_purchase_notes, "field 'tv_purchase_notes'", TextView.class);
    target.tv_merchants_announcement = Utils.findRequiredViewAsType(source, R.id.tv_merchants_announcement, "field 'tv_merchants_announcement'", TextView.class);
    target.tv_num_one = Utils.findRequiredViewAsType(source, R.id.tv_num_one, "field 'tv_num_one'", TextView.class);
    target.tv_num_two = Utils.findRequiredViewAsType(source, R.id.tv_num_two, "field 'tv_num_two'", TextView.class);
    target.tv_num_three = Utils.findRequiredViewAsType(source, R.id.tv_num_three, "field 'tv_num_three'", TextView.class);
    // Click-only views: the description names just the method, and the view is kept solely in a
    // reference here for unbind.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
    viewLineBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // ll_more_setting, ll_action_rules and ll_basic_information are click sources, while the
    // similarly named ll_*_info views bound above are plain fields without listeners.
    view = Utils.findRequiredView(source, R.id.ll_more_setting, "method 'click'");
    viewLlMoreSetting = view;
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
    view = Utils.findRequiredView(source, R.id.ll_basic_information, "method 'click'");
    viewLlBasicInformation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_purchase_notes, "method 'click'");
    viewLlPurchaseNotes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_merchants_announcement, "method 'click'");
    viewLlMerchantsAnnouncement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_available_time, "method 'click'");
    viewLlAvailableTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_unavailable_time, "method 'click'");
    viewLlUnavailableTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_period_of_validity, "method 'click'");
    viewLlPeriodOfValidity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_issued_number, "method 'click'");
    viewLlIssuedNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hexiao_way, "method 'click'");
    viewLlHexiaoWay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_belong_to_category, "method 'click'");
    viewLlBelongToCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_detail, "method 'click'");
    viewLlGoodsDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_picture, "method 'click'");
    viewLlGoodsPicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_price, "method 'click'");
    viewLlGoodsPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // This is the last lookup. If any earlier required view is missing, the constructor has
    // already thrown, leaving target set and listeners only on the views bound before the failing
    // one.
    view = Utils.findRequiredView(source, R.id.ll_goods_name, "method 'click'");
    viewLlGoodsName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  /**
   * Releases the binding; any second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    GoodsItemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is read into a local and the field nulled first, so a repeat call sees null and
    // throws, while this call keeps working through the local.
    this.target = null;

    // Nulls all twenty-five view fields the constructor set, including commit_added and
    // tv_issued_number, so the activity no longer keeps the view tree reachable through them.
    target.ll_basic_information_info = null;
    target.ll_action_rules_info = null;
    target.ll_more_setting_info = null;
    target.iv_arrow_one = null;
    target.iv_arrow_two = null;
    target.iv_arrow_three = null;
    target.tv_shop_name = null;
    target.title_tv = null;
    target.commit_added = null;
    target.tv_goods_name = null;
    target.tv_goods_code = null;
    target.tv_goods_price = null;
    target.tv_picture_number = null;
    target.tv_goods_detail = null;
    target.tv_belong_to_category = null;
    target.tv_hexiao_way = null;
    target.tv_issued_number = null;
    target.tv_period_of_validity = null;
    target.tv_unavailable_time = null;
    target.tv_available_time = null;
    target.tv_purchase_notes = null;
    target.tv_merchants_announcement = null;
    target.tv_num_one = null;
    target.tv_num_two = null;
    target.tv_num_three = null;

    // Each listener holds the activity through the captured target, so detaching it stops a
    // surviving view from keeping the activity reachable; each reference is nulled right after its
    // listener is removed.
    viewCommitAdded.setOnClickListener(null);
    viewCommitAdded = null;
    viewTvIssuedNumber.setOnClickListener(null);
    viewTvIssuedNumber = null;
    viewLineBack.setOnClickListener(null);
    viewLineBack = null;
    viewLlMoreSetting.setOnClickListener(null);
    viewLlMoreSetting = null;
    viewLlActionRules.setOnClickListener(null);
    viewLlActionRules = null;
    viewLlBasicInformation.setOnClickListener(null);
    viewLlBasicInformation = null;
    viewLlPurchaseNotes.setOnClickListener(null);
    viewLlPurchaseNotes = null;
    viewLlMerchantsAnnouncement.setOnClickListener(null);
    viewLlMerchantsAnnouncement = null;
    viewLlAvailableTime.setOnClickListener(null);
    viewLlAvailableTime = null;
    viewLlUnavailableTime.setOnClickListener(null);
    viewLlUnavailableTime = null;
    viewLlPeriodOfValidity.setOnClickListener(null);
    viewLlPeriodOfValidity = null;
    viewLlIssuedNumber.setOnClickListener(null);
    viewLlIssuedNumber = null;
    viewLlHexiaoWay.setOnClickListener(null);
    viewLlHexiaoWay = null;
    viewLlBelongToCategory.setOnClickListener(null);
    viewLlBelongToCategory = null;
    viewLlGoodsDetail.setOnClickListener(null);
    viewLlGoodsDetail = null;
    viewLlGoodsPicture.setOnClickListener(null);
    viewLlGoodsPicture = null;
    viewLlGoodsPrice.setOnClickListener(null);
    viewLlGoodsPrice = null;
    // These calls assume the constructor finished; the order of removal does not matter, since
    // each pair touches only its own view.
    viewLlGoodsName.setOnClickListener(null);
    viewLlGoodsName = null;
  }
}
