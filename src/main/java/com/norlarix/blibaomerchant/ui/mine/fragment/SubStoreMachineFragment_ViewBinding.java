/*
 * Connects the fragment's list, search field and clear button to views found by id in the inflated
 * layout, and clears those fields on unbind.
 */
package com.norlarix.blibaomerchant.ui.mine.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class SubStoreMachineFragment_ViewBinding implements Unbinder
{
  private SubStoreMachineFragment target;

  public SubStoreMachineFragment_ViewBinding(SubStoreMachineFragment target, View source)
  {
    this.target = target;
    // Each lookup throws if source lacks the id or the view found is of another type.
    target.rvSubStoreMachine = Utils.findRequiredViewAsType(source, R.id.rv_sub_store_machine, "field 'rvSubStoreMachine'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearchClose = Utils.findRequiredViewAsType(source, R.id.ll_search_close, "field 'llSearchClose'", LinearLayout.class);
  }

  @Override
  public void unbind()
  {
    SubStoreMachineFragment target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.rvSubStoreMachine = null;
    target.etSearch = null;
    target.llSearchClose = null;
  }
}
