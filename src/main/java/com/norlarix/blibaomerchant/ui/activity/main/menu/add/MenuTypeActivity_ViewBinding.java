/*
 * Wires MenuTypeActivity to its layout. The constructor finds each view by id under a root view,
 * casts it and stores it in the activity's matching field. On the five clickable views it also
 * installs a DebouncingOnClickListener that forwards to the activity's onClick. It keeps those
 * clickable views so unbind can later clear the activity's fields and remove the listeners; unbind
 * may be called only once, and a second call throws.
 */
package com.norlarix.blibaomerchant.ui.activity.main.menu.add;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class MenuTypeActivity_ViewBinding implements Unbinder {
  private MenuTypeActivity target;

  /**
   * Held only so unbind can detach the listener; the activity's own field is nulled separately.
   */
  private View viewTvCancel;

  private View viewTvConfirm;

  private View viewLlAll;

  private View viewLlTang;

  private View viewLlSao;

  /**
   * Searches under the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  public MenuTypeActivity_ViewBinding(MenuTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MenuTypeActivity_ViewBinding(final MenuTypeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this field and method when the id is absent from
    // the layout; the description string is used only for that message.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    viewTvCancel = view;
    // The debouncing listener filters rapid repeat clicks before forwarding, which helps keep a
    // double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mTvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mTvAll'", TextView.class);
    target.mIvAll = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'mIvAll'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'mLlAll' and method 'onClick'");
    target.mLlAll = Utils.castView(view, R.id.ll_all, "field 'mLlAll'", LinearLayout.class);
    viewLlAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvTang = Utils.findRequiredViewAsType(source, R.id.tv_tang, "field 'mTvTang'", TextView.class);
    target.mIvTang = Utils.findRequiredViewAsType(source, R.id.iv_tang, "field 'mIvTang'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_tang, "field 'mLlTang' and method 'onClick'");
    target.mLlTang = Utils.castView(view, R.id.ll_tang, "field 'mLlTang'", LinearLayout.class);
    viewLlTang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvSao = Utils.findRequiredViewAsType(source, R.id.tv_sao, "field 'mTvSao'", TextView.class);
    target.mIvSao = Utils.findRequiredViewAsType(source, R.id.iv_sao, "field 'mIvSao'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_sao, "field 'mLlSao' and method 'onClick'");
    target.mLlSao = Utils.castView(view, R.id.ll_sao, "field 'mLlSao'", LinearLayout.class);
    viewLlSao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and nulls the field before clearing, so a second unbind finds null
    // and throws instead of touching the views again.
    MenuTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCancel = null;
    target.mTvTitle = null;
    target.mTvConfirm = null;
    target.mRlTitle = null;
    target.mTvAll = null;
    target.mIvAll = null;
    target.mLlAll = null;
    target.mTvTang = null;
    target.mIvTang = null;
    target.mLlTang = null;
    target.mTvSao = null;
    target.mIvSao = null;
    target.mLlSao = null;

    // Listeners are removed from the views kept above; without this the views would keep
    // references to the activity through the anonymous listeners.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewLlAll.setOnClickListener(null);
    viewLlAll = null;
    viewLlTang.setOnClickListener(null);
    viewLlTang = null;
    viewLlSao.setOnClickListener(null);
    viewLlSao = null;
  }
}
