/*
 * Binds CheckPostBeanInfo items to a recycler view, each row showing the item's name and a check
 * mark that is visible when the item is checked and removed from the layout when it is not.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.RecyclerArrayAdapter;
import com.norlarix.blibaomerchant.entity.CheckPostBeanInfo;

import java.util.List;

public class CheckPostAdapter extends RecyclerArrayAdapter<CheckPostBeanInfo> {

  public CheckPostAdapter(Context context, List<CheckPostBeanInfo> dataList) {
    super(context, dataList);
  }

  @Override public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
    return new CheckPostAHolder(parent, R.layout.item_check_recycler_view);
  }

  public class CheckPostAHolder extends BaseViewHolder<CheckPostBeanInfo> {

    public CheckPostAHolder(ViewGroup parent, int res) {
      super(parent, res);
    }

    /**
     * Both the text and the mark are set on every bind, so a recycled row never keeps the check
     * state of an earlier item.
     */
    @Override public void setData(CheckPostBeanInfo data, int position) {
      super.setData(data, position);
      holder.setText(R.id.tv_check, data.getName());
      if (data.isCheck()) {
        setVisible(R.id.iv_check, View.VISIBLE);
      } else {
        // GONE rather than INVISIBLE, so an unchecked row gives up the space the mark would take.
        setVisible(R.id.iv_check, View.GONE);
      }
    }
  }
}
