/*
 * Binds MemberFragment1_v2's views from the inflated layout. The constructor looks up each view by
 * id, assigns it to the fragment's field, and routes clicks on delete_ettext and search_btn to the
 * fragment's click(View). unbind undoes this exactly once: it nulls the fields and listeners and
 * throws on a second call.
 */
package com.norlarix.blibaomerchant.ui.fragment.member;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.ui.view.LoadingView;
import com.pelveto.pulllayout.PullLayout;

public class MemberFragment1_v2_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the bindings as already cleared.
   */
  private MemberFragment1_v2 target;

  /**
   * Kept so unbind can detach this view's click listener.
   */
  private View viewDeleteEttext;

  /**
   * Held only here, since the fragment has no field for search_btn.
   */
  private View viewSearchBtn;

  public MemberFragment1_v2_ViewBinding(final MemberFragment1_v2 target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type makes the lookup throw; the description string names
    // the field in that error.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.member_lv = Utils.findRequiredViewAsType(source, R.id.member_lv, "field 'member_lv'", ListView.class);
    target.pullLayout = Utils.findRequiredViewAsType(source, R.id.pullLayout, "field 'pullLayout'", PullLayout.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    // This one view serves both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.delete_ettext, "field 'delete_ettext' and method 'click'");
    target.delete_ettext = view;
    viewDeleteEttext = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeated clicks before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'click'");
    viewSearchBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MemberFragment1_v2 target = this.target;
    // Calling unbind a second time is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.member_lv = null;
    target.pullLayout = null;
    target.search_et = null;
    target.delete_ettext = null;

    // Listeners are cleared so the views stop holding a reference to the fragment.
    viewDeleteEttext.setOnClickListener(null);
    viewDeleteEttext = null;
    viewSearchBtn.setOnClickListener(null);
    viewSearchBtn = null;
  }
}
