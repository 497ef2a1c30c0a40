/*
 * Wires StaffAddOrDeleteActivity_V2 to its layout. Sixteen view fields are looked up by id under a
 * root view and assigned directly to the activity. Nine clickable rows and buttons then each get a
 * debouncing listener that forwards to the activity's single areaOnClick(View) handler. None of
 * those click-only views become activity fields, so each is held here solely so unbind() can
 * detach its listener. unbind() reverses both steps and works only once per binding.
 */
package com.norlarix.blibaomerchant.ui.activity.main.staff;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class StaffAddOrDeleteActivity_V2_ViewBinding implements Unbinder {
  private StaffAddOrDeleteActivity_V2 target;

  /**
   * Each of these nine View fields keeps a clickable view only for unbind(); none of them is
   * stored on the activity.
   */
  private View lineBackView;

  private View titleRightLlView;

  private View staffAddHobbyLayoutView;

  private View activityAddSaveView;

  private View staffAddWorkdayLayoutView;

  private View staffAddPositionLayoutView;

  private View staffAddUserimgView;

  private View staffAddSexLayoutView;

  private View staffAddThejobLayoutView;

  public StaffAddOrDeleteActivity_V2_ViewBinding(StaffAddOrDeleteActivity_V2 target) {
    // Binding against the decor view searches the whole window, so the activity's content must be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public StaffAddOrDeleteActivity_V2_ViewBinding(final StaffAddOrDeleteActivity_V2 target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // has another type. A layout change that drops any of these ids therefore fails at bind time
    // rather than later with a null field.
    target.titletv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titletv'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", ImageView.class);
    target.title_right_tv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'title_right_tv'", TextView.class);
    target.staff_add_name = Utils.findRequiredViewAsType(source, R.id.staff_add_name, "field 'staff_add_name'", EditText.class);
    target.staff_add_sex = Utils.findRequiredViewAsType(source, R.id.staff_add_sex, "field 'staff_add_sex'", TextView.class);
    target.staff_add_tel = Utils.findRequiredViewAsType(source, R.id.staff_add_tel, "field 'staff_add_tel'", EditText.class);
    target.staff_add_jobnumber = Utils.findRequiredViewAsType(source, R.id.staff_add_jobnumber, "field 'staff_add_jobnumber'", EditText.class);
    target.staff_add_nickname = Utils.findRequiredViewAsType(source, R.id.staff_add_nickname, "field 'staff_add_nickname'", TextView.class);
    // viewpwd is kept as a plain View with no cast, so any view type is accepted for the password
    // row container.
    target.viewpwd = Utils.findRequiredView(source, R.id.staff_add_pwd_layout, "field 'viewpwd'");
    target.staff_add_password = Utils.findRequiredViewAsType(source, R.id.staff_add_password, "field 'staff_add_password'", EditText.class);
    // The field staff_add_worktime is bound to the id staff_add_workdaytime, so renaming either
    // side needs the other kept in step.
    target.staff_add_worktime = Utils.findRequiredViewAsType(source, R.id.staff_add_workdaytime, "field 'staff_add_worktime'", TextView.class);
    target.staff_add_card = Utils.findRequiredViewAsType(source, R.id.staff_add_card, "field 'staff_add_card'", EditText.class);
    target.staff_add_thejob = Utils.findRequiredViewAsType(source, R.id.staff_add_thejob, "field 'staff_add_thejob'", TextView.class);
    target.staff_add_position = Utils.findRequiredViewAsType(source, R.id.staff_add_position, "field 'staff_add_position'", TextView.class);
    // userimg holds the view with id staff_add_goodsimg, while clicks go to the separate
    // staff_add_userimg view bound below.
    target.userimg = Utils.findRequiredViewAsType(source, R.id.staff_add_goodsimg, "field 'userimg'", ImageView.class);
    target.staff_add_hobby = Utils.findRequiredViewAsType(source, R.id.staff_add_hobby, "field 'staff_add_hobby'", TextView.class);
    // From here on the views are bound for clicks only. The description names the handler, so a
    // missing id reports which method lost its trigger.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'areaOnClick'");
    lineBackView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so fast
    // double taps reach areaOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.areaOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right_ll, "method 'areaOnClick'");
    titleRightLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.areaOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.staff_add_hobby_layout, "method 'areaOnClick'");
    staffAddHobbyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.areaOnClick(v);
      }
    });
    // The save button shares areaOnClick with the rows, so that one handler receives every click
    // bound on this screen.
    view = Utils.findRequiredView(source, R.id.activity_add_save, "method 'areaOnClick'");
    activityAddSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.areaOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.staff_add_workday_layout, "method 'areaOnClick'");
    staffAddWorkdayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.areaOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.staff_add_position_layout, "method 'areaOnClick'");
    staffAddPositionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.areaOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.staff_add_userimg, "method 'areaOnClick'");
    staffAddUserimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.areaOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.staff_add_sex_layout, "method 'areaOnClick'");
    staffAddSexLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.areaOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.staff_add_thejob_layout, "method 'areaOnClick'");
    staffAddThejobLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.areaOnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    StaffAddOrDeleteActivity_V2 target = this.target;
    // The target reference is read and then cleared first, so a second unbind() throws here before
    // touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references into the view tree once the binding is
    // released.
    target.titletv = null;
    target.refresh = null;
    target.title_right_tv = null;
    target.staff_add_name = null;
    target.staff_add_sex = null;
    target.staff_add_tel = null;
    target.staff_add_jobnumber = null;
    target.staff_add_nickname = null;
    target.viewpwd = null;
    target.staff_add_password = null;
    target.staff_add_worktime = null;
    target.staff_add_card = null;
    target.staff_add_thejob = null;
    target.staff_add_position = null;
    target.userimg = null;
    target.staff_add_hobby = null;

    // Listeners are removed before the references go, because each anonymous listener holds the
    // activity as its target.
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    titleRightLlView.setOnClickListener(null);
    titleRightLlView = null;
    staffAddHobbyLayoutView.setOnClickListener(null);
    staffAddHobbyLayoutView = null;
    activityAddSaveView.setOnClickListener(null);
    activityAddSaveView = null;
    staffAddWorkdayLayoutView.setOnClickListener(null);
    staffAddWorkdayLayoutView = null;
    staffAddPositionLayoutView.setOnClickListener(null);
    staffAddPositionLayoutView = null;
    staffAddUserimgView.setOnClickListener(null);
    staffAddUserimgView = null;
    staffAddSexLayoutView.setOnClickListener(null);
    staffAddSexLayoutView = null;
    staffAddThejobLayoutView.setOnClickListener(null);
    staffAddThejobLayoutView = null;
  }
}
