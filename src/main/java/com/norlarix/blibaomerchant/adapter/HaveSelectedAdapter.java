/*
 * Lists the SubStoreBean stores already selected, one row each with the store name and a delete
 * icon. Tapping delete removes that store from the shared list, animates only that row away, and
 * posts the removed bean on EventBus under the tag "removeStore" so listeners can update.
 */
package com.norlarix.blibaomerchant.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.adapter.recylerviewAdapter.BaseViewHolder;
import com.norlarix.blibaomerchant.ui.mine.bean.SubStoreBean;

import java.util.List;

import org.simple.eventbus.EventBus;

public class HaveSelectedAdapter extends RecyclerView.Adapter<BaseViewHolder<SubStoreBean>> {

  private List<SubStoreBean> list;

  public HaveSelectedAdapter(List<SubStoreBean> list) {
    this.list = list;
  }

  @Override public BaseViewHolder<SubStoreBean> onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ItemHolder(parent, R.layout.item_shop_have_selected);
  }

  @Override public void onBindViewHolder(BaseViewHolder<SubStoreBean> holder, int position) {
    holder.setData(list.get(position), position);
  }

  @Override public int getItemCount() {
    // A null list counts as empty.
    return list == null ? 0 : list.size();
  }

  private void onDelete(int adapterPosition) {
    // The list is changed before notifyItemRemoved so the item count already matches when
    // RecyclerView applies the removal.
    SubStoreBean removeBean = list.remove(adapterPosition);
    notifyItemRemoved(adapterPosition);
    //通知页面改变
    EventBus.getDefault().post(removeBean, "removeStore");
  }

  private class ItemHolder extends BaseViewHolder<SubStoreBean> {

    public ItemHolder(ViewGroup parent, int layoutId) {
      super(parent, layoutId);

      getItemView().findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // The position is read at click time, so rows shifted by earlier deletes still remove
          // the right store; NO_POSITION means the holder is not bound to an item and is skipped.
          int position = getAdapterPosition();
          if (position != RecyclerView.NO_POSITION) {
            onDelete(position);
          }
        }
      });
    }

    @Override public void setData(SubStoreBean bean, int position) {
      super.setData(bean, position);
      setText(R.id.item_select_name, bean.getStore_name());
    }
  }
}
