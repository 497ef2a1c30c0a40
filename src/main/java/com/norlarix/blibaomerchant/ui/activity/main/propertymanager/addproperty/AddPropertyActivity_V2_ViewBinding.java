/*
 * Connects AddPropertyActivity_V2's views to its fields by id. It routes clicks on class_type_rl,
 * btn_add_property and line_back to the activity's click method through DebouncingOnClickListener,
 * which suppresses rapid repeated clicks. The one-argument constructor binds against the window's
 * decor view, so setContentView must already have run. unbind clears the fields and listeners, and
 * a second call throws IllegalStateException.
 */
package com.norlarix.blibaomerchant.ui.activity.main.propertymanager.addproperty;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class AddPropertyActivity_V2_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind. The null value then marks the bindings as already cleared.
   */
  private AddPropertyActivity_V2 target;

  /**
   * The clickable views are kept here so unbind can detach their listeners without looking them up
   * again.
   */
  private View classTypeRlView;

  private View btnAddPropertyView;

  private View lineBackView;

  public AddPropertyActivity_V2_ViewBinding(AddPropertyActivity_V2 target) {
    // getDecorView needs the content layout to be in place, otherwise the required lookups below
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  public AddPropertyActivity_V2_ViewBinding(final AddPropertyActivity_V2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has a different class. The
    // quoted description names the field in that error.
    target.proper_type_name_tv = Utils.findRequiredViewAsType(source, R.id.proper_type_name, "field 'proper_type_name_tv'", TextView.class);
    target.proper_type_et = Utils.findRequiredViewAsType(source, R.id.proper_type_et, "field 'proper_type_et'", EditText.class);
    target.property_rv = Utils.findRequiredViewAsType(source, R.id.property_rv, "field 'property_rv'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    // This view is both a field and a click source, so it is found once, cast for the field and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.class_type_rl, "field 'class_type_rl' and method 'click'");
    target.class_type_rl = Utils.castView(view, R.id.class_type_rl, "field 'class_type_rl'", RelativeLayout.class);
    classTypeRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.llTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right_ll, "field 'llTitleRight'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add_property, "field 'btn_add_property' and method 'click'");
    target.btn_add_property = Utils.castView(view, R.id.btn_add_property, "field 'btn_add_property'", Button.class);
    btnAddPropertyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // line_back gets only a click handler and has no matching field in the activity.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'click'");
    lineBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddPropertyActivity_V2 target = this.target;
    // Guards against unbinding twice. target is read into a local and nulled first, so the rest of
    // unbind works on the local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.proper_type_name_tv = null;
    target.proper_type_et = null;
    target.property_rv = null;
    target.tvTitle = null;
    target.class_type_rl = null;
    target.llTitleRight = null;
    target.btn_add_property = null;

    // Removing each listener drops its reference to the activity, which the anonymous listener
    // holds through target.
    classTypeRlView.setOnClickListener(null);
    classTypeRlView = null;
    btnAddPropertyView.setOnClickListener(null);
    btnAddPropertyView = null;
    lineBackView.setOnClickListener(null);
    lineBackView = null;
  }
}
