/*
 * Shows a list of machines as rows with a name and an id, where the chosen machine gets a pressed
 * icon and a divider-coloured background. The chosen machine is identified by id, starting from
 * the constructor argument. Tapping a row changes that id and calls notifyDataSetChanged, so the
 * next binds move the mark to the tapped row. The public selection field records the chosen row's
 * position and stays -1 until such a row is bound or tapped.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.entity.Machine;

import java.util.List;

public class CashierSettingAdapter_V2 extends BaseAdapter {
  private Context context;
  private List<Machine> machineList;
  /**
   * Position of the chosen machine, written both by getView when it binds the matching row and by
   * the click handler.
   */
  public int selection = -1;
  /**
   * Id of the chosen machine; the marking in getView compares against this id, not against
   * selection.
   */
  private long id;

  public CashierSettingAdapter_V2(Context context, List<Machine> machineList, long id) {
    this.context = context;
    this.machineList = machineList;
    this.id = id;
  }

  @Override public int getCount() {
    return machineList.size();
  }

  @Override public Object getItem(int i) {
    return machineList.get(i);
  }

  @Override public long getItemId(int i) {
    return i;
  }

  @Override public View getView(final int position, View view, ViewGroup viewGroup) {
    ViewHolder holder;
    if (view == null) {
      view = LayoutInflater.from(context).inflate(R.layout.item_cashier_setting_v2, null);
      holder = new ViewHolder();
      holder.background = (RelativeLayout) view.findViewById(R.id.cashier_setting_item_ll);
      holder.machineName = (TextView) view.findViewById(R.id.machine_name);
      holder.machineId = (TextView) view.findViewById(R.id.machineid);
      holder.ivselect = (ImageView) view.findViewById(R.id.iv_select);
      view.setTag(holder);
    } else {
      holder = (ViewHolder) view.getTag();
    }
    holder.machineName.setText(machineList.get(position).getName());
    holder.machineId.setText(String.valueOf(machineList.get(position).getId()));

    // If several machines share the chosen id, each one is marked, and selection ends up as the
    // last of them that was bound.
    if (machineList.get(position).getId() == id) {
      holder.ivselect.setImageResource(R.mipmap.staff_press);
      holder.background.setBackgroundResource(R.color.divider);
      selection = position;
    } else {
      holder.ivselect.setImageResource(R.mipmap.staff_normal);
      holder.background.setBackgroundResource(R.color.white);
    }
    // The listener is replaced on every bind so that it captures the current position of a
    // recycled row.
    holder.background.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        selection = position;
        id = machineList.get(position).getId();
        // Rebinding all rows clears the mark from the old row and sets it on the tapped one, since
        // getView repaints both branches.
        notifyDataSetChanged();
      }
    });

    return view;
  }

  final class ViewHolder {
    TextView machineName, machineId;
    RelativeLayout background;
    ImageView ivselect;
  }
}
