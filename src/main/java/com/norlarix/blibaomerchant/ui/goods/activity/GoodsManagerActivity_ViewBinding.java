/*
 * Connects an activity to its layout. The constructor finds each required view under a root view,
 * stores most of them in the activity's fields, and attaches debounced click listeners that all
 * forward to the activity's one onClick method. The views that get listeners are also kept here,
 * so that unbind can detach those listeners after it clears the activity's fields. Unbind may run
 * only once per binding.
 */
package com.norlarix.blibaomerchant.ui.goods.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.goods.widget.GoodsManagerView;
import com.norlarix.blibaomerchant.ui.view.widgetcalendar.TitleBarLayout;

public class GoodsManagerActivity_ViewBinding implements Unbinder {
  private GoodsManagerActivity target;

  /**
   * These four references exist only so that unbind can remove the click listeners. One of them,
   * add_good_img, has no field in the activity.
   */
  private View chooseGoodsSureView;

  private View addClsImgView;

  private View stayImgView;

  private View addGoodImgView;

  public GoodsManagerActivity_ViewBinding(GoodsManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsManagerActivity_ViewBinding(final GoodsManagerActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarLayout.class);
    target.managerView = Utils.findRequiredViewAsType(source, R.id.goods_manager_view, "field 'managerView'", GoodsManagerView.class);
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.add_layout, "field 'addLayout'", LinearLayout.class);
    View view;
    // The view is looked up once and then cast, so the same instance backs both the activity field
    // and the stored listener reference.
    view = Utils.findRequiredView(source, R.id.choose_goods_sure_layout, "field 'chooseGoodsSureLayout' and method 'onClick'");
    target.chooseGoodsSureLayout = Utils.castView(view, R.id.choose_goods_sure_layout, "field 'chooseGoodsSureLayout'", LinearLayout.class);
    chooseGoodsSureView = view;
    // DebouncingOnClickListener filters rapid repeat clicks. The handler receives the clicked
    // view, so onClick can tell the four views apart by that argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSureChooseNum = Utils.findRequiredViewAsType(source, R.id.tv_sure_choose_num, "field 'tvSureChooseNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_cls_img, "field 'addClsImg' and method 'onClick'");
    target.addClsImg = Utils.castView(view, R.id.add_cls_img, "field 'addClsImg'", ImageView.class);
    addClsImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stay_img, "field 'stayImg' and method 'onClick'");
    target.stayImg = Utils.castView(view, R.id.stay_img, "field 'stayImg'", ImageView.class);
    stayImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only a listener is attached here. The view is stored for unbind but is never assigned to a
    // field of the activity.
    view = Utils.findRequiredView(source, R.id.add_good_img, "method 'onClick'");
    addGoodImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.managerView = null;
    target.addLayout = null;
    target.chooseGoodsSureLayout = null;
    target.tvSureChooseNum = null;
    target.addClsImg = null;
    target.stayImg = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, each of which
    // captures the activity.
    chooseGoodsSureView.setOnClickListener(null);
    chooseGoodsSureView = null;
    addClsImgView.setOnClickListener(null);
    addClsImgView = null;
    stayImgView.setOnClickListener(null);
    stayImgView = null;
    addGoodImgView.setOnClickListener(null);
    addGoodImgView = null;
  }
}
