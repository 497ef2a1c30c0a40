/*
 * Connects the fragment's three view fields to views found by id in the inflated layout, and
 * clears them again on unbind.
 */
package com.norlarix.blibaomerchant.ui.mine.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarix.blibaomerchant.R;

public class StoreFragment_ViewBinding implements Unbinder
{
  private StoreFragment target;

  public StoreFragment_ViewBinding(StoreFragment target, View source)
  {
    this.target = target;
    // Each lookup throws if source lacks the id or the view found has another type.
    target.rvSubStore = Utils.findRequiredViewAsType(source, R.id.rv_sub_store, "field 'rvSubStore'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearchClose = Utils.findRequiredViewAsType(source, R.id.ll_search_close, "field 'llSearchClose'", LinearLayout.class);
  }

  @Override
  public void unbind()
  {
    StoreFragment target = this.target;
    // A second unbind is rejected with an exception rather than ignored.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.rvSubStore = null;
    target.etSearch = null;
    target.llSearchClose = null;
  }
}
