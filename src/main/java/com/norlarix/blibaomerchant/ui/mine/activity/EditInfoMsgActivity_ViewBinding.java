/*
 * Binds the edit-info screen's views onto an EditInfoMsgActivity and routes four clickable views
 * to its single click(View) handler. The constructor looks up each view by id under the given root
 * and throws if one is missing. The four clickable views are kept in private fields so unbind()
 * can detach their listeners later. Binding needs the activity's layout in place, and unbind() can
 * succeed only once per binding.
 */
package com.norlarix.blibaomerchant.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class EditInfoMsgActivity_ViewBinding implements Unbinder {
  private EditInfoMsgActivity target;

  private View deleteInfoValueView;

  private View infoSaveView;

  private View chooseProvinceView;

  private View backImgView;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set or the
   * required lookups below throw.
   */
  public EditInfoMsgActivity_ViewBinding(EditInfoMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditInfoMsgActivity_ViewBinding(final EditInfoMsgActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    target.etInfoValue = Utils.findRequiredViewAsType(source, R.id.et_info_value, "field 'etInfoValue'", EditText.class);
    // The description string only feeds the error message raised when the id is missing; the same
    // view then serves both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.delect_info_value, "field 'llDelectInfoCalue' and method 'click'");
    target.llDelectInfoCalue = Utils.castView(view, R.id.delect_info_value, "field 'llDelectInfoCalue'", LinearLayout.class);
    deleteInfoValueView = view;
    // The debouncing listener collapses rapid repeat taps before forwarding the tapped view to
    // target.click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_info_save, "field 'btnInfoSave' and method 'click'");
    // The view is cast as a RadioButton, so the layout element with this id must be of that type
    // or castView throws.
    target.btnInfoSave = Utils.castView(view, R.id.bt_info_save, "field 'btnInfoSave'", RadioButton.class);
    infoSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.llEditAddress = Utils.findRequiredViewAsType(source, R.id.ll_edit_address, "field 'llEditAddress'", LinearLayout.class);
    target.rlEditContext = Utils.findRequiredViewAsType(source, R.id.rl_edit_context, "field 'rlEditContext'", RelativeLayout.class);
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_province, "field 'tvChooseProvince' and method 'click'");
    target.tvChooseProvince = Utils.castView(view, R.id.tv_choose_province, "field 'tvChooseProvince'", TextView.class);
    chooseProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The back image gets only a listener and no field on the activity, which is why it is looked
    // up without a cast.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'click'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditInfoMsgActivity target = this.target;
    // A second unbind() call reaches this throw, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etInfoValue = null;
    target.llDelectInfoCalue = null;
    target.btnInfoSave = null;
    target.llEditAddress = null;
    target.rlEditContext = null;
    target.etAddressDetail = null;
    target.tvChooseProvince = null;

    // Clearing the listeners on the kept views stops them from holding the activity through the
    // anonymous listener classes.
    deleteInfoValueView.setOnClickListener(null);
    deleteInfoValueView = null;
    infoSaveView.setOnClickListener(null);
    infoSaveView = null;
    chooseProvinceView.setOnClickListener(null);
    chooseProvinceView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
