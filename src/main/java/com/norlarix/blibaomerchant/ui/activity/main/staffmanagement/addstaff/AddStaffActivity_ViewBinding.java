/*
 * Connects AddStaffActivity's annotated fields to views under a root view, and wires six clickable
 * views to its onClick; unbind undoes both. The constructor looks up each view by id, stores it in
 * the activity and attaches a DebouncingOnClickListener that forwards to onClick. The views that
 * get listeners are also kept in fields here so unbind can detach them. unbind may run once: it
 * drops the target reference first, then clears every activity field and listener.
 */
package com.norlarix.blibaomerchant.ui.activity.main.staffmanagement.addstaff;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class AddStaffActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as released.
   */
  private AddStaffActivity target;

  /**
   * Click-bound views held so unbind can remove their listeners; line_back and the two row layouts
   * are not fields of the activity at all.
   */
  private View titleRightTvView;
  private View unfoldMoreLlView;
  private View btAddSaveView;
  private View lineBackView;
  private View staffAddSexLayoutView;
  private View staffAddPositionLayoutView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must be set before
   * this runs.
   */
  public AddStaffActivity_ViewBinding(AddStaffActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddStaffActivity_ViewBinding(final AddStaffActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type, so a layout mismatch shows up at bind time rather than as a later null.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", ImageView.class);
    // A view that is both a field and a click target is found once, cast for the field, and reused
    // for the listener.
    View titleRightTvView = Utils.findRequiredView(source, R.id.title_right_tv, "field 'title_right_tv' and method 'onClick'");
    target.title_right_tv = Utils.castView(titleRightTvView, R.id.title_right_tv, "field 'title_right_tv'", TextView.class);
    this.titleRightTvView = titleRightTvView;
    // Every listener calls the same onClick, which switches on the view id.
    titleRightTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title_right_ll = Utils.findRequiredViewAsType(source, R.id.title_right_ll, "field 'title_right_ll'", LinearLayout.class);
    target.unfold_more_tv = Utils.findRequiredViewAsType(source, R.id.unfold_more_tv, "field 'unfold_more_tv'", TextView.class);
    target.unfold_show = Utils.findRequiredViewAsType(source, R.id.unfold_show, "field 'unfold_show'", LinearLayout.class);
    View unfoldMoreLlView = Utils.findRequiredView(source, R.id.unfold_more_ll, "field 'unfold_more_ll' and method 'onClick'");
    target.unfold_more_ll = Utils.castView(unfoldMoreLlView, R.id.unfold_more_ll, "field 'unfold_more_ll'", LinearLayout.class);
    this.unfoldMoreLlView = unfoldMoreLlView;
    unfoldMoreLlView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.staffAddName = Utils.findRequiredViewAsType(source, R.id.staff_add_name, "field 'staffAddName'", EditText.class);
    target.staff_add_sex = Utils.findRequiredViewAsType(source, R.id.staff_add_sex, "field 'staff_add_sex'", TextView.class);
    target.staff_add_tel = Utils.findRequiredViewAsType(source, R.id.staff_add_tel, "field 'staff_add_tel'", EditText.class);
    target.staff_add_jobnumber = Utils.findRequiredViewAsType(source, R.id.staff_add_jobnumber, "field 'staff_add_jobnumber'", EditText.class);
    target.staff_account_number = Utils.findRequiredViewAsType(source, R.id.staff_account_number, "field 'staff_account_number'", EditText.class);
    target.staff_add_password = Utils.findRequiredViewAsType(source, R.id.staff_add_password, "field 'staff_add_password'", EditText.class);
    target.staff_affirm_password = Utils.findRequiredViewAsType(source, R.id.staff_affirm_password, "field 'staff_affirm_password'", EditText.class);
    target.staff_add_card = Utils.findRequiredViewAsType(source, R.id.staff_add_card, "field 'staff_add_card'", EditText.class);
    target.staff_add_position = Utils.findRequiredViewAsType(source, R.id.staff_add_position, "field 'staff_add_position'", TextView.class);
    View btAddSaveView = Utils.findRequiredView(source, R.id.bt_add_save, "field 'bt_add_save' and method 'onClick'");
    target.bt_add_save = Utils.castView(btAddSaveView, R.id.bt_add_save, "field 'bt_add_save'", Button.class);
    this.btAddSaveView = btAddSaveView;
    // The debouncing listener drops repeat taps that arrive in quick succession, so a double tap
    // on save does not run the save branch twice.
    btAddSaveView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three views are only click targets, so they are looked up without a type cast and kept
    // just for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onClick'");
    lineBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.staff_add_sex_layout, "method 'onClick'");
    staffAddSexLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.staff_add_position_layout, "method 'onClick'");
    staffAddPositionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddStaffActivity target = this.target;
    // A second unbind throws rather than touching the fields of an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views even if the activity object outlives its layout.
    target.title_tv = null;
    target.refresh = null;
    target.title_right_tv = null;
    target.title_right_ll = null;
    target.unfold_more_tv = null;
    target.unfold_show = null;
    target.unfold_more_ll = null;
    target.staffAddName = null;
    target.staff_add_sex = null;
    target.staff_add_tel = null;
    target.staff_add_jobnumber = null;
    target.staff_account_number = null;
    target.staff_add_password = null;
    target.staff_affirm_password = null;
    target.staff_add_card = null;
    target.staff_add_position = null;
    target.bt_add_save = null;

    // Listeners are detached before the references are dropped, since each listener holds the
    // activity.
    titleRightTvView.setOnClickListener(null);
    titleRightTvView = null;
    unfoldMoreLlView.setOnClickListener(null);
    unfoldMoreLlView = null;
    btAddSaveView.setOnClickListener(null);
    btAddSaveView = null;
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    staffAddSexLayoutView.setOnClickListener(null);
    staffAddSexLayoutView = null;
    staffAddPositionLayoutView.setOnClickListener(null);
    staffAddPositionLayoutView = null;
  }
}
