/*
 * Binds GoodsDetailActivity's five TextView fields and routes clicks from five views to its click
 * method. The constructor fills the fields from required lookups under source. It attaches a
 * debouncing listener to each clickable view and saves that view for unbind. None of the clicked
 * views is stored on the activity, so click must distinguish them by view id. unbind may run only
 * once; it nulls the fields and detaches every listener.
 */
package com.norlarix.blibaomerchant.ui.activity.main.marketing.goodsmanager.clickgoactivity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  private GoodsDetailActivity target;

  private View lineBackView;

  private View titleRightLlView;

  private View llGoodsDetailView;

  private View llDetailPictureView;

  private View llMerchantDetailView;

  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // The decor view is the lookup root, so the activity's content must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    // Field names do not always match ids: tvDetails reads R.id.tv_details and tvGoodPhoto reads
    // R.id.tv_good_photo, so a renamed id must be changed here too.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
    target.tvGoodPhoto = Utils.findRequiredViewAsType(source, R.id.tv_good_photo, "field 'tvGoodPhoto'", TextView.class);
    target.tvDetailsHint = Utils.findRequiredViewAsType(source, R.id.tv_details_hint, "field 'tvDetailsHint'", TextView.class);
    target.tvPhotoHint = Utils.findRequiredViewAsType(source, R.id.tv_photo_hint, "field 'tvPhotoHint'", TextView.class);
    View view;
    // Each lookup here throws if the id is missing; the quoted text names the handler for that
    // error.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
    lineBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right_ll, "method 'click'");
    titleRightLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_detail, "method 'click'");
    llGoodsDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_detail_picture, "method 'click'");
    llDetailPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_merchant_detail, "method 'click'");
    llMerchantDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // target is cleared immediately after this guard, so a second call always reaches the throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.tvDetails = null;
    target.tvGoodPhoto = null;
    target.tvDetailsHint = null;
    target.tvPhotoHint = null;

    // Removing each listener drops its captured reference to the activity.
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    titleRightLlView.setOnClickListener(null);
    titleRightLlView = null;
    llGoodsDetailView.setOnClickListener(null);
    llGoodsDetailView = null;
    llDetailPictureView.setOnClickListener(null);
    llDetailPictureView = null;
    llMerchantDetailView.setOnClickListener(null);
    llMerchantDetailView = null;
  }
}
