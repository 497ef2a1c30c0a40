/*
 * Fills list rows with one cash-collection method each. A row shows the method's trimmed name, its
 * formatted amount, a progress bar for its share of the total order money, and an icon that
 * PayModelUtils picks from its cash type. The total comes from the SaleStaticBean passed at
 * construction, and its order money is a string parsed again on every bind. Rows are recycled
 * through a holder stored in each view's tag.
 */
package com.norlarix.blibaomerchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norlarix.blibaomerchant.R;
import com.norlarix.blibaomerchant.entity.CollectMoneyReportInfo;
import com.norlarix.blibaomerchant.utils.FormatUtils;
import com.norlarix.blibaomerchant.utils.PayModelUtils;

import java.util.List;

public class CashWayAdapter_v2 extends BaseAdapter {
  private Context context;
  private List<CollectMoneyReportInfo.ResultBean.CashMethodBean> bean;
  /**
   * This holds the overall order total used as the denominator for every row's progress bar, so it
   * must be non-null and its order money must parse as a number.
   */
  private CollectMoneyReportInfo.ResultBean.SaleStaticBean saleStatic;

  public CashWayAdapter_v2(Context context, List<CollectMoneyReportInfo.ResultBean.CashMethodBean> bean, CollectMoneyReportInfo.ResultBean.SaleStaticBean saleStatic) {
    this.context = context;
    this.bean = bean;
    this.saleStatic = saleStatic;
  }

  @Override public int getCount() {
    return bean.size();
  }

  @Override public Object getItem(int position) {
    return bean.get(position);
  }

  @Override public long getItemId(int position) {
    return position;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {

    ViewHolder holder;
    if (convertView==null) {
      holder = new ViewHolder();
      convertView= LayoutInflater.from(context).inflate(R.layout.item_cash_way_v2, null);
      holder.cashName = (TextView) convertView.findViewById(R.id.cashName);
      holder.cashValue = (TextView) convertView.findViewById(R.id.cashValue);
      holder.payment = (ImageView) convertView.findViewById(R.id.payment);
      holder.view = convertView.findViewById(R.id.view);
      holder.pb=(ProgressBar)convertView.findViewById(R.id.pb);
      convertView.setTag(holder);
    }else{
      holder= (ViewHolder) convertView.getTag();
    }
    // The divider is hidden for the last position, or when there is a single item, and shown
    // otherwise.
    holder.view.setVisibility(View.VISIBLE);
    if (bean.size() - 1 == 0) {
      holder.view.setVisibility(View.INVISIBLE);
    }
    if (bean.size() - 1 == position) {
      holder.view.setVisibility(View.INVISIBLE);
    }
    // A null entry skips all binding, so a recycled row keeps the name, amount, bar and icon of
    // whatever item it showed last.
    if (bean.get(position)!=null) {
      CollectMoneyReportInfo.ResultBean.CashMethodBean bean=this.bean.get(position);
      holder.cashName.setText(bean.getCashName().trim());
      holder.cashValue.setText(FormatUtils.formatDouble(bean.getCashValue()));
      // Small amounts get a one-point bar so they stay visible. For example, 0.5 out of 300 gives
      // 0.166, which truncates to 0, so the bar is forced to 1 whenever the amount is between 0
      // and 1 and the total is above 1.
      if(bean.getCashValue()>0&&bean.getCashValue()<1&&Double.parseDouble(saleStatic.getOrderMoney())>1) {
        holder.pb.setProgress(1);
      }else{
        // This is the share of the total as a whole percent, truncated by the int cast: 25.5 out
        // of 200 gives 12.75 and sets the bar to 12.
        holder.pb.setProgress((int) (bean.getCashValue()/Double.parseDouble(saleStatic.getOrderMoney())*100));
      }
      // The icon comes from the cash type, not from the displayed name.
      PayModelUtils.getPayModel(bean.getCashType(),holder.payment);
    }
    return convertView;
  }

  public static class ViewHolder {
    TextView cashName, cashValue;
    ImageView payment;
    View view;
    ProgressBar pb;
  }
}
